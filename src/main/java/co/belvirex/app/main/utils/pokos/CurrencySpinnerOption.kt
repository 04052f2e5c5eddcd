/*
 * One currency choice for the side-menu currency spinner: its code and symbol.
 */
package co.belvirex.app.main.utils.pokos

data class CurrencySpinnerOption(
    val currencyCode: String,
    val currencySymbol: String
)
