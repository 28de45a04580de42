// Stand-in for Bukkit's API (not the server): the data folder, config.yml and the enable/disable hooks.
package org.bukkit.plugin.java

import org.bukkit.configuration.file.FileConfiguration
import java.io.File

/**
 * Constructed directly here; Bukkit's JavaPlugin throws unless its plugin class loader creates it.
 */
abstract class JavaPlugin {
    // plugins/<class name>, unless the host points it elsewhere
    var dataFolder = File("plugins", javaClass.simpleName)
    /**
     * No fallback to the bundled config.yml, unlike Bukkit's getConfig.
     */
    val config by lazy { FileConfiguration(File(dataFolder, "config.yml")) }

    fun saveDefaultConfig() {
        val file = File(dataFolder, "config.yml")
        if (file.exists()) return
        dataFolder.mkdirs()
        javaClass.getResourceAsStream("/config.yml")!!.use { file.writeBytes(it.readBytes()) }
    }

    open fun onEnable() {}
    open fun onDisable() {}
}
