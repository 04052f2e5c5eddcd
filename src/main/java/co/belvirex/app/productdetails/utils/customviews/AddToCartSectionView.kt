/*
 * A FrameLayout that inflates the add-to-cart section and exposes its three buttons as optional
 * lambdas, plus setters for the button text, Google Pay visibility and availability state. Click
 * handlers are wired once at construction and read the lambda properties at click time, so callers
 * may assign or replace them later. A lambda that is still null makes its click do nothing.
 */
package co.belvirex.app.productdetails.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import co.belvirex.app.productdetails.databinding.ViewAddToCartSectionBinding
import co.belvirex.app.productdetails.utils.enums.ProductAvailabilityType
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.visible

/**
 * Custom view for the ATC, GPay, and notify when available options
 */
class AddToCartSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Listeners
    var addToBagClickListener: (() -> Unit)? = null
    var googlePayButtonClickListener: (() -> Unit)? = null
    var notifyWhenAvailableClickListener: (() -> Unit)? = null

    /**
     * Declared before the init block because property initializers run in order and setupView
     * reads binding.
     */
    private val binding = ViewAddToCartSectionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setupView()
    }

    /**
     * Changes only the label; the click still goes to addToBagClickListener.
     */
    fun setAddToCartButtonText(text: String) {
        binding.addToCartButton.text = text
    }

    /**
     * Set visibility of google pay button
     */
    fun setGooglePayButtonVisibility(isVisible: Boolean) {
        binding.googlePayButton.setVisible(isVisible)
    }

    /**
     * Set visibility of product availability options
     */
    fun setProductAvailability(type: ProductAvailabilityType) {
        // Each named availability type shows exactly one of the cart layout, the notify button or
        // the sold-out label and hides the other two. Any other value leaves the current
        // visibility untouched.
        when (type) {
            ProductAvailabilityType.AVAILABLE -> {
                binding.addToCartLayout.visible()
                binding.notifyWhenAvailableButton.gone()
                binding.soldOut.gone()
            }
            ProductAvailabilityType.NOTIFY_WHEN_AVAILABLE -> {
                binding.addToCartLayout.gone()
                binding.notifyWhenAvailableButton.visible()
                binding.soldOut.gone()
            }
            ProductAvailabilityType.OUT_OF_STOCK -> {
                binding.addToCartLayout.gone()
                binding.notifyWhenAvailableButton.gone()
                binding.soldOut.visible()
            }
            else -> {
                // no-op
            }
        }
    }

    private fun setupView() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The lambda is looked up on each click rather than captured here.
        binding.addToCartButton.setSafeOnClickListener {
            addToBagClickListener?.invoke()
        }

        binding.googlePayButton.setSafeOnClickListener {
            googlePayButtonClickListener?.invoke()
        }

        binding.notifyWhenAvailableButton.setSafeOnClickListener {
            notifyWhenAvailableClickListener?.invoke()
        }
    }
}
