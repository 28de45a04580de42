/*
 * A suspending function object that upserts one ride total for a player and then returns whatever
 * Database.getTotalRidecount yields for the same uuid and ride id.
 */
package be.brilalix.ridecounters.data

import be.brilalix.ridecounters.data.records.RidecountTotalRecord

import kotlinx.coroutines.CoroutineScope

// Writes the total for the ride and player, then reads the stored total back
internal class DatabaseSetCounterClosure(
    private val uuid: String,
    private val rideId: String,
    private val value: Int
) : suspend (CoroutineScope) -> RidecountTotalRecord {
    override suspend fun invoke(scope: CoroutineScope): RidecountTotalRecord {
        Database.connection().use { connection ->
            val setStatement = when (Database.connector.type){
                DBType.SQLITE -> "INSERT INTO ridecount_total (ride_id, player_uuid, total)\n" +
                        "VALUES (?, ?, ?)\n" +
                        "ON CONFLICT DO UPDATE SET total = ?"
                DBType.MARIADB -> "INSERT INTO ridecount_total (ride_id, player_uuid, total)\n" +
                        "VALUES (?, ?, ?)\n" +
                        "ON DUPLICATE KEY UPDATE total = ?"
            }

            val stmt = connection.prepareStatement(setStatement)
            stmt.setString(1, rideId)
            stmt.setString(2, uuid)
            stmt.setInt(3, value)
            // Parameter 4 repeats the value for the update branch, so an existing total is
            // replaced, not added to; a stored 7 with value 3 becomes 3.
            stmt.setInt(4, value)

            stmt.executeUpdate()
        }
        // This read runs only after use has closed the write connection.
        return Database.getTotalRidecount(uuid, rideId)
    }
}
