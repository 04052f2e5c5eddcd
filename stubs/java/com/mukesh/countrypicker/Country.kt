// Stand-in for the CountryPicker library's Country (com.github.mukeshsolanki:country-picker-android is not served).
package com.mukesh.countrypicker

import androidx.annotation.DrawableRes

/** A country, shown by its flag drawable. */
class Country(@param:DrawableRes val flag: Int)
