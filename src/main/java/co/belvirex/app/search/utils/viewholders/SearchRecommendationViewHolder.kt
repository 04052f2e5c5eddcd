/*
 * Shows one suggested search term as a list row. Setting searchTerm updates the text, which is
 * left empty for null. A tap passes the bound term to the listener and is ignored while no term is
 * bound.
 */
package co.belvirex.app.search.utils.viewholders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.search.R
import co.belvirex.app.search.utils.listeners.SearchRecommendationListener
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener

import kotlinx.android.synthetic.main.item_search_recommendation.view.*

class SearchRecommendationViewHolder(parent: ViewGroup, listener: SearchRecommendationListener):
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_recommendation)) {

    init {
        itemView.setSafeOnClickListener {
            searchTerm?.let {
                listener.onSearchRecommendationClicked(it)
            }
        }
    }

    var searchTerm: String? = null
        set(value) {
            field = value
            itemView.searchTermTextView.text = value?: ""
        }
}
