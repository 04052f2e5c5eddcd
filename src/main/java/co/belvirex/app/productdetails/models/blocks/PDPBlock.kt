/*
 * Models each configurable block of the product page as one case of a closed hierarchy, so code
 * that handles blocks can use an exhaustive when. Blocks with no settings are singletons, and the
 * others are data classes that hold their settings and compare by value. The enum-typed fields
 * take the result of the enums' fromString, which is null for a missing or unrecognised name, so a
 * consumer must handle null rather than expect a default.
 */
package co.belvirex.app.productdetails.models.blocks

/**
 * A block of the product page as the settings configure it (PDPRawBlockMapper reads them), before
 * any product is known.
 */
sealed class PDPBlock {
    object Gallery : PDPBlock()
    data class ProductInfo(val displayVendor: Boolean, val displayCustomPriceRange: Boolean) : PDPBlock()
    data class ProductDescription(val displayMethod: DisplayMethod?, val title: String?) : PDPBlock()
    data class PaymentButtons(val ctaCopy: String?) : PDPBlock()
    data class ImageBanner(
        val destination: ImageBannerDestination?,
        val destinationSource: String?,
        val source: String?,
        val multiplier: Float?,
        val tags: List<String>
    ) : PDPBlock()
    data class VideoBanner(
        val source: String?,
        val thumbnailSource: String?,
        val multiplier: Float?,
        val tags: List<String>
    ) : PDPBlock()
    object ProductVideo : PDPBlock()
    data class Link(
        val linkSourceType: LinkSourceType?,
        val displayMethod: DisplayMethod?,
        val title: String?,
        val source: String?,
        val multiplier: Float?,
        val tags: List<String>
    ) : PDPBlock()
    object Share : PDPBlock()
    data class VariantSelectionDropdown(val optionsToDisplayImagesInDropdown: List<String>) : PDPBlock()
    object VariantSelectionInline : PDPBlock()
    data class InstallmentProvider(val vendor: InstallmentProviderVendor?, val displayInCurrentCurrency: Boolean) : PDPBlock()
    data class ProductTags(val productTags: List<String>, val customTags: List<CustomTag>) : PDPBlock()
    data class ShoppableInstagram(val title: String?) : PDPBlock()
    data class Subscription(val vendor: SubscriptionVendor?) : PDPBlock()
    object Reviews : PDPBlock()
    object RecentlyViewed : PDPBlock()
    /**
     * relationship takes NostoRelationship values, and NOSTO is the only RelatedProductsVendor, so
     * both fields come out null when the settings omit or misspell them.
     */
    data class RelatedProducts(
        val title: String?,
        val vendor: RelatedProductsVendor?,
        val relationship: NostoRelationship?
    ) : PDPBlock()
    object SisterProducts : PDPBlock()
    object Unknown : PDPBlock()
}

/**
 * A label shown for products carrying any of tags, in its own colours (null: the default ones).
 */
data class CustomTag(
    val tags: List<String>,
    val displayName: String?,
    val textColor: Int?,
    val backgroundColor: Int?
)
