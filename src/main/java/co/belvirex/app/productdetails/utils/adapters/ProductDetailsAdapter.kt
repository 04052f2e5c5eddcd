/*
 * Renders the product page as a list of blocks. Each PDPBlockViewItem's type picks a holder class,
 * a full bind stores the item in the holder's viewItem, and a partial bind passes each PDPPayload
 * to holders that implement PDPPayloadHandler. Every holder that takes a listener gets the same
 * PDPStateListener. The item list is set from outside, and the adapter keeps no other state.
 */
package co.belvirex.app.productdetails.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.enums.PDPViewType
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.productdetails.utils.viewHolders.blocks.GalleryViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ImageBannerViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.InstallmentProviderViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.LinkViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.PDPBlockViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.PDPPayloadHandler
import co.belvirex.app.productdetails.utils.viewHolders.blocks.PaymentViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ProductDescriptionViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ProductInfoViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ProductTagsViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ProductVideoViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.RecentlyViewedViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.RelatedProductsViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ReviewsViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ShareViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.ShoppableInstagramViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.SubscriptionViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.UnknownViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.VariantSelectionDropdownViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.VariantSelectionInlineViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.blocks.VideoBannerViewHolder

/**
 * The blocks of the product page, one holder per view type. A change with payloads goes to the
 * holder's handlePayload; any other bind hands the holder its item.
 */
class ProductDetailsAdapter(
    private val listener: PDPStateListener
) : RecyclerView.Adapter<PDPBlockViewHolder>() {

    private var items: List<PDPBlockViewItem> = emptyList()

    /**
     * Only swaps the list and makes no notify call, so the caller has to notify the adapter of the
     * change.
     */
    fun setItems(items: List<PDPBlockViewItem>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    /**
     * The item's type is the Int value of a PDPViewType, which onCreateViewHolder maps back.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDPBlockViewHolder =
        when (PDPViewType.values().firstOrNull { it.value == viewType }) {
            PDPViewType.GALLERY -> GalleryViewHolder(parent, listener)
            // Built without the listener, as are the tag, subscription and unknown holders.
            PDPViewType.PRODUCT_INFO -> ProductInfoViewHolder(parent)
            PDPViewType.PAYMENT -> PaymentViewHolder(parent, listener)
            PDPViewType.PRODUCT_DESCRIPTION -> ProductDescriptionViewHolder(parent, listener)
            PDPViewType.INSTALLMENT_PROVIDER -> InstallmentProviderViewHolder(parent, listener)
            PDPViewType.LINK -> LinkViewHolder(parent, listener)
            PDPViewType.IMAGE_BANNER -> ImageBannerViewHolder(parent, listener)
            PDPViewType.VIDEO_BANNER -> VideoBannerViewHolder(parent, listener)
            PDPViewType.PRODUCT_VIDEO -> ProductVideoViewHolder(parent, listener)
            PDPViewType.SHARE -> ShareViewHolder(parent, listener)
            PDPViewType.VARIANT_DROPDOWN -> VariantSelectionDropdownViewHolder(parent, listener)
            // Sister products reuse the inline selector holder, so both types share one holder
            // class.
            PDPViewType.VARIANT_INLINE, PDPViewType.SISTER_PRODUCTS -> VariantSelectionInlineViewHolder(parent, listener)
            PDPViewType.PRODUCT_TAGS -> ProductTagsViewHolder(parent)
            PDPViewType.SHOPPABLE_INSTAGRAM -> ShoppableInstagramViewHolder(parent, listener)
            PDPViewType.SUBSCRIPTION -> SubscriptionViewHolder(parent)
            PDPViewType.REVIEWS -> ReviewsViewHolder(parent, listener)
            PDPViewType.RECENTLY_VIEWED -> RecentlyViewedViewHolder(parent, listener)
            PDPViewType.RELATED_PRODUCTS -> RelatedProductsViewHolder(parent, listener)
            PDPViewType.UNKNOWN, null -> UnknownViewHolder(parent)
        }

    override fun onBindViewHolder(holder: PDPBlockViewHolder, position: Int) {
        // Assigning viewItem is the whole bind, and what the holder draws from it is up to the
        // holder class.
        holder.viewItem = items[position]
    }

    override fun onBindViewHolder(holder: PDPBlockViewHolder, position: Int, payloads: MutableList<Any>) {
        // A holder with no viewItem yet has nothing for a payload to update, so it gets a full
        // bind instead.
        if (payloads.isEmpty() || holder.viewItem == null) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads that are not PDPPayload are dropped, and holders that don't implement
            // PDPPayloadHandler ignore them all. Several payloads from merged changes are applied
            // in order.
            payloads.filterIsInstance<PDPPayload>().forEach { (holder as? PDPPayloadHandler)?.handlePayload(it) }
        }
    }
}
