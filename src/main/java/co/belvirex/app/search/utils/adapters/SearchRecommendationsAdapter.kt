/*
 * Lists suggested search terms, one SearchRecommendationViewHolder each, and passes taps to the
 * listener it was built with; a new list replaces the old and redraws all rows.
 */
package co.belvirex.app.search.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.search.utils.listeners.SearchRecommendationListener
import co.belvirex.app.search.utils.viewholders.SearchRecommendationViewHolder

class SearchRecommendationsAdapter(private val listener: SearchRecommendationListener) :
    RecyclerView.Adapter<SearchRecommendationViewHolder>() {

    /**
     * Swapped whole, with no diffing between the old and new terms.
     */
    var searchTerms: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchRecommendationViewHolder(parent, listener)

    override fun onBindViewHolder(holder: SearchRecommendationViewHolder, position: Int) {
        holder.searchTerm = searchTerms[position]
    }

    override fun getItemCount() = searchTerms.size
}
