/*
 * Pairs a FragmentType, which sets the toolbar's look, with an optional title that defaults to
 * null.
 */
package co.belvirex.app.main.utils.pokos

import co.belvirex.app.main.utils.enums.FragmentType

data class FragmentNavData(
    val fragmentType: FragmentType,
    val title: String? = null
)
