/*
 * Inflates the search bar row and forwards every term and search type the bar emits to the
 * listener's onSearch. The row binds no data, so all setup happens once in the constructor.
 */
package co.belvirex.app.search.utils.viewholders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.search.R
import co.belvirex.app.search.utils.listeners.SearchBarListener
import co.belvirex.app.utils.extensions.inflate

import kotlinx.android.synthetic.main.item_search_bar.view.*

class SearchBarViewHolder(parent: ViewGroup, listener: SearchBarListener): RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_bar)) {
    init {
        itemView.searchBar.setup(
            null,
            { searchTerm, searchType ->
                listener.onSearch(searchTerm, searchType)
            })
    }
}
