/*
 * Builds the search row view holders by hand on an AppCompat-themed context and records what their
 * listeners receive. In the bar test, typing a term and firing the search editor action should
 * give two reports in order, the same term first with NEW_AUTO_COMPLETE_SEARCH and then with
 * NEW_FULL_SEARCH. In the recommendation test the holder's term is set, the clock moved past the
 * tap guard and the row clicked, expecting the term both shown and reported once.
 */
package co.belvirex.app.search

import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.search.utils.listeners.SearchBarListener
import co.belvirex.app.search.utils.listeners.SearchRecommendationListener
import co.belvirex.app.search.utils.viewholders.SearchBarViewHolder
import co.belvirex.app.search.utils.viewholders.SearchRecommendationViewHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

/**
 * What a search bar row reports while the user types and then presses the keyboard's search key,
 * and what a tapped recommendation reports.
 */
@RunWith(RobolectricTestRunner::class)
class SearchBarSearchesTest {

    @Test
    fun typingAsksForSuggestionsAndTheSearchKeyForResults() {
        // Wraps the application in an AppCompat theme for inflating the holders' layouts.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        )
        val searches = mutableListOf<Pair<String, SearchType>>()
        // The FrameLayout only serves as the parent the holder's view is inflated against.
        val holder = SearchBarViewHolder(FrameLayout(context), object : SearchBarListener {
            override fun onSearch(searchTerm: String, searchType: SearchType) {
                searches.add(searchTerm to searchType)
            }
        })

        val editText = holder.itemView.findViewById<EditText>(R.id.editText)
        // Setting the text triggers the first report, the suggestion search.
        editText.setText("dress")
        // Delivers the keyboard's search action directly, which triggers the second report, the
        // full search.
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertEquals(
            listOf("dress" to SearchType.NEW_AUTO_COMPLETE_SEARCH, "dress" to SearchType.NEW_FULL_SEARCH),
            searches
        )
    }

    @Test
    fun aTappedRecommendationReportsItsTerm() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        )
        val tapped = mutableListOf<String>()
        val holder = SearchRecommendationViewHolder(FrameLayout(context), object : SearchRecommendationListener {
            override fun onSearchRecommendationClicked(searchTerm: String) {
                tapped.add(searchTerm)
            }
        })

        // Setting searchTerm also fills the row's text view, checked below.
        holder.searchTerm = "linen shirt"
        // Taps closer than a second to the start are dropped as double taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // Taps the whole row view, not the text view inside it.
        holder.itemView.performClick()

        assertEquals("linen shirt", holder.itemView.findViewById<TextView>(R.id.searchTermTextView).text.toString())
        assertEquals(listOf("linen shirt"), tapped)
    }
}
