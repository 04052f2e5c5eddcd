package co.belvirex.app.search.utils.enums

import androidx.annotation.StringRes

import co.belvirex.app.R

/**
 * How the products similar to a photo's item are ordered, in the order the sort spinner lists
 * them. RELEVANCE keeps the visual search's best match first.
 */
enum class PhotoSearchSortType(@StringRes val labelResource: Int) {
    RELEVANCE(R.string.photo_search_sort_relevance),
    PRICE_LOW_TO_HIGH(R.string.photo_search_sort_price_low_to_high),
    PRICE_HIGH_TO_LOW(R.string.photo_search_sort_price_high_to_low)
}
