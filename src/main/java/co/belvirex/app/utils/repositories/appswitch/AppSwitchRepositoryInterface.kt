/*
 * Lists the apps the user can switch between, names the one in use, and drops its loaded
 * configuration.
 */
package co.belvirex.app.utils.repositories.appswitch

interface AppSwitchRepositoryInterface {

    val applications: List<SwitchableApp>

    val currentApplication: SwitchableApp?

    val euUnionAppTitle: String

    fun getCurrentAppId(): String

    fun resetApplication()
}
