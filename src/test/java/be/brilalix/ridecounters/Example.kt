package be.brilalix.ridecounters

import be.brilalix.ridecounters.data.Database

import kotlinx.coroutines.runBlocking

import org.bukkit.entity.Player

import java.util.UUID

// Does the server's part: starts the plug-in, adds the ride as its owner would, saves the player, sets the counter.
fun main(args: Array<String>) = runBlocking {
    // Needs four arguments in this order; fewer fail the destructuring, and total must parse as an
    // Int.
    val (uuid, username, rideId, total) = args
    val plugin = Ridecounters()
    plugin.onEnable()
    // Inserts the ride only when absent, so rerunning with the same id does not break its key.
    Database.connection().use { connection ->
        val stmt = connection.prepareStatement(
            "INSERT INTO rides (id, name) SELECT ?, ? WHERE NOT EXISTS (SELECT id FROM rides WHERE id = ?)"
        )
        stmt.setString(1, rideId)
        // The ride id doubles as its name.
        stmt.setString(2, rideId)
        stmt.setString(3, rideId)
        stmt.executeUpdate()
    }
    Database.savePlayer(object : Player {
        override val uniqueId = UUID.fromString(uuid)
        override val name = username
    })
    // The player is saved first, or the read-back join finds no row and throws.
    println(Database.setCounter(uuid, rideId, total.toInt()))
    plugin.onDisable()
}
