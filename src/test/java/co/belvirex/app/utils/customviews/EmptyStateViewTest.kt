/*
 * Checks EmptyStateView, which holds one child whose visibility and labels follow an
 * emptyStateType, set from an attribute or from the type property. The helper builds the view from
 * a Robolectric attribute set, and each test reads the first child and its noResultsLabel and
 * noResultsDescriptionLabel. "search" shows a title and a description, and "favorites" hides the
 * description. With no type the child is INVISIBLE, and setting the type later must update that
 * same child.
 */
package co.belvirex.app.utils.customviews

import android.view.View
import android.widget.TextView
import co.belvirex.app.R
import co.belvirex.app.utils.enums.EmptyStateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What an empty list shows, chosen by the type its layout gives the view.
 */
@RunWith(RobolectricTestRunner::class)
class EmptyStateViewTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * A null type leaves the attribute out entirely, which is the no-type case tested below.
     */
    private fun emptyStateView(type: String?): EmptyStateView {
        val attributes = Robolectric.buildAttributeSet().apply {
            type?.let { addAttribute(R.attr.emptyStateType, it) }
        }.build()
        return EmptyStateView(context, attributes)
    }

    @Test
    fun aTypeShowsItsTitleAndOnlyTheTextsItHas() {
        val search = emptyStateView("search")
        // The view's content is its first child, so every label is looked up through that child.
        val searchRoot = search.getChildAt(0)
        assertEquals(View.VISIBLE, searchRoot.visibility)
        assertEquals(context.getString(R.string.empty_state_search_title), searchRoot.findViewById<TextView>(R.id.noResultsLabel).text)
        assertEquals(View.VISIBLE, searchRoot.findViewById<View>(R.id.noResultsDescriptionLabel).visibility)

        // Favourites have a title but no message.
        val favorites = emptyStateView("favorites").getChildAt(0)
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.noResultsDescriptionLabel).visibility)
    }

    @Test
    fun withoutATypeTheViewKeepsItsSpaceButShowsNothing() {
        assertEquals(View.INVISIBLE, emptyStateView(null).getChildAt(0).visibility)
    }

    @Test
    fun aTypeSetAfterTheViewIsBuiltIsShown() {
        val view = emptyStateView(null)
        // Setting the property after construction must have the same effect as the attribute at
        // build time: the child becomes visible and takes the favourites title.
        view.type = EmptyStateType.FAVORITES
        val root = view.getChildAt(0)
        assertEquals(View.VISIBLE, root.visibility)
        assertEquals(context.getString(R.string.empty_state_favorites_title), root.findViewById<TextView>(R.id.noResultsLabel).text)
    }
}
