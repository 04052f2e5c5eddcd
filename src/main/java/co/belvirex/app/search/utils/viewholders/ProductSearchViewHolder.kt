/*
 * Shows one product in the search results, reusing ProductViewHolder for the shared product
 * display and adding a title with the search term highlighted. Assigning productSearchItem binds
 * the row by calling setupProductView, which runs the base setup and then writes the highlighted
 * title. A tap forwards the bound product to the click listener and does nothing while no item is
 * bound.
 */
package co.belvirex.app.search.utils.viewholders

import android.view.View
import android.view.ViewGroup

import co.belvirex.app.search.R
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.adapters.ProductViewHolder
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.orBlank
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ItemsClickListener

import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront.Product

import kotlinx.android.synthetic.main.item_product_search.view.*

class ProductSearchViewHolder(glideManager: RequestManager, parent: ViewGroup, private val itemsClickListener: ItemsClickListener) :
        ProductViewHolder(glideManager, parent.inflate(R.layout.item_product_search)) {

    init {
        itemView.setSafeOnClickListener {
            productSearchItem?.let {
                itemsClickListener.onProductClicked(it.product)
            }
        }
    }

    var productSearchItem: ProductSearchItem? = null
        set(value) {
            // Stored before setup, so setupProductView reads the title from the new item. A null
            // value leaves the views as they were.
            field = value
            value?.let {
                setupProductView(it.product)
            }
        }

    override fun getViewsList(): Map<String, View?> =
        mutableMapOf(
            "itemPrice" to itemView.itemPriceTextView, "image" to itemView.productImageImageView
        )

    override fun setupProductView(product: Product) {
        super.setupProductView(product)
        itemView.itemNameTextView.text = productSearchItem?.titleWithSearchTermHighlighted.orBlank()
    }
}
