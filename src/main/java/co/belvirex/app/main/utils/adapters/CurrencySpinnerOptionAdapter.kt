/*
 * Fills a spinner row with a currency's code and symbol, showing the symbol view and hiding the
 * flag. It then applies the base adapter's colour rules.
 */
package co.belvirex.app.main.utils.adapters

import android.content.Context
import co.belvirex.app.main.databinding.ItemOptionSpinnerBinding
import co.belvirex.app.main.utils.pokos.CurrencySpinnerOption
import co.belvirex.app.utils.extensions.setVisible

internal class CurrencySpinnerOptionAdapter(
    context: Context,
    items: List<CurrencySpinnerOption>,
    onItemSelected: (Int) -> Unit
) : BaseSpinnerMenuOptionAdapter<CurrencySpinnerOption>(context, items, onItemSelected) {

    override fun setupSpinnerOption(binding: ItemOptionSpinnerBinding, option: CurrencySpinnerOption, isDropDownView: Boolean) {
        binding.optionItemTextView.text = option.currencyCode
        binding.symbolTextView.text = option.currencySymbol
        binding.symbolTextView.setVisible(true)
        binding.flagImageView.setVisible(false)
        // Colour depends on isDropDownView: in the open list it follows the selection, and in the
        // closed view it follows the merchant theme.
        setupTextViewsColor(binding, option, isDropDownView)
    }
}
