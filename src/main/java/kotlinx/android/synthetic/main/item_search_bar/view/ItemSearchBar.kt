// The views of item_search_bar that SearchBarViewHolder reads by id, in place of the
// kotlin-android-extensions plugin (it has no Kotlin 2 build).
package kotlinx.android.synthetic.main.item_search_bar.view

import android.view.View
import co.belvirex.app.search.R
import co.belvirex.app.search.utils.customviews.SearchBar

val View.searchBar get() = findViewById<SearchBar>(R.id.searchBar)
