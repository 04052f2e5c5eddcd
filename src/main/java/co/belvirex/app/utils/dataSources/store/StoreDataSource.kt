package co.belvirex.app.utils.dataSources.store

/**
 * Shipping rules of one store.
 */
interface StoreDataSource {
    /**
     * Whether the checkout may ship to the country (ISO code); a missing code is not validated.
     */
    fun validateShippingCountry(countryCode: String?): Boolean
}
