/*
 * A cart icon with a count badge. At construction it sets the icon drawable, then tints the badge
 * background and the icon from BelvirexConfiguration. Each step runs only when its value is
 * non-null. updateProductsCount later shows or hides the badge according to the count.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.belvirex.app.databinding.ViewCartIconBinding
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.cartIcon
import co.belvirex.app.utils.extensions.invisible
import co.belvirex.app.utils.extensions.setColor
import co.belvirex.app.utils.extensions.visible

class CartIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewCartIconBinding =
        ViewCartIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupView()
    }

    fun updateProductsCount(count: Int) {
        // Only zero hides the badge; any other count shows it, negatives included. The text is set
        // either way, so a hidden badge still holds "0".
        if (count != 0) binding.productsCount.visible() else binding.productsCount.invisible()
        binding.productsCount.text = count.toString()
    }

    private fun setupView() {
        // When app is null, the icon from the inflated layout stays.
        BelvirexConfiguration.app?.let {
            val icon = it.cartIcon
            binding.cartIcon.setImageResource(icon)
        }
        // A null accent or icon color leaves that part with its layout defaults.
        BelvirexConfiguration.merchantThemeAccent?.let { binding.productsCount.background.setColor(it) }
        BelvirexConfiguration.merchantThemeIcon?.let { binding.cartIcon.setColor(it) }
    }
}
