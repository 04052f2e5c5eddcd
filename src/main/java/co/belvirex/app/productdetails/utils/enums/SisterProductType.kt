/*
 * Ties three sister product types to a metafield key and a label string resource, and looks a type
 * up by key or by enum name, returning null on no match.
 */
package co.belvirex.app.productdetails.utils.enums

import androidx.annotation.StringRes
import co.belvirex.app.R

enum class SisterProductType(val metafieldKey: String, @StringRes val nameRes: Int) {
    PLUS("plus_link", R.string.plus),
    MISSES("misses_link", R.string.misses),
    PETITE("petite_link", R.string.petite);

    companion object {
        /**
         * Built when the companion initialises; the three keys differ, so no entry is overwritten.
         */
        private val metafieldKeyToTypeMap = values().associateBy { it.metafieldKey }
        /**
         * Built only on the first fromName call.
         */
        private val nameToTypeMap by lazy { values().associateBy { it.name } }

        fun fromMetafieldKey(metafieldKey: String): SisterProductType? = metafieldKeyToTypeMap[metafieldKey]
        fun fromName(name: String): SisterProductType? = nameToTypeMap[name]
    }
}
