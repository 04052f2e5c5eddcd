/*
 * Builds promo banner display settings for a product and rewrites the cart with promo-adjusted
 * items when the cart changes. Banner definitions come from the loaded configuration. A
 * store-specific data source is chosen only for the two stores checked in promoBannerIsEnabled.
 * The isPFCloudFetch flag links successive calls to onCartProductsChange: after a fetch replaces
 * the cart, the next call only clears the flag instead of sending the replaced cart again.
 */
package co.belvirex.app.utils.repositories.promobanner

import co.belvirex.app.R
import co.belvirex.app.models.promobanner.PromoBanner
import co.belvirex.app.models.promobanner.PromoBannerConfig
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.promobanner.BasePromoBannerDataSource
import co.belvirex.app.utils.dataSources.promobanner.CharlotteRussePromoBannerDataSource
import co.belvirex.app.utils.dataSources.promobanner.UrbanPlanetPromoBannerDataSource
import co.belvirex.app.utils.dataSources.shopify.variants.ShopifyVariantsDataSource
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import com.shopify.buy3.Storefront

object PromoBannerRepository {

    // Set after the cart was replaced by a promo banner fetch, so the resulting cart change is not sent again
    private var isPFCloudFetch: Boolean = false

    private val appId
        get() = PreferencesHelper.appId
    private val promoBanners: List<PromoBanner>?
        get() = BelvirexConfiguration.settings?.promoConfig?.promoBanners
    private val promoBannersRaw: List<HashMap<String, Any>>?
        get() = BelvirexConfiguration.settings?.promoConfig?.promoBannersRaw
    val promoBannerIsEnabled: Boolean
        get() = ShopifyStoreRepository.isUrbanPlanet() || ShopifyStoreRepository.isCharlotteRusse()

    /**
     * Walks the banners in configured order and returns the first one whose include handle is
     * among the product's collection handles and whose exclude handle is not. For example, with
     * collections ["sale","tops"], a banner excluding "tops" is skipped, and a later banner
     * including "sale" wins.
     */
    fun getPromoConfig(product: Storefront.Product): PromoBannerConfig? {
        val collections = product.collections?.edges?.mapNotNull { it?.node?.handle }

        promoBanners?.forEach { promoBanner ->
            if (collections?.contains(promoBanner.exclude?.collectionIncludes) != true) {
                val collectionIncludes = promoBanner.include?.collectionIncludes

                // Falls back to black when no colour is configured or asColor yields null.
                val backgroundColor =
                    promoBanner.colors?.backgroundOrFallback?.asColor ?: ResourceRepository.getColorInt(
                        R.color.black
                    )
                // White is used when the text colour is missing or equals the background, so the
                // text never matches the background. For example, black text on the black fallback
                // becomes white.
                val textColor = promoBanner.colors?.textOrFallback?.asColor.takeIf { it != backgroundColor } ?: ResourceRepository.getColorInt(
                    R.color.white
                )

                // A banner with no include handle never matches, because the list of non-null
                // handles cannot contain null.
                if (collections?.contains(collectionIncludes) == true) {
                    return PromoBannerConfig(
                        text = promoBanner.message,
                        textColorInt = textColor,
                        backgroundColorInt = backgroundColor,
                        promoType = promoBanner.promoType,
                        discountType = promoBanner.discount?.discountType,
                        discount = promoBanner.discount?.discount
                    )
                }
            }
        }

        // Reached when nothing is configured, the product has no collections, or no banner
        // matches.
        return null
    }

    /**
     * The callback runs only after the remote update succeeds or fails. It does not run on the
     * early returns or when the flag is cleared.
     */
    fun onCartProductsChange(callback: () -> Unit) {
        if (!promoBannerIsEnabled) {
            return
        }

        // Getter-backed values are read once into locals, so each value stays fixed for the rest
        // of the call. Any missing value ends the call silently.
        val _promoBannersRaw = promoBannersRaw ?: return
        val _appId = appId ?: return
        val _dataSource = dataSource ?: return

        if (isPFCloudFetch) {
            isPFCloudFetch = false
        } else {
            val products = CartRepository.products
            // An unknown subtotal is sent as 0.0.
            val subTotal = CheckoutRepository.finalSubtotal ?: 0.0
            val cartForApi = _dataSource.formatCartDiscountJson(products, subTotal, CartRepository.itemsCount)
            val options = mapOf(
                "appId" to _appId,
                "cart" to cartForApi,
                "promos" to _promoBannersRaw
            )

            _dataSource.updateCartWithPromoBanners(
                options = options,
                onSuccess = { result ->
                    val deserializedItems = _dataSource.deserializeCartItemsFromPromoBannerJSON(result)
                    val variantIds = deserializedItems.mapNotNull { it.id }

                    // Lookup product details
                    ShopifyVariantsDataSource.findVariantsById(variantIds, { variants ->
                        // Mark the product as being filtered, so we don't repeat filtering the result
                        isPFCloudFetch = true
                        // The returned items replace the whole cart, paired with the looked-up
                        // variants. If the variant lookup fails, the cart is left as it was and
                        // only the callback runs.
                        CartRepository.products = _dataSource.cartItemsFromDeserializedItems(deserializedItems, variants)
                        callback()
                    }, {
                        callback()
                    })
                },
                onError = {
                    it.printStackTrace()
                    callback()
                }
            )
        }
    }

    /**
     * Charlotte Russe is checked first. Any other store gets null, which makes
     * onCartProductsChange return early.
     */
    private val dataSource: BasePromoBannerDataSource?
        get() {
            return when {
                ShopifyStoreRepository.isCharlotteRusse() -> CharlotteRussePromoBannerDataSource
                ShopifyStoreRepository.isUrbanPlanet() -> UrbanPlanetPromoBannerDataSource
                else -> null
            }
        }
}
