// Stand-in for the CountryPicker library's CountryPicker (com.github.mukeshsolanki:country-picker-android is not served).
package com.mukesh.countrypicker

import android.content.Context
import co.belvirex.app.R
import java.util.Locale

/**
 * Looks countries up by ISO 3166 code among the platform's known countries. Every country shows the
 * same placeholder flag.
 */
class CountryPicker private constructor(context: Context) {

    private val countries: Map<String, Country> = Locale.getISOCountries().associateWith { code ->
        Country(code, Locale("", code).getDisplayCountry(context.resources.configuration.locales[0]), R.drawable.country_flag_placeholder)
    }

    /** The country of the code in any letter case, or null when the code names no country. */
    fun getCountryByISO(countryIsoCode: String): Country? = countries[countryIsoCode.uppercase(Locale.ROOT)]

    class Builder {
        private var context: Context? = null

        fun with(context: Context): Builder {
            this.context = context
            return this
        }

        fun build(): CountryPicker = CountryPicker(requireNotNull(context) { "with(context) must be called first" })
    }
}
