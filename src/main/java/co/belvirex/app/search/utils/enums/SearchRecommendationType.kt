package co.belvirex.app.search.utils.enums

import androidx.annotation.StringRes

import co.belvirex.app.R

/**
 * The searches suggested before a term is typed (trending) or for the term typed (popular).
 */
enum class SearchRecommendationType(@StringRes val titleRes: Int) {
    TRENDING(R.string.search_recommendations_trending),
    POPULAR(R.string.search_recommendations_popular)
}
