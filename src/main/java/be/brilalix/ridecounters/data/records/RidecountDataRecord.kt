/*
 * Pairs a player and a ride with a single timestamp.
 */
package be.brilalix.ridecounters.data.records

import java.time.LocalDateTime

data class RidecountDataRecord(
    val player: PlayerRecord,
    val ride: RideRecord,
    val timestamp: LocalDateTime
)
