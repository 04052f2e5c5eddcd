// The views of item_product_search that ProductSearchViewHolder reads by id, in place of the
// kotlin-android-extensions plugin (it has no Kotlin 2 build).
package kotlinx.android.synthetic.main.item_product_search.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.belvirex.app.search.R

val View.itemNameTextView get() = findViewById<TextView>(R.id.itemNameTextView)
val View.itemPriceTextView get() = findViewById<TextView>(R.id.itemPriceTextView)
val View.productImageImageView get() = findViewById<ImageView>(R.id.productImageImageView)
