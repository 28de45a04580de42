// Stand-in for Bukkit's API (not the server): only the members this plug-in calls.
package org.bukkit.entity

import java.util.UUID

interface Player {
    val uniqueId: UUID
    val name: String
}
