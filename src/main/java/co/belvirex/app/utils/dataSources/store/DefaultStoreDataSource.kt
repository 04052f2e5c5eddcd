package co.belvirex.app.utils.dataSources.store

/**
 * Stores without shipping rules of their own ship wherever Shopify's shipping zones allow, so the
 * app leaves the country to Shopify.
 */
class DefaultStoreDataSource : StoreDataSource {
    override fun validateShippingCountry(countryCode: String?): Boolean = true
}
