package co.belvirex.app.utils.dataSources.shopify.blocks

import co.belvirex.app.models.settings.SettingsBlock

interface BlocksDataSourceInterface {
    /**
     * True while the splash screen waits for the first dashboard page.
     */
    var appIsBeingInitialized: Boolean

    fun processFirstMultiBlock(completion: () -> Unit)

    fun processMultiBlock(multiBlockName: String, completion: (List<SettingsBlock>) -> Unit)
}
