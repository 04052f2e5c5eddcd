/*
 * Shows one product option as a Spinner backed by ProductOptionDropdownAdapter, whose adapter
 * position 0 is the option name and whose later positions are the values shifted by one. bind must
 * be called first: it stores the option index, listener and view item, builds a fresh adapter,
 * restores any saved selection, then attaches the selection listener. A chosen value is turned
 * back into a list index and sent to the listener, either as a colored-product open request or as
 * a ProductOptionValueSelected action.
 */
package co.belvirex.app.productdetails.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import co.belvirex.app.productdetails.databinding.ViewProductOptionDropdownBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.adapters.variantselection.ProductOptionDropdownAdapter
import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionDropdownViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPAction
import co.belvirex.app.utils.listeners.SimpleOnItemSelectedListener

import com.bumptech.glide.Glide

/**
 * Custom view for the product option dropdown
 */
class ProductOptionDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProductOptionDropdownBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var adapter: ProductOptionDropdownAdapter? = null
    private var listener: PDPStateListener? = null
    /**
     * Index of this option among the product's options. It stays null until bind, and while it is
     * null, selections are ignored.
     */
    private var productOptionPosition: Int? = null

    private var productOptionViewItem: ProductOptionDropdownViewItem? = null

    /**
     * Binds the view
     */
    fun bind(
        productOptionPosition: Int,
        productOptionViewItem: ProductOptionDropdownViewItem,
        listener: PDPStateListener?
    ) {
        this.productOptionPosition = productOptionPosition
        this.listener = listener
        this.productOptionViewItem = productOptionViewItem

        // Order matters: the adapter must exist before setupSelection converts positions through
        // it, and the saved selection is applied before the listener is attached.
        setupSpinnerAdapter(productOptionViewItem)
        setupSelection(productOptionViewItem)
        setupSelectionListener()
    }

    /**
     * Opens the spinner
     */
    fun openSpinner() {
        binding.spinner.performClick()
    }

    /**
     * Sets the adapter for the spinner
     */
    private fun setupSpinnerAdapter(productOptionViewItem: ProductOptionDropdownViewItem) {
        val name = productOptionViewItem.name
        val values = productOptionViewItem.values

        adapter = ProductOptionDropdownAdapter(
            name,
            values,
            context,
            Glide.with(this)
        )

        binding.spinner.adapter = adapter
    }

    /**
     * Sets the spinner selection
     */
    private fun setupSelection(productOptionViewItem: ProductOptionDropdownViewItem) {
        // With no saved index the spinner stays at position 0 and shows the option name. Otherwise
        // the list index is shifted past the name, so index 2 becomes position 3.
        productOptionViewItem.getSelectionIndexIfAny()?.let { selectedIndex ->
            adapter?.getOptionAdapterPosition(selectedIndex)
        }?.let { optionAdapterPosition ->
            binding.spinner.setSelection(optionAdapterPosition, false)
        }

        // Only the enable flag and background change; the adapter and selection set above still
        // apply.
        if (!productOptionViewItem.showDropdownModalOnClick) {
            binding.spinner.isEnabled = false
            binding.spinner.background = null
        }
    }

    /**
     * Sets the spinner item selection listener
     */
    private fun setupSelectionListener() {
        // The minus one mirrors the adapter's single name item: position 0 (the name) gives -1 and
        // is dropped, while position 3 gives value index 2.
        binding.spinner.onItemSelectedListener =
            SimpleOnItemSelectedListener(listener = { adapterPosition, _ ->

                // Adjust adapter position to match list position
                val optionListPosition = adapterPosition - 1

                // Ignore the title item position
                if (optionListPosition < 0) return@SimpleOnItemSelectedListener

                productOptionPosition?.also { productOptionPosition ->

                    val productOptionType = productOptionViewItem?.productOptionType

                    // A null view item gives a null type and falls to the else branch.
                    when (productOptionType) {
                        ProductOptionType.COLORED_PRODUCT -> {
                            listener?.openColoredProduct(productOptionPosition, optionListPosition)
                        }

                        else -> {
                            listener?.onStateChanged(
                                PDPAction.ProductOptionValueSelected(
                                    productOptionPosition,
                                    optionListPosition
                                )
                            )
                        }
                    }
                }
            })
    }
}
