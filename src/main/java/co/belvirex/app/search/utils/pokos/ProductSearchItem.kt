package co.belvirex.app.search.utils.pokos

import android.text.Spanned
import com.shopify.buy3.Storefront

/**
 * A product found by a search, with its title where the search term is set in bold.
 */
data class ProductSearchItem(
    val product: Storefront.Product,
    val titleWithSearchTermHighlighted: Spanned
)
