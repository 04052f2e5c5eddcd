package co.belvirex.app.collection.utils.pokos

import co.belvirex.app.models.settings.Filter
import co.belvirex.app.models.settings.FilterCategory
import com.shopify.buy3.Storefront

/**
 * What the filter dialog offers for a collection, and the filters already applied to it.
 */
data class FilterDialogData(
    val collection: Storefront.Collection?,
    val filterCategories: List<FilterCategory>,
    val selectedFilters: List<Filter>
)
