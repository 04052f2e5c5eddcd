/*
 * Receives the term of a suggested search the user tapped.
 */
package co.belvirex.app.search.utils.listeners

interface SearchRecommendationListener {
    fun onSearchRecommendationClicked(searchTerm: String)
}
