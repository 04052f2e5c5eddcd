/*
 * Fills a spinner row with a language name and, when the option has one, a flag drawable, hiding
 * the currency symbol view. It then applies the base adapter's colour rules.
 */
package co.belvirex.app.main.utils.adapters

import android.content.Context
import co.belvirex.app.main.databinding.ItemOptionSpinnerBinding
import co.belvirex.app.main.utils.pokos.LanguageSpinnerOption
import co.belvirex.app.utils.extensions.setVisible

internal class LanguageSpinnerOptionAdapter(
    context: Context,
    items: List<LanguageSpinnerOption>,
    onItemSelected: (Int) -> Unit
) : BaseSpinnerMenuOptionAdapter<LanguageSpinnerOption>(context, items, onItemSelected) {

    override fun setupSpinnerOption(binding: ItemOptionSpinnerBinding, option: LanguageSpinnerOption, isDropDownView: Boolean) {
        binding.optionItemTextView.text = option.language
        // With a null flag, setImageResource is skipped, but the flag view is still made visible
        // and shows whatever the freshly inflated layout holds.
        option.flag?.let { binding.flagImageView.setImageResource(it) }
        binding.flagImageView.setVisible(true)
        binding.symbolTextView.setVisible(false)
        setupTextViewsColor(binding, option, isDropDownView)
    }
}
