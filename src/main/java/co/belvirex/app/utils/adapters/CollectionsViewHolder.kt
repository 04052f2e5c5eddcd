/*
 * Binds one collection product into the item_products_grid layout on top of
 * BaseProductsGridViewHolder. The collection's plus-size flag is worked out once, at construction,
 * and passed up for image filtering; a null collection counts as not plus size. On each bind,
 * setupProduct stores the product and lets the base fill the shared views. It then sets the
 * quick-add label and, when favorite settings are given, the favorite button.
 */
package co.belvirex.app.utils.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import co.belvirex.app.R
import co.belvirex.app.databinding.ItemProductsGridBinding
import co.belvirex.app.models.app.ProductWithVariant
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.extensions.shopify.isPlusSize
import co.belvirex.app.utils.helpers.safeLet
import co.belvirex.app.utils.listeners.FavoriteButtonListener
import co.belvirex.app.utils.listeners.FavoriteProductListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.pokos.CollectionListFavoriteSettingsData
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class CollectionsViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    block: SettingsBlock? = null,
    private val itemsClickListener: ItemsClickListener? = null,
    private val showQuickAdd: Boolean = false,
    private val favoriteProductListener: FavoriteProductListener? = null,
    private val collection: Storefront.Collection?,
    view: View = parent.inflate(R.layout.item_products_grid)
) : BaseProductsGridViewHolder(
    glideManager = glideManager,
    block = block,
    itemsClickListener = itemsClickListener,
    filterPlusSizeImages = collection?.isPlusSize.orFalse(),
    view = view
) {

    /**
     * This value is replaced on every setupProduct call, so it always belongs to the product that
     * is bound now.
     */
    private var collectionListFavoriteSettingsData: CollectionListFavoriteSettingsData? = null

    /**
     * Bound to the same view that is passed to the base holder, which by default is inflated from
     * item_products_grid.
     */
    val binding = ItemProductsGridBinding.bind(view)

    /**
     * A new map is built on each call. With quick add on it has four entries; with quick add off
     * it has five, because soldOut is added.
     */
    override fun getViewsList(): Map<String, View> {
            val map = mutableMapOf<String, View>(
                "itemPrice" to binding.itemPrice,
                "itemName" to binding.itemName,
                "image" to binding.image,
                "promoBanner" to binding.promoBannerLabel
            )
            // The sold-out badge is only managed here when quick add is off
            if (!showQuickAdd) {
                map["soldOut"] = binding.soldOut
            }
            return map
        }

    override fun setupProduct(
        product: ProductWithVariant,
        imageFill: Boolean,
        collectionListFavoriteSettingsData: CollectionListFavoriteSettingsData?,
    ) {
        setProduct(product)
        this.collectionListFavoriteSettingsData = collectionListFavoriteSettingsData

        setupProductView(product.product)

        // Only the visibility depends on showQuickAdd. The text and click handling below are set
        // on every bind either way.
        binding.quickAddLabel.setVisible(showQuickAdd)
        // With no available variants the label reads sold out and a previous product's quick-add
        // click handler is removed.
        if (product.product.availableVariants.isEmpty()) {
            binding.quickAddLabel.text = itemView.context.getString(R.string.sold_out)
            binding.quickAddLabel.setOnClickListener(null)
            binding.quickAddLabel.isClickable = false
        } else {
            binding.quickAddLabel.text = itemView.context.getString(R.string.quick_add_plus)
            // The handler sends the product together with this holder's collection, which may be
            // null.
            binding.quickAddLabel.setSafeOnClickListener {
                this.itemsClickListener?.onQuickAddClicked(product.product, collection)
            }
        }

        // When no settings data is passed, the favorite button keeps its visibility, checked state
        // and listener from the earlier bind.
        collectionListFavoriteSettingsData?.let { info ->
            if (info.isWishListEnabled) {
                // The button is shown only when the wishlist is enabled, but the event listener
                // below is attached in both cases.
                binding.favoriteButton.visible()
                binding.favoriteButton.isChecked = product.favorite
            }

            binding.favoriteButton.setEventListener(object : FavoriteButtonListener {
                override fun onEvent(button: ImageView?, buttonState: Boolean) {
                    // The listener reads the button's isChecked at event time rather than the
                    // buttonState argument.
                    safeLet(product.product, product.variant) { product, productVariant ->
                        favoriteProductListener?.onFavoriteClicked(
                            binding.favoriteButton.isChecked,
                            product,
                            productVariant
                        )
                    }
                    // The favorite listener has already been called with the clicked state; the
                    // button is unchecked only afterwards.
                    if (info.userTokenIsExpired) binding.favoriteButton.isChecked = false
                }
            })
        }
    }
}
