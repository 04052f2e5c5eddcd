/*
 * Shows a product details screen as a list of blocks in a RecyclerView, with the state and
 * decisions held by ProductDetailsViewModel. onCreate inflates the layout, passes the launching
 * intent's extras to the view model's init, then subscribes to four view model streams. Each block
 * state update replaces the adapter's items and then either redraws the whole list or only the
 * changed positions. Navigation events are dispatched to navigators, dialogs or finishing the
 * activity. Back presses and the toolbar home button go to the view model rather than closing the
 * screen directly.
 */
package co.belvirex.app.productdetails.modules.details

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView

import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.modules.base.GooglePayBaseActivity
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ActivityProductDetailsBinding
import co.belvirex.app.productdetails.modules.installmentpaymentdialog.InstallmentPaymentDialogFragment
import co.belvirex.app.productdetails.utils.adapters.ProductDetailsAdapter
import co.belvirex.app.productdetails.utils.pokos.PDPBlockState
import co.belvirex.app.productdetails.utils.sealeds.NavigationEvent
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.hideToolbarTitle
import co.belvirex.app.utils.extensions.isVisible
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.share
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.CollectionNavigator
import co.belvirex.app.utils.navigation.FourSixtyNavigator
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.SearchNavigator
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.shopify.buy3.Storefront

class ProductDetailsActivity : GooglePayBaseActivity() {

    /**
     * Created on first access, which happens in processIntent during onCreate; the adapter is
     * built with this same instance.
     */
    private val viewModel: ProductDetailsViewModel by lazy { getViewModel() }
    private val adapter: ProductDetailsAdapter by lazy { ProductDetailsAdapter(viewModel) }
    /**
     * Assigned in setupView; reading it before that throws, so anything that touches binding must
     * run after setupView.
     */
    private lateinit var binding: ActivityProductDetailsBinding

    // region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupView must come first because registerObservers binds the loading stream to
        // binding.progressIndicator, which needs the inflated binding.
        setupView()
        processIntent()
        registerObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards teardown to the view model after the framework's own onDestroy.
        viewModel.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The safe cast turns a missing or non-Int extra into null, and orZero then supplies the
        // fallback passed to the view model.
        val requestCode = intent.getSerializableExtra("request_code") as? Int
        // super is not called, so the activity stays open here; it closes only if a later
        // navigation event finishes it.
        viewModel.onBackPressed(requestCode.orZero())
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the home button is handled; the method returns true for every item, so any other
        // item is consumed without default handling.
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return true
    }
    // endregion

    // region Navigation
    private fun navigationEventObserver(navigationEvent: NavigationEvent) {
        // Most branches open another screen or dialog and leave this one open; ProductDetails
        // (when its flag is set), Cart and Back also finish this activity.
        when (navigationEvent) {
            is NavigationEvent.FullImage -> openFullImageActivity(navigationEvent.imageUrl)
            is NavigationEvent.FullImageShared -> openFullImageSharedActivity(navigationEvent.imageView, navigationEvent.imageUrl)
            is NavigationEvent.WebView -> openWebViewActivity(navigationEvent.title, navigationEvent.url, navigationEvent.showPageTitle)
            is NavigationEvent.ProductDescription -> openProductDescription(navigationEvent.title, navigationEvent.description)
            is NavigationEvent.Collection -> openCollectionActivity(navigationEvent.collectionId)
            is NavigationEvent.VideoPlayer -> openVideoPlayer(navigationEvent.source)
            is NavigationEvent.YoutubePlayer -> openYoutubePlayer(navigationEvent.youtubeVideoId)
            is NavigationEvent.Share -> share(navigationEvent.shareMessage)
            is NavigationEvent.ProductDetails -> openProduct(
                navigationEvent.productToInit,
                navigationEvent.variantId,
                navigationEvent.productId,
                navigationEvent.productHandle,
                navigationEvent.shouldFinishActivity
            )
            is NavigationEvent.Reviews -> openReviews(navigationEvent.productWithReviews)
            is NavigationEvent.WriteReview -> openWriteReview(navigationEvent.rating, navigationEvent.product)
            is NavigationEvent.FourSixty -> openFourSixty(navigationEvent.productRawId)
            is NavigationEvent.FavoriteDialog -> DialogHelper.showSessionRequiredToTrackFavsAlertDialog(this, navigationEvent.message)
            is NavigationEvent.ErrorDialog -> DialogHelper.showErrorDialog(this, navigationEvent.message)
            is NavigationEvent.Back -> handleBackPressed(navigationEvent.intent)
            is NavigationEvent.InstallmentPaymentDialog -> openInstallmentPaymentDialog()
            is NavigationEvent.Cart -> openCart()
            is NavigationEvent.SubscriptionDialog -> openSubscriptionDialog(navigationEvent.options)
            is NavigationEvent.ShopSimilar -> openPhotoSearchResults(navigationEvent.photoSearchData)
        }
    }

    private fun openPhotoSearchResults(photoSearchData: PhotoSearchData) {
        SearchNavigator.openPhotoSearchResults(this, photoSearchData)
    }

    private fun openSubscriptionDialog(options: List<RechargeSubscriptionOption>) {
        // The chosen option is handed back to the view model, which decides what to do with it.
        DialogHelper.showSubscriptionOptionsDialog(this, options) { option ->
            viewModel.subscriptionPurchaseOptionSelected(option)
        }
    }

    private fun handleBackPressed(intent: Intent?) {
        // A result is set only when an intent is given; with null the activity finishes without
        // changing the result it already has.
        intent?.let {
            setResult(RESULT_OK, it)
        }

        // Runs any shared element exit transition before finishing, instead of closing at once.
        supportFinishAfterTransition()
    }

    private fun openFullImageActivity(imageUrl: String?) {
        ProductDetailsNavigator.openImageActivity(this, imageUrl)
    }

    private fun openFullImageSharedActivity(imageView: ImageView, imageUrl: String?) {
        ProductDetailsNavigator.openImageSharedActivity(this, this, imageUrl, imageView)
    }

    private fun openWebViewActivity(title: String?, url: String?, showPageTitle: Boolean) {
        WebViewNavigator.openWebViewActivity(this, title, url, showPageTitle)
    }

    private fun openProductDescription(title: String, description: String) {
        ProductDetailsNavigator.openProductDescription(this, title, description)
    }

    private fun openCollectionActivity(collectionId: String) {
        CollectionNavigator.openCollectionActivity(this, collectionId)
    }

    private fun openVideoPlayer(source: String) {
        ProductDetailsNavigator.openVideoPlayerActivity(this, source)
    }

    private fun openYoutubePlayer(videoId: String) {
        ProductDetailsNavigator.openYoutubePlayerActivity(this, videoId)
    }

    private fun openProduct(
        product: Storefront.Product?,
        variantId: String?,
        productId: String?,
        productHandle: String?,
        shouldFinishActivity: Boolean
    ) {
        // Navigation is started first and the finish follows, so the new screen can replace this
        // one when the flag is set.
        ProductDetailsNavigator.openProductDetails(this, product, variantId, productHandle = productHandle, productId = productId)

        if (shouldFinishActivity) {
            supportFinishAfterTransition()
        }
    }

    private fun openReviews(productWithReviews: ProductWithReview) {
        // Passes this module's review item layout along with the product and its reviews.
        ProductDetailsNavigator.openReviews(this, productWithReviews, R.layout.item_review)
    }

    private fun openWriteReview(rating: Float, product: Storefront.Product) {
        ProductDetailsNavigator.openWriteReview(this, rating, product)
    }

    private fun openFourSixty(productRawId: String) {
        FourSixtyNavigator.openFourSixtyActivity(this, productRawId)
    }

    private fun openInstallmentPaymentDialog() {
        val bottomSheet = InstallmentPaymentDialogFragment.newInstance()
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    private fun openCart() {
        // The cart replaces this screen: it is opened and then this activity finishes.
        CartNavigator.openCart(this)
        supportFinishAfterTransition()
    }
    // endregion

    // region Setup
    private fun setupView() {
        // Inflated here and set as the content view before the toolbar and list are configured.
        binding = ActivityProductDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        // Called after setupToolbar so the title is hidden on the toolbar that was just installed.
        hideToolbarTitle()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The adapter starts empty; items arrive through pdpBlocksStateObserver.
        binding.recyclerView.adapter = adapter
    }

    private fun processIntent() {
        with(viewModel) {
            // Each extra is read with a safe cast, so a missing key or a value of another type
            // gives null instead of throwing; for example a product_id stored as a number is read
            // as null.
            val product = intent?.getSerializableExtra("product") as? Storefront.Product
            val productId = intent?.getSerializableExtra("product_id") as? String
            val productHandle = intent?.getSerializableExtra("product_handle") as? String
            val variantId = intent?.getSerializableExtra("variant_id") as? String
            val collectionId = intent?.getSerializableExtra("collection_id") as? String
            // The safe call on intent makes the result a nullable Boolean, and orFalse collapses
            // that to false.
            val isFromPlusSizeCollection = intent?.getBooleanExtra("isFromPlusSizeCollection", false).orFalse()

            // Runs inside with(viewModel), so this is the view model's init, called once per
            // onCreate with whatever extras were found.
            init(product, productId, productHandle, variantId, collectionId, isFromPlusSizeCollection)
        }
    }
    // endregion

    // region ViewModel Observers
    private fun registerObservers() {
        with(viewModel) {
            // Each pair links a view model stream to the method that handles its values.
            setupObserver(showErrorAndDismissLiveEvent to ::showErrorAndDismissObserver)
            // Each loading value goes straight to the setter of the isVisible extension on the
            // progress indicator.
            setupObserver(loadingLiveData to binding.progressIndicator::isVisible.setter)
            setupObserver(pdpBlocksStateLiveData to ::pdpBlocksStateObserver)
            setupObserver(navigationLiveEvent to ::navigationEventObserver)
        }
    }

    private fun pdpBlocksStateObserver(pdpBlockState: PDPBlockState) {
        with(pdpBlockState) {
            // The full block list is replaced on every update, before any notification is sent.
            adapter.setItems(blocks)

            // An Init payload redraws the whole list; any other payload notifies only the listed
            // positions and passes the payload along for a partial rebind, so positions [2, 5]
            // give two notifyItemChanged calls.
            when (payload) {
                is PDPPayload.Init -> adapter.notifyDataSetChanged()
                else -> itemPositionsUpdated.forEach { position ->
                    adapter.notifyItemChanged(position, payload)
                }
            }
        }
    }
    // endregion
}
