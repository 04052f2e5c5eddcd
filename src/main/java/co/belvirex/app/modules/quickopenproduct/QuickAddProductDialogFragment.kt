/*
 * Swaps in its own view model and feeds it the product and optional collection from the arguments.
 * It also relabels the inherited buttons so that Done adds the chosen variant to the cart.
 */
package co.belvirex.app.modules.quickopenproduct

import androidx.core.os.bundleOf
import co.belvirex.app.R
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import com.shopify.buy3.Storefront

/**
 * The quick-open sheet opened by a grid's quick add: pick the options, then add to the bag or
 * open the product.
 */
class QuickAddProductDialogFragment : QuickOpenProductDialogFragment() {

    /**
     * Overrides the parent's view model, so inherited code works with this subclass. The view
     * model is created lazily, on first use.
     */
    override val viewModel: QuickAddProductViewModel by lazy { getViewModel<QuickAddProductViewModel>() }

    override fun processArguments() {
        // Without a Product argument the method returns early, and the view model is never
        // initialised.
        val product = arguments?.getSerializable(PRODUCT) as? Storefront.Product ?: return
        viewModel.init(product, arguments?.getSerializable(COLLECTION) as? Storefront.Collection)
    }

    override fun setupView() {
        super.setupView()
        binding.viewProduct.setText(R.string.quick_add_view_product)
        doneButton.setText(R.string.add_to_cart)
        doneButton.setSafeOnClickListener { viewModel.onDoneClicked() }
    }

    companion object {
        const val TAG = "QuickAddProductDialogFragment"
        private const val PRODUCT = "product"
        private const val COLLECTION = "collection"

        fun newInstance(product: Storefront.Product, collection: Storefront.Collection?) = QuickAddProductDialogFragment().apply {
            // bundleOf stores both objects as Serializable values, matching the getSerializable
            // reads. A null collection is stored as null and read back as null.
            arguments = bundleOf(PRODUCT to product, COLLECTION to collection)
        }
    }
}
