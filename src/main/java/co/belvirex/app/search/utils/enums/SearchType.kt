package co.belvirex.app.search.utils.enums

/**
 * What a search asks for: suggestions while typing, results for a submitted term, or the next page
 * of the current results.
 */
enum class SearchType {
    NEW_AUTO_COMPLETE_SEARCH,
    NEW_FULL_SEARCH,
    NEXT_PAGE
}
