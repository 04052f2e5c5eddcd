// Stand-in for the CountryPicker library's CountryPicker (com.github.mukeshsolanki:country-picker-android is not served).
package com.mukesh.countrypicker

import android.content.Context
import co.belvirex.app.R
import java.util.Locale

/**
 * Looks countries up by ISO 3166 code among the platform's known countries. A country's flag is the
 * app's drawable `flag_<code>` (e.g. flag_us), or a placeholder flag when the app has none.
 */
class CountryPicker private constructor(private val context: Context) {

    private val countryCodes = Locale.getISOCountries().toSet()

    /** The country of the code in any letter case, or null when the code names no country. */
    fun getCountryByISO(countryIsoCode: String): Country? {
        val code = countryIsoCode.uppercase(Locale.ROOT)
        if (code !in countryCodes) {
            return null
        }
        val flag = context.resources.getIdentifier("flag_${code.lowercase(Locale.ROOT)}", "drawable", context.packageName)
        return Country(if (flag != 0) flag else R.drawable.country_flag_placeholder)
    }

    class Builder {
        private var context: Context? = null

        fun with(context: Context): Builder {
            this.context = context
            return this
        }

        fun build(): CountryPicker = CountryPicker(requireNotNull(context) { "with(context) must be called first" })
    }
}
