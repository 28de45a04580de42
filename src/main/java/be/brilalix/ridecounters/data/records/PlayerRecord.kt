/*
 * Holds one player row: UUID, stored username and a hidden flag.
 */
package be.brilalix.ridecounters.data.records

import java.util.UUID

data class PlayerRecord(
    val uuid: UUID,
    val username: String,
    val hidden: Boolean
)
