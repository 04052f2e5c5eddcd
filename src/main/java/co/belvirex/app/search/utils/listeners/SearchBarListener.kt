/*
 * Receives the term and kind of each search the bar asks for.
 */
package co.belvirex.app.search.utils.listeners

import co.belvirex.app.search.utils.enums.SearchType

interface SearchBarListener {
    fun onSearch(searchTerm: String, searchType: SearchType)
}
