package co.belvirex.app.models.storelocator

/**
 * A store of the merchant picked for pick-up, as the checkout shows it.
 */
data class StoreLocator(val name: String)
