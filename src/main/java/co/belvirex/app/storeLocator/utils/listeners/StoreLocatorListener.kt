package co.belvirex.app.storeLocator.utils.listeners

/**
 * The screen hosting the store locator, told when the locator is done (success when a store was
 * picked).
 */
interface StoreLocatorListener {
    fun onFinish(success: Boolean)
}
