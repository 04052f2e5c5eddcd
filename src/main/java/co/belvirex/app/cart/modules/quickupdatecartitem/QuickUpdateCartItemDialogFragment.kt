package co.belvirex.app.cart.modules.quickupdatecartitem

import android.os.Bundle
import co.belvirex.app.R
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.modules.quickopenproduct.QuickOpenProductDialogFragment
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener

/**
 * The quick view of a cart line: the shopper picks other options of its product, and the line
 * moves to the variant they make.
 */
class QuickUpdateCartItemDialogFragment : QuickOpenProductDialogFragment() {

    override val viewModel: QuickUpdateCartItemViewModel by lazy { getViewModel() }

    override fun processArguments() {
        (arguments?.getSerializable(CART_ITEM_KEY) as? CartItem)?.let { viewModel.setup(it) }
    }

    override fun setupView() {
        super.setupView()
        doneButton.setText(R.string.update_cart_item)
        doneButton.setSafeOnClickListener { viewModel.onUpdateClicked() }
    }

    companion object {
        private const val CART_ITEM_KEY = "cart_item"

        fun newInstance(cartItem: CartItem) = QuickUpdateCartItemDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(CART_ITEM_KEY, cartItem) }
        }
    }
}
