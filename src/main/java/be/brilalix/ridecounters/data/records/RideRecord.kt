/*
 * Holds one ride with its name and an optional alternative name.
 */
package be.brilalix.ridecounters.data.records

data class RideRecord(
    val id: String,
    val name: String,
    val alternativeName: String?
)
