/*
 * Holds the single connector and connection pool shared by the whole plug-in. open picks the
 * connector from database.type, lets it configure Hikari, builds the pool and runs every statement
 * in schema.sql. open must therefore run before any other call, and close only after the last one.
 * savePlayer and setCounter hand their work to closures on the IO dispatcher. getTotalRidecount
 * reads one joined total on the caller's thread.
 */
package be.brilalix.ridecounters.data

import be.brilalix.ridecounters.Ridecounters
import be.brilalix.ridecounters.data.records.PlayerRecord
import be.brilalix.ridecounters.data.records.RideRecord
import be.brilalix.ridecounters.data.records.RidecountTotalRecord

import com.zaxxer.hikari.HikariDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.bukkit.entity.Player

import java.sql.Connection
import java.util.UUID

object Database {
    lateinit var connector: Connector
    private lateinit var dataSource: HikariDataSource

    fun open() {
        // A missing key falls back to "sqlite"; any other value, such as "mongo", throws before a
        // pool exists, so dataSource stays unset.
        connector = when (val type = Ridecounters.INSTANCE.config.getString("database.type", "sqlite")) {
            "sqlite" -> SQLiteConnector()
            "mariadb" -> MariaDBConnector()
            else -> throw IllegalArgumentException("Unknown database.type: $type")
        }
        connector.configure()
        dataSource = HikariDataSource(connector.hikariConfig)
        connection().use { connection ->
            val schema = javaClass.getResource("/schema.sql")!!.readText()
            // Splits on every ';' and skips blank pieces, such as the whitespace after the last
            // ';'; each piece runs as its own statement on one connection.
            schema.split(';').filter { it.isNotBlank() }.forEach { connection.createStatement().execute(it) }
        }
    }

    fun close() = dataSource.close()

    /**
     * Each call borrows a pooled connection; callers wrap it in use so it goes back to the pool.
     */
    fun connection(): Connection = dataSource.connection

    /**
     * The calling coroutine suspends while the closure runs on the IO dispatcher, so JDBC work
     * never blocks it.
     */
    suspend fun savePlayer(player: Player) = withContext(Dispatchers.IO, DatabaseSavePlayerClosure(player))

    suspend fun setCounter(uuid: String, rideId: String, value: Int) =
        withContext(Dispatchers.IO, DatabaseSetCounterClosure(uuid, rideId, value))

    /**
     * Only the first matching row is read; if none exists, for example for an unknown rideId,
     * check throws IllegalStateException naming both ids.
     */
    fun getTotalRidecount(uuid: String, rideId: String): RidecountTotalRecord = connection().use { connection ->
        val stmt = connection.prepareStatement(
            "SELECT p.username, p.hidden, r.name, r.alternative_name, t.total FROM ridecount_total t " +
                    "JOIN players p ON p.uuid = t.player_uuid JOIN rides r ON r.id = t.ride_id " +
                    "WHERE t.player_uuid = ? AND t.ride_id = ?"
        )
        stmt.setString(1, uuid)
        stmt.setString(2, rideId)
        val result = stmt.executeQuery()
        check(result.next()) { "No stored total for player $uuid on ride $rideId" }
        RidecountTotalRecord(
            PlayerRecord(UUID.fromString(uuid), result.getString(1), result.getBoolean(2)),
            RideRecord(rideId, result.getString(3), result.getString(4)),
            result.getInt(5)
        )
    }
}
