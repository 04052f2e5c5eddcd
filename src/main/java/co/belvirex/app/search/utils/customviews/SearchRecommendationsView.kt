/*
 * Shows a titled list of search terms and relays taps: the adapter reports a click to this view,
 * which forwards it to listener. Visibility follows the terms, so an empty list hides the whole
 * view, title included.
 */
package co.belvirex.app.search.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import co.belvirex.app.search.databinding.ViewSearchRecommendationsBinding
import co.belvirex.app.search.utils.adapters.SearchRecommendationsAdapter
import co.belvirex.app.search.utils.enums.SearchRecommendationType
import co.belvirex.app.search.utils.listeners.SearchRecommendationListener
import co.belvirex.app.utils.extensions.setVisible

/**
 * A titled list of suggested searches; a tapped one goes to the listener. Hidden while it has none.
 */
class SearchRecommendationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SearchRecommendationListener {

    private val binding = ViewSearchRecommendationsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The view itself is the adapter's listener, so a tap goes anywhere only once listener is set.
     */
    private val adapter = SearchRecommendationsAdapter(this)

    var listener: SearchRecommendationListener? = null

    init {
        orientation = VERTICAL
        binding.recommendationsRecyclerView.adapter = adapter
        // Hidden until setSearchTerms gives a non-empty list.
        setVisible(false)
    }

    fun setType(type: SearchRecommendationType) {
        // The title is the string resource that the recommendation type names.
        binding.titleTextView.setText(type.titleRes)
    }

    fun setSearchTerms(searchTerms: List<String>) {
        adapter.searchTerms = searchTerms
        setVisible(searchTerms.isNotEmpty())
    }

    override fun onSearchRecommendationClicked(searchTerm: String) {
        listener?.onSearchRecommendationClicked(searchTerm)
    }
}
