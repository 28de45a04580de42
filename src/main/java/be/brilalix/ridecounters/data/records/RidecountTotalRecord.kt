/*
 * Holds one player's stored ride count total for one ride.
 */
package be.brilalix.ridecounters.data.records

data class RidecountTotalRecord (
    val player: PlayerRecord,
    val ride: RideRecord,
    val total: Int
)
