/*
 * Holds the filter categories for the filter dialog and tracks selection by toggling isSelected on
 * the shared Filter objects. init restores earlier selections and publishes the list. Clicks and
 * clear post the affected categories as update events. applyFilters builds a FilterQuery from the
 * selected filters together with the collection given at init.
 */
package co.belvirex.app.collection.modules.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.collection.models.FilterQuery
import co.belvirex.app.collection.utils.pokos.FilterDialogData
import co.belvirex.app.models.settings.Filter
import co.belvirex.app.models.settings.FilterCategory
import com.shopify.buy3.Storefront

class FilterViewModel : ViewModel() {

    val filterCategoriesLiveData = MutableLiveData<List<FilterCategory>>()
    val updateCategoryEvent = MutableLiveData<FilterCategory>()

    /**
     * This is passed through unchanged into every FilterQuery.
     */
    private var collection: Storefront.Collection? = null

    fun init(filterDialogData: FilterDialogData){
        this.collection = filterDialogData.collection
        // Selections are restored before posting, so observers get the list with the earlier
        // choices already marked.
        setPreviousSelectedFilters(filterDialogData.filterCategories, filterDialogData.selectedFilters)
        filterCategoriesLiveData.postValue(filterDialogData.filterCategories)
    }

    fun onFilterClick(filter: Filter) {
        // The filter is mutated in place, so every holder of this object sees the change.
        filter.isSelected = !filter.isSelected

        // The first category that contains the filter gets an update event. If none does, nothing
        // is posted.
        val category = filterCategoriesLiveData.value?.firstOrNull {
            it.filters.contains(filter)
        }
        category?.let { updateCategoryEvent.postValue(it) }
    }

    fun applyFilters(callBack: (filterQuery: FilterQuery) -> Unit) {
        // Categories with no filters are dropped. Categories with no selected filters are kept
        // with an empty list. For example, A[x selected, y], B[], C[z] gives A[x], C[]. If no list
        // is present, the callback is never called.
        val result = filterCategoriesLiveData.value
            ?.filter { it.filters.isNotEmpty() }
            ?.map { category ->
                category.copy().apply { filters = category.filters.filter { it.isSelected } }
            }
            ?: return

        callBack(
            FilterQuery(
                collection,
                result
            )
        )
    }

    fun clearFilters() {
        filterCategoriesLiveData.value?.forEach { category ->
            var hasChanges = false
            category.filters.forEach {
                if (it.isSelected) {
                    hasChanges = true
                }
                it.isSelected = false
            }
            if (hasChanges) {
                updateCategoryEvent.postValue(category)
            }
        }
    }

    private fun setPreviousSelectedFilters(
        filterCategories: List<FilterCategory>,
        selectedFilters: List<Filter>
    ) {
        val allFilters = arrayListOf<Filter>()
        filterCategories.forEach { allFilters.addAll(it.filters) }
        // Filters are matched by title, image and tag rather than by identity, so selections carry
        // over from other Filter instances. A filter matching none of them is unselected.
        allFilters.forEach { filter ->
            filter.isSelected =
                selectedFilters.firstOrNull { it.title == filter.title && it.image == filter.image && it.tag == filter.tag } != null
        }
    }

}
