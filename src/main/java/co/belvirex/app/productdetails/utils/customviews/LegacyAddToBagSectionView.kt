/*
 * Wraps the add-to-bag section layout in a FrameLayout. The setters attach click callbacks to its
 * three buttons, and the observer methods apply a text resource, Google Pay visibility or an
 * availability state. The view holds no state beyond its binding.
 */
package co.belvirex.app.productdetails.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.StringRes

import co.belvirex.app.productdetails.databinding.LegacyViewAddToBagSectionBinding
import co.belvirex.app.productdetails.utils.enums.ProductAvailabilityType
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.visible

/**
 * The add-to-bag, Google Pay and notify-when-available controls of the legacy product page.
 */
class LegacyAddToBagSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child as soon as the view
     * is constructed.
     */
    private val binding = LegacyViewAddToBagSectionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The given lambda is wrapped, so callers pass a plain () -> Unit rather than a click
     * listener.
     */
    fun setAddToBagClickListener(listener: () -> Unit) {
        binding.addToBagButton.setSafeOnClickListener { listener() }
    }

    fun setGooglePayButtonClickListener(listener: () -> Unit) {
        binding.googlePayButton.setSafeOnClickListener { listener() }
    }

    fun setNotifyWhenAvailableClickListener(listener: () -> Unit) {
        binding.notifyWhenAvailableButton.setSafeOnClickListener { listener() }
    }

    /**
     * textRes has to be a string resource id, because setText(Int) looks it up.
     */
    fun addToCartTextResObserver(@StringRes textRes: Int) {
        binding.addToBagButton.setText(textRes)
    }

    fun showGooglePayObserver(showGooglePay: Boolean) {
        binding.googlePayButton.setVisible(showGooglePay)
    }

    /**
     * Shows exactly one of the add-to-bag row, the notify button and the sold-out label.
     */
    fun productAvailabilityObserver(type: ProductAvailabilityType) {
        // Each branch sets all three views, so the result doesn't depend on what was shown before.
        when (type) {
            ProductAvailabilityType.AVAILABLE -> {
                binding.addToBagLayout.visible()
                binding.notifyWhenAvailableButton.gone()
                binding.soldOut.gone()
            }
            ProductAvailabilityType.NOTIFY_WHEN_AVAILABLE -> {
                binding.addToBagLayout.gone()
                binding.notifyWhenAvailableButton.visible()
                binding.soldOut.gone()
            }
            ProductAvailabilityType.OUT_OF_STOCK -> {
                binding.addToBagLayout.gone()
                binding.notifyWhenAvailableButton.gone()
                binding.soldOut.visible()
            }
        }
    }
}
