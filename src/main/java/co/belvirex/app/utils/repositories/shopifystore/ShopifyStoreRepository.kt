/*
 * Answers which Shopify store the app is configured for, each named check calling checkStore with
 * one store constant. The configuration is read through its interface at call time, so answers
 * follow an app fetched or switched later. It also supplies the checkout-notes prompt from the
 * string resources.
 */
package co.belvirex.app.utils.repositories.shopifystore

import co.belvirex.app.R
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

/**
 * Every check reads the configuration when called, so all of them are false until the app has
 * been fetched.
 */
object ShopifyStoreRepository : ShopifyStoreRepositoryInterface {

    /**
     * Typed as the interface, so the checks depend only on BelvirexConfigurationInterface.
     */
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration

    /**
     * A getter, so the string is read anew on each access and follows the current locale.
     */
    override val addCheckoutNotesMessage: String
        get() = ResourceRepository.getString(R.string.add_checkout_notes)

    /**
     * The name must match the configured store exactly, case included.
     */
    override fun checkStore(shopifyStore: String): Boolean = belvirexConfiguration.app?.shopifyStore == shopifyStore

    /**
     * The checks below differ only in the constant compared; a new store needs a constant, an
     * interface member and a line here.
     */
    override fun isCharlotteRusse() = checkStore(ShopifyConstants.CHARLOTTE_RUSSE)
    override fun isDoseOfColors() = checkStore(ShopifyConstants.DOSE_OF_COLORS_SHOPIFY_STORE)
    override fun isDressBarn() = checkStore(ShopifyConstants.DRESS_BARN_SHOPIFY_STORE)
    override fun isFashionNova() = checkStore(ShopifyConstants.FASHION_NOVA_SHOPIFY_STORE)
    override fun isFashionNovaDev() = checkStore(ShopifyConstants.FASHION_NOVA_DEV_SHOPIFY_STORE)
    override fun isFIGS() = checkStore(ShopifyConstants.FIGS_SHOPIFY_STORE)
    override fun isISawItFirst() = checkStore(ShopifyConstants.I_SAW_IT_FIRST_LONDON_SHOPIFY_STORE)
    override fun isJluxlabel() = checkStore(ShopifyConstants.JLUXLABEL_SHOPIFY_STORE)
    override fun isJournelle() = checkStore(ShopifyConstants.JOURNELLE_SHOPIFY_STORE)
    override fun isKappa() = checkStore(ShopifyConstants.KAPPA_USA_SHOPIFY_STORE)
    override fun isKirill() = checkStore(ShopifyConstants.KIRILL_SHOPIFY_STORE)
    override fun isUberChic() = checkStore(ShopifyConstants.UBER_CHIC_STORE)
    override fun isUrbanPlanet() = checkStore(ShopifyConstants.URBAN_PLANET_SHOPIFY_STORE)
}
