/*
 * Base for one database back end: subclasses set type and fill hikariConfig in configure before
 * Database builds its pool.
 */
package be.brilalix.ridecounters.data

import com.zaxxer.hikari.HikariConfig

abstract class Connector {
    abstract val type: DBType
    val hikariConfig = HikariConfig()
    open fun configure() {}
}
