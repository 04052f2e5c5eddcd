package co.belvirex.app.main.utils.sealeds

import co.belvirex.app.main.utils.MenuEntry
import co.belvirex.app.main.utils.pokos.CurrencySpinnerOption
import co.belvirex.app.main.utils.pokos.LanguageSpinnerOption

/**
 * One row of the side menu. viewType is the row kind MainMenuAdapter builds a holder for: 0 text,
 * 1 currency spinner, 2 language spinner.
 */
sealed class MenuItemHolder(val viewType: Int) {

    data class Text(val menuEntry: MenuEntry) : MenuItemHolder(0)

    data class CurrencySpinner(
        val selectedPosition: Int,
        val options: List<CurrencySpinnerOption>
    ) : MenuItemHolder(1)

    data class LanguageSpinner(
        val selectedPosition: Int,
        val options: List<LanguageSpinnerOption>
    ) : MenuItemHolder(2)
}
