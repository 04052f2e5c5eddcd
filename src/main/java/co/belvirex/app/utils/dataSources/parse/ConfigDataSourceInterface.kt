/*
 * Supplies the Parse application id and server address as strings.
 */
package co.belvirex.app.utils.dataSources.parse

interface ConfigDataSourceInterface {

    fun getParseApplicationId(): String

    fun getParseServer(): String
}
