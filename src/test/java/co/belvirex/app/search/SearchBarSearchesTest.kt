package co.belvirex.app.search

import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.search.utils.listeners.SearchBarListener
import co.belvirex.app.search.utils.viewholders.SearchBarViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What a search bar row reports while the user types and then presses the keyboard's search key.
 */
@RunWith(RobolectricTestRunner::class)
class SearchBarSearchesTest {

    @Test
    fun typingAsksForSuggestionsAndTheSearchKeyForResults() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        )
        val searches = mutableListOf<Pair<String, SearchType>>()
        val holder = SearchBarViewHolder(FrameLayout(context), object : SearchBarListener {
            override fun onSearch(searchTerm: String, searchType: SearchType) {
                searches.add(searchTerm to searchType)
            }
        })

        val editText = holder.itemView.findViewById<EditText>(R.id.editText)
        editText.setText("dress")
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertEquals(
            listOf("dress" to SearchType.NEW_AUTO_COMPLETE_SEARCH, "dress" to SearchType.NEW_FULL_SEARCH),
            searches
        )
    }
}
