/*
 * Runs a real plug-in instance against each back end. enable writes a config under database: into
 * a data folder named after a random UUID. The same UUID also serves as player id and ride id.
 * Each scenario calls onDisable to close the shared pool.
 */
package be.brilalix.ridecounters

import be.brilalix.ridecounters.data.Database
import be.brilalix.ridecounters.data.records.PlayerRecord
import be.brilalix.ridecounters.data.records.RideRecord
import be.brilalix.ridecounters.data.records.RidecountTotalRecord

import kotlinx.coroutines.runBlocking

import org.bukkit.entity.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

import java.io.File
import java.util.UUID

class RidecountersTest {
    private val uuid = UUID.randomUUID()

    private fun enable(config: String) = Ridecounters().apply {
        // The text follows "database:" plus two spaces, so any further key must start with a
        // newline and two spaces to stay nested.
        dataFolder = File("target/plugin-$uuid").apply { mkdirs(); resolve("config.yml").writeText("database:\n  $config") }
        onEnable()
    }

    private fun player(username: String) = object : Player { override val uniqueId = uuid; override val name = username }

    private fun storesPlayersAndCounters(config: String) = runBlocking {
        val plugin = enable(config)
        Database.connection().use { it.prepareStatement("INSERT INTO rides (id, name) VALUES (?, 'Coaster')").apply { setString(1, "$uuid") }.executeUpdate() }
        Database.savePlayer(player("Alex"))
        Database.savePlayer(player("Sam"))
        Database.setCounter("$uuid", "$uuid", 5)
        // The second call replaces the stored total: 5 then 3 leaves 3, not 8. The second save has
        // already renamed the player to Sam.
        val record = Database.setCounter("$uuid", "$uuid", 3)
        assertEquals(RidecountTotalRecord(PlayerRecord(uuid, "Sam", false), RideRecord("$uuid", "Coaster", null), 3), record)
        plugin.onDisable()
        plugin.dataFolder
    }

    @Test
    fun sqlite() = assertTrue(storesPlayersAndCounters("path: test.db").resolve("test.db").exists())

    @Test
    fun mariadb() {
        // Needs a MariaDB server on localhost:3306 with a test database.
        storesPlayersAndCounters("type: mariadb\n  connectionUrl: jdbc:mariadb://localhost:3306/test\n  username: root\n  password: ''")
    }

    @Test
    fun errors() = runBlocking {
        assertTrue(assertThrows(IllegalArgumentException::class.java) { enable("type: mongo") }.message!!.contains("mongo"))
        // An empty config falls back to SQLite. The ride "missing" is never inserted, so
        // setCounter is expected to throw IllegalStateException.
        val plugin = enable("")
        Database.savePlayer(player("Alex"))
        assertThrows(IllegalStateException::class.java) { runBlocking { Database.setCounter("$uuid", "missing", 1) } }
        plugin.onDisable()
    }
}
