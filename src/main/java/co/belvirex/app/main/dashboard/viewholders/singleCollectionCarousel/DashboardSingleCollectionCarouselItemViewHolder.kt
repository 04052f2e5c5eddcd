/*
 * A product carousel cell for the dashboard single-collection block that reuses the base carousel
 * setup and changes only the text shown as the product name.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel

import android.view.ViewGroup
import co.belvirex.app.utils.adapters.BaseProductCarouselItemViewHolder
import co.belvirex.app.utils.extensions.shopify.getProductNameWithVendor
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class DashboardSingleCollectionCarouselItemViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    private val isVendorEnabled: Boolean,
    imageFill: Boolean?,
    filterPlusSizeImages: Boolean
) : BaseProductCarouselItemViewHolder(glideManager, parent, imageFill, filterPlusSizeImages) {

    override fun setupProductView(product: Storefront.Product) {
        super.setupProductView(product)

        // This runs after the base setup, so this text is what stays on itemName, with
        // isVendorEnabled passed through to pick the name form.
        itemName.text = product.getProductNameWithVendor(isVendorEnabled)
    }
}
