/*
 * Groups a ride with a set of per-player totals for it.
 */
package be.brilalix.ridecounters.data.records

data class RidecountTopRecord (
    val ride: RideRecord,
    val data: Set<RidecountTotalRecord>
)
