package co.belvirex.app.utils.listeners

import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.search.utils.enums.SearchType
import com.shopify.buy3.Storefront

/**
 * Taps on the products and collections that lists and dashboard blocks show. A screen handles the
 * taps it offers; the others do nothing there.
 */
interface ItemsClickListener {
    fun onProductClicked(product: Storefront.Product, collectionId: String? = null, isFromPlusSizeCollection: Boolean = false) {}

    fun onProductVariantClicked(product: Storefront.Product, variantId: String?) {}

    fun onQuickAddClicked(product: Storefront.Product, collection: Storefront.Collection? = null) {}

    fun onCollectionClicked(collection: Storefront.Collection) {}

    /**
     * The "view all" of a collection shown in a dashboard block.
     */
    fun onClickViewCollection(collection: Storefront.Collection, viewHolder: RecyclerView.ViewHolder, block: SettingsBlock) {}

    /**
     * A search made from a dashboard search bar.
     */
    fun searchClicked(searchTerm: String, searchType: SearchType) {}
}
