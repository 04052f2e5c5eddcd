// Stand-in for the CountryPicker library's Country (com.github.mukeshsolanki:country-picker-android is not served).
package com.mukesh.countrypicker

import androidx.annotation.DrawableRes

/** A country: its ISO 3166 code, its name in the default locale and its flag drawable. */
class Country(val code: String, val name: String, @DrawableRes val flag: Int)
