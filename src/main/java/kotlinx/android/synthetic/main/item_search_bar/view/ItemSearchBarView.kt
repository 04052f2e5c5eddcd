package kotlinx.android.synthetic.main.item_search_bar.view

import android.view.View

import co.belvirex.app.search.R
import co.belvirex.app.search.utils.customviews.SearchBar

/**
 * The views of the search module's item_search_bar layout, found under the view they are read on.
 */
val View.searchBar: SearchBar
    get() = findViewById(R.id.searchBar)
