package co.belvirex.app.collection.models

import co.belvirex.app.models.settings.FilterCategory
import com.shopify.buy3.Storefront

/**
 * The filters applied to a collection: each category holds only its selected filters. A product
 * passes when, in every category with a selection, it carries the tag of one selected filter.
 */
data class FilterQuery(
    val collection: Storefront.Collection?,
    val categories: List<FilterCategory>
) {
    val selectedFilters get() = categories.flatMap { it.filters }

    fun matches(product: Storefront.Product): Boolean = categories.all { category ->
        category.filters.isEmpty() || category.filters.any { filter ->
            product.tags.orEmpty().any { it.equals(filter.tag, ignoreCase = true) }
        }
    }
}
