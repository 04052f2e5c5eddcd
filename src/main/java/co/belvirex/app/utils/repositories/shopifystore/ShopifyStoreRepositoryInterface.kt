package co.belvirex.app.utils.repositories.shopifystore

/**
 * Store checks compare the configured Shopify store of the app with a store name.
 */
interface ShopifyStoreRepositoryInterface {
    val addCheckoutNotesMessage: String

    fun checkStore(shopifyStore: String): Boolean
    fun isCharlotteRusse(): Boolean
    fun isDoseOfColors(): Boolean
    fun isDressBarn(): Boolean
    fun isFashionNova(): Boolean
    fun isFashionNovaDev(): Boolean
    fun isFIGS(): Boolean
    fun isISawItFirst(): Boolean
    fun isJluxlabel(): Boolean
    fun isJournelle(): Boolean
    fun isKappa(): Boolean
    fun isKirill(): Boolean
    fun isUberChic(): Boolean
    fun isUrbanPlanet(): Boolean
}
