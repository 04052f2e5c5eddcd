// The views of item_search_recommendation that SearchRecommendationViewHolder reads by id, in place
// of the kotlin-android-extensions plugin (it has no Kotlin 2 build).
package kotlinx.android.synthetic.main.item_search_recommendation.view

import android.view.View
import android.widget.TextView
import co.belvirex.app.search.R

val View.searchTermTextView get() = findViewById<TextView>(R.id.searchTermTextView)
