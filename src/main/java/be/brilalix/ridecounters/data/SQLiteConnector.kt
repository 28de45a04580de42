/*
 * Points the HikariCP pool at an SQLite file inside the plugin data folder, named by database.path
 * or ridecounter_data.db by default.
 */
package be.brilalix.ridecounters.data

import be.brilalix.ridecounters.Ridecounters

import java.io.File

class SQLiteConnector : Connector() {
    override val type = DBType.SQLITE
    override fun configure() {
        super.configure()
        hikariConfig.jdbcUrl = "jdbc:" + type.jdbcId +
                ":" + Ridecounters.INSTANCE.dataFolder +
                File.separator + Ridecounters.INSTANCE.config.getString("database.path", "ridecounter_data.db")
    }
}
