/*
 * Shows one product in a featured-products grid cell and turns taps into listener callbacks. Each
 * call to setupProductView stores the product, and the click handlers set up in init read it
 * later, so taps before the first bind do nothing. getViewsList gives ProductViewHolder a
 * name-to-view map of the cell's views. When quick-add is on, that map leaves out the sold-out
 * badge, because the quick-add label then shows the sold-out text itself.
 */
package co.belvirex.app.utils.adapters

import android.view.View
import android.view.ViewGroup
import co.belvirex.app.R
import co.belvirex.app.databinding.ItemProductsGridBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

open class FeaturedProductsGridItemViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    private var block: SettingsBlock? = null,
    private val itemsClickListener: ItemsClickListener? = null,
    private val showQuickAdd: Boolean = false,
    view: View = parent.inflate(R.layout.item_products_grid)
) : ProductViewHolder(glideManager, view) {

    override val cardDimenRatio = "H,168:252"

    var product: Storefront.Product? = null
    private val binding: ItemProductsGridBinding = ItemProductsGridBinding.bind(view)

    init {
        binding.quickAddLabel.setSafeOnClickListener {
            product?.let { product ->
                itemsClickListener?.onQuickAddClicked(product)
            }
        }
        // The analytics event fires only when a SettingsBlock was passed in, but the listener gets
        // the click in either case.
        itemView.setSafeOnClickListener {
            product?.let { product ->
                block?.let { block ->
                    AnalyticsHelper.logFeaturedProductsGridProductClicked(block, product)
                }
                itemsClickListener?.onProductClicked(product)
            }
        }
    }

    override fun getViewsList(): Map<String, View> = mutableMapOf<String, View>(
        "itemPrice" to binding.itemPrice,
        "itemName" to binding.itemName,
        "image" to binding.image,
        "promoBanner" to binding.promoBannerLabel
    ).apply {
        // With quick-add on, the sold-out view is never added, so it is left untouched here.
        if (!showQuickAdd) {
            put("soldOut", binding.soldOut)
        }
    }

    override fun setupProductView(product: Storefront.Product) {
        super.setupProductView(product)
        this.product = product
        // The label's text and clickability below are updated even while it is hidden, so they are
        // already right if showQuickAdd is true.
        binding.quickAddLabel.setVisible(showQuickAdd)
        val availableVariants = product.availableVariants

        // A product with no available variants gets a non-clickable sold-out label instead of
        // quick-add, so onQuickAddClicked is not sent for a product that can't be bought.
        if (availableVariants.isEmpty()) {
            binding.quickAddLabel.isClickable = false
            binding.quickAddLabel.text = itemView.context.getString(R.string.sold_out)
        } else {
            binding.quickAddLabel.isClickable = true
            binding.quickAddLabel.text = itemView.context.getString(R.string.quick_add_plus)
        }
    }
}
