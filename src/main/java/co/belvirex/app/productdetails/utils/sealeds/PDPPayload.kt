package co.belvirex.app.productdetails.utils.sealeds

import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.productdetails.utils.enums.ProductAvailabilityType
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionDropdownViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.shopify.buy3.Storefront

/**
 * A change of the product page's blocks after they were first shown: BlockStateUpdater applies it
 * to the view items, and the holders of the blocks it touches update their views from it.
 */
abstract class PDPPayload {
    /**
     * The blocks as first mapped: every block is drawn anew.
     */
    object Init : PDPPayload()

    /**
     * The option selection changed. Option lists left null keep the ones shown.
     */
    data class SelectedProductOptionsChanged(
        val inlineOptions: List<ProductOptionInlineViewItem>?,
        val productOptionValueDropdownViewItems: List<ProductOptionDropdownViewItem>?,
        val productAvailabilityType: ProductAvailabilityType?,
        val installmentPaymentText: String,
        val selectedImageIndex: Int,
        val price: String,
        val hasDiscount: Boolean,
        val compareAtPrice: String?,
        val priceColorRes: Int
    ) : PDPPayload()

    data class FavoriteChanged(val newState: Boolean) : PDPPayload()

    data class ReviewsLoaded(
        val productWithReviews: ProductWithReview?,
        val showReviews: Boolean,
        val averageRating: Float?,
        val numberOfReviews: Int
    ) : PDPPayload()

    data class RecentlyViewedLoaded(val recentlyViewed: List<ProductWithVariantId>) : PDPPayload()

    data class RelatedProductsLoaded(
        val relationship: NostoRelationship?,
        val products: List<Storefront.Product>
    ) : PDPPayload()

    data class FourSixtyLoaded(val fourSixtyItems: List<FourSixtyItem>) : PDPPayload()

    /**
     * Add to cart was tried before the option at index had a value.
     */
    data class VariantSelectionNeeded(val index: Int) : PDPPayload()

    data class DropdownProductOptionsLoaded(val options: List<ProductOptionDropdownViewItem>) : PDPPayload()

    data class InlineProductOptionsLoaded(val options: List<ProductOptionInlineViewItem>) : PDPPayload()
}
