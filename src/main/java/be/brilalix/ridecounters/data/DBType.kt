/*
 * Lists the two supported back ends; jdbcId holds each one's lowercase id.
 */
package be.brilalix.ridecounters.data

enum class DBType(val jdbcId: String) {
    SQLITE("sqlite"),
    MARIADB("mariadb")
}
