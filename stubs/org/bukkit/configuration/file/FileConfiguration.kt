// Stand-in for Bukkit's API (not the server): reads a YAML file, looked up by dotted paths.
package org.bukkit.configuration.file

import org.yaml.snakeyaml.Yaml
import java.io.File

open class FileConfiguration(file: File) {
    private val root: Any? = if (file.exists()) file.reader().use { Yaml().load(it) } else null

    fun getString(path: String, def: String? = null): String? {
        var node = root
        for (key in path.split('.')) node = (node as? Map<*, *>)?.get(key)
        return node?.toString() ?: def
    }
}
