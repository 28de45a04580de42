/*
 * A suspending function object that writes one player row through a connection from Database and
 * returns the JDBC update count, so 1 or more means the row was written.
 */
package be.brilalix.ridecounters.data

import kotlinx.coroutines.CoroutineScope

import org.bukkit.entity.Player

// Inserts the player, or updates the stored username when the UUID already exists
internal class DatabaseSavePlayerClosure(private val player: Player) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        Database.connection().use { connection ->
            val saveStmt = when (Database.connector.type){
                DBType.SQLITE -> "INSERT INTO players (uuid, username) VALUES (?, ?) ON CONFLICT DO UPDATE SET username = ?"
                DBType.MARIADB -> "INSERT INTO players (uuid, username) VALUES (?, ?) ON DUPLICATE KEY UPDATE username = ?"
            }

            val stmt = connection.prepareStatement(saveStmt)

            stmt.setString(1, player.uniqueId.toString())
            stmt.setString(2, player.name)
            // The name is bound twice: once for the insert values and once for the update branch.
            stmt.setString(3, player.name)

            return stmt.executeUpdate()
        }
    }
}
