package be.brilalix.ridecounters.data.records

import be.brilalix.ridecounters.Ridecounters

import java.time.LocalDateTime

/**
 * ride holds the plugin type, not a RideRecord.
 */
data class RidecountDataRecord(
    val player: PlayerRecord,
    val ride: Ridecounters,
    val timestamp: LocalDateTime
)
