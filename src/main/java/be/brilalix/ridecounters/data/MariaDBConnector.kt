/*
 * Configures the HikariCP pool for MariaDB from the plugin config keys database.connectionUrl,
 * database.username and database.password.
 */
package be.brilalix.ridecounters.data

import be.brilalix.ridecounters.Ridecounters

class MariaDBConnector : Connector() {
    override val type = DBType.MARIADB
    override fun configure() {
        // The base settings run first, so the fields below are written after anything it puts in
        // hikariConfig.
        super.configure()
        hikariConfig.jdbcUrl = Ridecounters.INSTANCE.config.getString("database.connectionUrl")
        hikariConfig.username = Ridecounters.INSTANCE.config.getString("database.username")
        hikariConfig.password = Ridecounters.INSTANCE.config.getString("database.password")
        hikariConfig.driverClassName = "org.mariadb.jdbc.Driver"
    }
}
