/*
 * Shows a product's title, price, image and option list in a fully expanded bottom sheet, with the
 * data coming from a view model that each subclass supplies. When the view is created, the
 * subclass first reads its arguments, then the layout is styled and wired, and only then are the
 * view model observers registered, so incoming values land on a ready layout. The sheet closes
 * itself after a cart update event or after opening product details. The option adapter and Done
 * button are lazy, so they must not be read before the view model exists and the binding is
 * inflated.
 */
package co.belvirex.app.modules.quickopenproduct

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import co.belvirex.app.databinding.FragmentQuickOpenProductBinding
import co.belvirex.app.modules.base.BaseBottomSheetDialogFragment
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.adapters.QuickOpenProductOptionAdapter
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.setProductPrice
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.shopify.getFormattedTitle
import co.belvirex.app.utils.extensions.updateRippleTint
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ProductPrice
import co.belvirex.app.utils.pokos.ProductWithCollectionAndVariantId
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shopify.buy3.Storefront

/**
 * Request code under which product details are opened for a result from this sheet.
 */
const val REQUEST_CODE_PRODUCT_DETAILS = 42

/**
 * A template _BottomSheetDialogFragment_ to be used for displaying Quick Open Product modules.
 */
abstract class QuickOpenProductDialogFragment : BaseBottomSheetDialogFragment<FragmentQuickOpenProductBinding>() {

    protected abstract val viewModel: QuickOpenProductViewModel

    /**
     * Created on first access with the current view model, which happens in setupView, so a
     * subclass must have its view model ready by then.
     */
    private val adapter: QuickOpenProductOptionAdapter by lazy {
        QuickOpenProductOptionAdapter(viewModel)
    }
    /**
     * Lazy, so the first read has to come after onCreateView has set the binding.
     */
    protected val doneButton: Button by lazy { binding.baseDoneButton }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching it to the container, because the fragment
        // framework attaches the returned view itself.
        _binding = FragmentQuickOpenProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Process arguments
        processArguments()

        // Set initial state
        setupView()

        // Register view model observers
        registerObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs once the sheet view exists; if the dialog is not a
        // BottomSheetDialog or the sheet view is not found, the sheet keeps its default behaviour.
        return super.onCreateDialog(savedInstanceState).apply {
            // Expand the bottom sheet fully once it is shown
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Subclasses that override this should call super, or the Done button tint, the view-product
     * click and the option adapter are never set up.
     */
    protected open fun setupView() {
        // Update Done button style
        BelvirexConfiguration.merchantThemeAccent?.asColor?.let { merchantThemeAccentColor ->
            binding.baseDoneButton.updateRippleTint(merchantThemeAccentColor)
        }

        // Open product details when the user clicks to view the product
        binding.viewProduct.setSafeOnClickListener { viewModel.onViewProductClicked() }

        // Set up the adapter for the product options RecyclerView
        binding.recyclerView.adapter = adapter
    }

    private fun registerObservers() {
        viewModel.run {
            // Each pair binds a LiveData to its handler; the image URL uses the nullable variant
            // because the URL can be null, and the cart event uses the single-event variant with a
            // handler that takes no value.
            setupObserver(productLiveData to ::productObserver)
            setupObserver(productPriceLiveData to ::productPriceObserver)
            setupObserver(productOptionsLiveData to ::productOptionsObserver)
            setupNullableObserver(productImageUrlLiveData to ::productImageUrlObserver)
            setupSingleEventObserver(updateCartEvent to ::updateCartEventObserver)
            setupObserver(showProductDetailsEvent to ::showProductDetailsObserver)
        }
    }

    /**
     * Show the product title.
     */
    private fun productObserver(product: Storefront.Product) {
        binding.itemName.text = product.getFormattedTitle()
    }

    /**
     * Show product price.
     */
    private fun productPriceObserver(productPrice: ProductPrice) {
        with (productPrice) {
            // priceTextView is nullable in the binding, so when the layout has no such view the
            // price is simply not shown.
            binding.priceTextView?.setProductPrice(product, selectedVariantPrice, selectedVariantCompareAtPrice, promoConfig)
        }
    }

    /**
     * Set items in Product Options section to be displayed.
     */
    private fun productOptionsObserver(productOptions: List<QuickOpenProductOptionViewItem>) {
        adapter.productOptions = productOptions

        // An empty option list hides the RecyclerView instead of leaving an empty section.
        binding.recyclerView.setVisible(productOptions.isNotEmpty())
    }

    /**
     * Show the image in Product Image section of the layout.
     */
    private fun productImageUrlObserver(productImageUrl: String?) {
        binding.productImage.setUrlWithOwner(this, productImageUrl)
    }

    /**
     * Navigate to Product Details. This dismisses the quick open modal.
     */
    private fun showProductDetailsObserver(productWithCollectionAndVariantId: ProductWithCollectionAndVariantId) {
        // Opens details on the product's default selected variant, then dismisses this sheet so it
        // does not remain open behind the details screen.
        ProductDetailsNavigator.openProductDetailsForResult(
            activity = activity,
            requestCode = REQUEST_CODE_PRODUCT_DETAILS,
            product = productWithCollectionAndVariantId.product,
            variantId = productWithCollectionAndVariantId.defaultSelectedVariantId
        )
        dismiss()
    }

    /**
     * Dismiss dialog when the cart update event arrives.
     */
    private fun updateCartEventObserver() {
        // Any cart update event closes the sheet; the event carries no data that is used here.
        dismiss()
    }

    /**
     * Reads the arguments passed to the dialog.
     */
    protected abstract fun processArguments()
}
