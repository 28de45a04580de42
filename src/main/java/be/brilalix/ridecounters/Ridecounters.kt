/*
 * Enabling sets INSTANCE first, because Database.open reads the config through it, then opens the
 * database; disabling closes it.
 */
package be.brilalix.ridecounters

import be.brilalix.ridecounters.data.Database

import org.bukkit.plugin.java.JavaPlugin

class Ridecounters : JavaPlugin() {
    override fun onEnable() {
        INSTANCE = this
        saveDefaultConfig()
        Database.open()
    }

    override fun onDisable() {
        Database.close()
    }

    companion object {
        lateinit var INSTANCE: Ridecounters
    }
}
