/*
 * Shows a single product screen: it passes the launching intent's extras to a view model, then
 * binds the view model's streams to views, dialogs and navigation. Control runs in one direction.
 * Clicks and listener callbacks call view-model methods, the view model publishes state or
 * one-shot events, and private observer methods redraw views or start other screens. onCreate
 * fixes the call order: the image adapter is built first, then the layout, then the intent is
 * read, then observers and clicks are wired. The enter transition stays postponed until image URLs
 * arrive. The activity's own state is limited to the share text, the share-menu flag, two adapters
 * and the snap helper.
 */
package co.belvirex.app.productdetails.modules.details

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.Review
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.productoption.LegacyProductOption
import co.belvirex.app.models.promobanner.PromoBannerConfig
import co.belvirex.app.modules.base.GooglePayBaseActivity
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.modules.description.ProductDescriptionActivity
import co.belvirex.app.productdetails.modules.fullimage.FullImageActivity
import co.belvirex.app.productdetails.modules.installmentpaymentdialog.InstallmentPaymentDialogFragment
import co.belvirex.app.productdetails.modules.reviews.ReviewsActivity
import co.belvirex.app.productdetails.modules.storecredit.StoreCreditActivity
import co.belvirex.app.productdetails.modules.writereview.WriteReviewActivity
import co.belvirex.app.productdetails.utils.adapters.ProductColorAdapter
import co.belvirex.app.productdetails.utils.adapters.RelatedProductsAdapter
import co.belvirex.app.productdetails.utils.adapters.UserReviewAdapter
import co.belvirex.app.productdetails.utils.helpers.PagerSnapHelper
import co.belvirex.app.productdetails.utils.listeners.ProductOptionsSelectionListener
import co.belvirex.app.productdetails.utils.listeners.SisterProductClickListener
import co.belvirex.app.productdetails.utils.pokos.InstallmentPaymentViewData
import co.belvirex.app.productdetails.utils.pokos.VariantSpinnersData
import co.belvirex.app.productdetails.utils.viewHolders.ImageCarouselAdapter
import co.belvirex.app.search.modules.photosearch.PhotoSearchResultsActivity
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.enums.CollectionResultAction
import co.belvirex.app.utils.extensions.share
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.hideToolbarTitle
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.getCompatDrawable
import co.belvirex.app.utils.extensions.getCompatColor
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.shopify.shopUrl
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.listeners.FavoriteButtonListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.SimpleOnItemSelectedListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ImageWithMessageDialogData
import co.belvirex.app.utils.pokos.ItemPrice
import co.belvirex.app.utils.pokos.ProductTagData
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront

import kotlinx.android.synthetic.main.legacy_activity_product_details.*

class LegacyProductDetailsActivity :
    GooglePayBaseActivity(),
    ItemsClickListener,
    FavoriteButtonListener,
    SisterProductClickListener {

    // Resolved lazily so the view model is first fetched during onCreate, when processIntent and
    // registerObservers first touch it.
    private val viewModel by lazy { getViewModel<LegacyProductDetailsViewModel>() }

    // Built in onCreate before setupView runs, so the carousel RecyclerView gets a non-null
    // adapter; it is filled by carouselImagesUrlsObserver and reports taps to onImageClick.
    private var productImagesAdapter: ImageCarouselAdapter? = null
    // Replaced by a new instance on each non-empty related-products emission.
    private var relatedProductsAdapter: RelatedProductsAdapter? = null

    // Kept in a field so selectedImageIndexObserver can hand it the target index before scrolling
    // the carousel.
    private var snapHelper: PagerSnapHelper? = null

    // Empty until setupLinks stores the product's shop URL, so sharing before the product arrives
    // shares an empty string.
    private var shareString: String = ""

    // Read only in onPrepareOptionsMenu and written by showShareProductButtonObserver.
    private var shareProductMenuItemVisibility = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        productImagesAdapter = ImageCarouselAdapter(Glide.with(this), ::onImageClick)

        // The order matters: setupView inflates the layout and attaches the adapter that the later
        // steps and observers write into.
        setupView()
        processIntent()
        registerObservers()
        registerClicks()
        // Pauses the enter transition until the carousel, which holds the shared image, has its
        // images.
        supportPostponeEnterTransition()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.legacy_menu_product_details, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The flag is read when the menu is prepared; its observer invalidates the menu to apply a
        // change.
        menu?.findItem(R.id.shareProduct)?.isVisible = shareProductMenuItemVisibility
        return true
    }

    // Returns true for every item, including ids not listed here, so no selection is passed on to
    // the base class.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.shareProduct -> share(shareString)
        }

        return true
    }

    override fun onBackPressed() {
        // The extra is read as a Serializable and cast, so a missing or non-Int value becomes
        // null, and orZero then turns it into 0.
        val requestCode = intent.getSerializableExtra("request_code") as? Int

        // The favorite result is set only when the screen was opened with that request code.
        if (requestCode.orZero() == REQUEST_CODE_PRODUCT_DETAILS) {
            setResultAction(CollectionResultAction.FAVORITE_PRODUCT)
        }
        // Finishes through the activity transition so any shared-element return animation plays.
        supportFinishAfterTransition()
    }

    // Builds the result for the calling screen. For FAVORITE_PRODUCT it adds the view model's
    // variant and the favorite button's checked state at the moment of leaving, which already
    // includes any rollback made by updateWishListErrorObserver.
    private fun setResultAction(action: CollectionResultAction) {
        val intent = Intent().apply {
            putExtra("action", action)

            if (action == CollectionResultAction.FAVORITE_PRODUCT) {
                putExtra("product_favorite", viewModel.productVariant)
                putExtra("add_in_wish_list", favoriteButton.isChecked)
            }
        }

        // The result code is RESULT_OK whatever action is passed.
        setResult(Activity.RESULT_OK, intent)
    }

    // Receives the URL of the tapped carousel image; the fade animation is applied right after
    // startActivity so it affects that transition.
    private fun onImageClick(url: String) {
        Intent(this, FullImageActivity::class.java).apply {
            putExtra("url", url)
            startActivity(this)
        }
        overridePendingTransition(co.belvirex.app.R.anim.fade_in, co.belvirex.app.R.anim.fade_out)
    }

    private fun showWebViewActivity(url: String, @StringRes webviewTitleRes: Int) {
        // The title resource is upper-cased with the device's default locale before it is handed
        // to the web view screen.
        val title = getString(webviewTitleRes).uppercase(java.util.Locale.getDefault())

        AddressableActivities.WEBVIEW_ACTIVITY.apply {
            // The target screen is resolved by AddressableActivities from this app's package name
            // rather than by class.
            getIntentFor(packageName).apply {
                putExtra("url", url)
                putExtra("title", title)
                startActivity(this)
            }
        }
    }

    // Every extra is optional: each as? cast yields null when the key is missing or the value has
    // another type, and the plus-size flag falls back to false. Which of product, handle or id
    // drives loading is left to the view model.
    private fun processIntent() {
        viewModel.onCreate(
            product = intent?.getSerializableExtra("product") as? Storefront.Product,
            variantId = intent?.getSerializableExtra("variant_id") as? String,
            productDetailsByHandle = intent?.getSerializableExtra("product_handle") as? String,
            productDetailsById = intent?.getSerializableExtra("product_id") as? String,
            collectionId = intent?.getSerializableExtra("collection_id") as? String,
            isFromPlusSizeCollection = intent?.getBooleanExtra("isFromPlusSizeCollection", false).orFalse()
        )
    }

    private fun registerClicks() {
        installmentPaymentLayout.setSafeOnClickListener {
            viewModel.onInstallmentPaymentClicked()
        }

        // The add-to-bag section view exposes separate hooks for add to cart, Google Pay and
        // back-in-stock notification, and each forwards to its own view-model action.
        addToBagSectionView.setAddToBagClickListener {
            viewModel.addToCartClicked()
        }

        addToBagSectionView.setGooglePayButtonClickListener {
            viewModel.googlePayClicked()
        }

        addToBagSectionView.setNotifyWhenAvailableClickListener {
            viewModel.onNotifyBISClicked()
        }

        viewAllReviews.setSafeOnClickListener {
            viewModel.viewAllReviews()
        }

        descriptionButton.setSafeOnClickListener {
            viewModel.descriptionClicked()
        }

        // A user tap on the empty first-review bar opens the write-review screen with the chosen
        // rating.
        firstReviewRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                // Resetting to 0 keeps the bar empty so the next tap fires again; this
                // programmatic change arrives with fromUser false, so it does not re-enter the
                // branch.
                ratingBar.rating = 0f

                // If the product has not loaded yet, the tap is dropped without opening anything.
                viewModel.productLiveData.value?.let { product ->
                    showWriteReview(rating, product)
                }
            }
        }
        storeCreditButton.setSafeOnClickListener {
            viewModel.onStoreCreditClicked()
        }

        fraudPreventionButton.setSafeOnClickListener {
            viewModel.onFraudPreventionButtonClicked()
        }

        shopSimilarLayout.setSafeOnClickListener {
            onShopSimilarClicked()
        }
    }

    private fun setupView() {
        setContentView(R.layout.legacy_activity_product_details)

        setupToolbar(toolbar)
        hideToolbarTitle()

        // Draws the compare-at price struck through, as the pre-discount amount.
        itemPriceCompareAt.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        favoriteButton.setEventListener(this)

        recyclerView.adapter = productImagesAdapter
        // The indicator tracks the carousel's pages; carouselImagesUrlsObserver reattaches it
        // whenever the image list changes.
        circleIndicator.attachToRecyclerView(recyclerView)

        // The module's own PagerSnapHelper makes the carousel snap one image at a time.
        snapHelper = PagerSnapHelper().also {
            it.attachToRecyclerView(recyclerView)
        }

        sisterProductsView.setListener(this)
    }

    // Each pair binds a view-model stream to a handler by function reference. Inside
    // with(viewModel) the stream names resolve on the view model, and isInWishList() is a call
    // that returns the stream. setupSingleEventObserver is used for the four events whose handlers
    // take no argument: cart, back-in-stock confirmation, store credit and the installment dialog.
    private fun registerObservers() {
        with(viewModel) {
            setupObserver(legacyAddToBagSectionData.addToCartTextRes to addToBagSectionView::addToCartTextResObserver)
            setupObserver(legacyAddToBagSectionData.productAvailability to addToBagSectionView::productAvailabilityObserver)
            setupObserver(legacyAddToBagSectionData.showGooglePay to addToBagSectionView::showGooglePayObserver)

            setupObserver(productLiveData to ::setupInfo)
            setupObserver(carouselImagesUrlsLiveData to ::carouselImagesUrlsObserver)
            setupObserver(productNameLiveData to ::setupProductName)
            setupObserver(progressLiveData to ::progressObserver)
            setupObserver(productReviewLiveData to ::productReviewObserver)
            setupObserver(usersReviewsLiveData to ::usersReviewsObserver)
            setupObserver(isInWishList() to ::isInWishListObserver)
            setupObserver(loggedInLiveData to ::loggedInLiveDataObserver)
            setupObserver(showNotLoggedInLiveEvent to ::showNotLoggedInObserver)
            setupObserver(itemPriceLiveData to ::itemPriceObserver)
            setupObserver(showFavorite to ::showFavoriteObserver)
            setupObserver(productWithReviewSingleEvent to ::showReviewsActivity)
            setupObserver(productDescriptionSingleEvent to ::showProductDescription)
            setupObserver(googlePayProductCheckout to ::googlePayObserver)
            setupObserver(relatedProductsLiveData to ::relatedProductsObserver)
            setupObserver(promoBannerConfigLiveData to ::promoBannerConfigObserver)
            setupObserver(variantSpinnersDataLiveData to ::variantSpinnersDataObserver)
            setupObserver(showSubscriptionLiveData to ::subscriptionObserver)
            setupObserver(subscriptionSelectionLiveEvent to ::subscriptionSelectionObserver)
            setupSingleEventObserver(showCartLiveEvent to ::showCartObserver)
            setupObserver(updateWishListErrorLiveEvent to ::updateWishListErrorObserver)
            setupObserver(genericErrorLiveData to ::genericErrorObserver)
            setupObserver(showLoginDialogLiveEvent to ::showLoginDialogObserver)
            setupSingleEventObserver(showSubscribedToMessageBisLiveEvent to ::showSubscribedToBisMessageObserver)
            setupSingleEventObserver(storeCreditNavigationLiveEvent to ::navigateToStoreCredit)
            setupObserver(showStoreCreditButtonLiveEvent to ::showStoreCreditButtonVisibilityObserver)
            setupObserver(selectedImageIndexLiveData to ::selectedImageIndexObserver)
            setupObserver(productTagDataLiveEvent to ::productTagObserver)
            setupObserver(fraudPreventionNavigationLiveEvent to ::fraudPreventionNavigationObserver)
            setupObserver(showFraudPreventionButtonLiveEvent to ::showFraudPreventionButtonObserver)
            setupObserver(showShareProductButtonLiveData to ::showShareProductButtonObserver)
            setupObserver(installmentPaymentViewLiveData to ::installmentPaymentObserver)
            setupSingleEventObserver(showInstallmentPaymentDialogLiveEvent to ::showInstallmentPaymentDialogObserver)
            setupObserver(showOptionSpinnerLiveEvent to ::showOptionSpinnerObserver)
            setupObserver(addProductErrorLiveEvent to ::addProductErrorObserver)
            // Sister-product visibility and shop-similar visibility go straight to the views'
            // setVisible, with no handler in between.
            setupObserver(showSisterProductsLiveData to sisterProductsView::setVisible)
            setupObserver(sisterProductsSelectorItemLiveData to sisterProductsView::sisterProductsSelectorItemObserver)
            setupObserver(showProductDetailsByHandleSingleEvent to ::showProductDetailsByHandleObserver)
            setupObserver(showShopSimilarLiveData to shopSimilarLayout::setVisible)
            setupObserver(showPhotoSearchResultsLiveEvent to ::showPhotoSearchResultsObserver)

        }
    }

    // Passes the index of the first visible carousel image to the view model. If the layout
    // manager is not a LinearLayoutManager, the tap does nothing. When no item is visible,
    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1), and that value is passed
    // on unchanged.
    private fun onShopSimilarClicked() {
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
        linearLayoutManager?.let { layoutManager ->
            val index = layoutManager.findFirstVisibleItemPosition()
            viewModel.onShopSimilarClicked(index)
        }
    }

    // Shows the installment row on every emission and fills its text and logo drawable from the
    // view data; nothing here hides it again.
    private fun installmentPaymentObserver(installmentPayment: InstallmentPaymentViewData) {
        installmentPaymentLayout.visible()
        installmentPaymentText.text = installmentPayment.message
        installmentPaymentLogo.setImageDrawable(ContextCompat.getDrawable(this, installmentPayment.image))
    }

    private fun showInstallmentPaymentDialogObserver() {
        InstallmentPaymentDialogFragment.newInstance().apply {
            // Inside apply, tag is the new fragment's own tag property and is used as the
            // transaction tag.
            show(supportFragmentManager, tag)
        }
    }

    // Maps the loading flag to the progress indicator: true shows it and false removes it from
    // layout with gone.
    private fun progressObserver(isLoading: Boolean) {
        if (isLoading) {
            progressIndicator.visible()
        } else {
            progressIndicator.gone()
        }
    }

    // The favorite button has already toggled itself before the wish-list request failed. Flipping
    // it back puts it in the state it had before the tap: for example, checked true becomes false
    // again.
    private fun updateWishListErrorObserver(message: String) {
        DialogHelper.showErrorDialog(this@LegacyProductDetailsActivity, message)
        backFavoriteButtonToPreviousState()
    }

    private fun backFavoriteButtonToPreviousState() {
        favoriteButton.isChecked = !favoriteButton.isChecked
    }

    private fun setupInfo(product: Storefront.Product) {
        setupLinks(product)
    }

    private fun setupProductName(name: String) {
        itemName.text = name
    }

    // Called with each product emission. It stores the share URL and shows the size-guide button
    // only when getSizeGuideUrl returns non-null. The shipping button depends only on the global
    // theme configuration, not on the product.
    private fun setupLinks(product: Storefront.Product) {
        shareString = product.shopUrl

        getSizeGuideUrl(product)?.let(::showSizeGuide)

        BelvirexConfiguration.settings?.themeOptions?.shippingInfoUrl?.let(::showShippingInfo)
    }

    private fun showSizeGuide(url: String) {
        sizeGuideButton.visible()
        sizeGuideButton.setSafeOnClickListener {
            showWebViewActivity(url, co.belvirex.app.R.string.size_guide)
        }
    }

    // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which applies the
    // new flag to the share item.
    private fun showShareProductButtonObserver(shareProductDetail: Boolean) {
        shareProductMenuItemVisibility = shareProductDetail
        invalidateOptionsMenu()
    }

    private fun showShippingInfo(url: String) {
        shippingInfoButton.visible()
        shippingInfoButton.setSafeOnClickListener {
            showWebViewActivity(url, co.belvirex.app.R.string.shipping_info)
        }
    }

    // Store credit and fraud prevention buttons are shown or hidden purely from view-model flags;
    // their clicks also go back to the view model.
    private fun showStoreCreditButtonVisibilityObserver(showButton: Boolean) {
        storeCreditButton.setVisible(showButton)
    }

    private fun showFraudPreventionButtonObserver(showButton: Boolean) {
        fraudPreventionButton.setVisible(showButton)
    }

    private fun navigateToStoreCredit() {
        Intent(this, StoreCreditActivity::class.java).apply {
            startActivity(this)
        }
    }

    // The view model supplies the fraud-prevention URL, which opens in the same web view screen as
    // the size and shipping links.
    private fun fraudPreventionNavigationObserver(fraudPreventionUrl: String) {
        showWebViewActivity(fraudPreventionUrl, co.belvirex.app.R.string.fraud_prevention)
    }

    // Selects the size-guide source by the configured store key. The listed key routes to
    // getFashionNovaSizeGuide, whose result is never null, so setupLinks always shows the button
    // for that store. Other stores use the theme option, and a null value there hides nothing but
    // never shows the button.
    private fun getSizeGuideUrl(product: Storefront.Product): String? {
        return when(BelvirexConfiguration.app?.shopifyStore) {
            "fnova" -> getFashionNovaSizeGuide(product)
            else -> BelvirexConfiguration.settings?.themeOptions?.sizeGuideUrl
        }
    }

    private fun getFashionNovaSizeGuide(product: Storefront.Product): String {
        // Both the men's and the default size guide URLs are empty
        return if (product.tags?.contains("Mens").orFalse() &&
            "".isNotEmpty()
        ) {
            ""
        } else {
            ""
        }
    }

    // Passes the prepared cart item to the checkout flow inherited from GooglePayBaseActivity.
    private fun googlePayObserver(product: CartItem) {
        super.googlePayProductCheckout(product)
    }

    // A null or empty list returns early and leaves the section as it was. Otherwise the section
    // is shown, and a fresh adapter is attached before its products are set. Taps on a related
    // product reuse onProductClicked, which replaces this screen.
    private fun relatedProductsObserver(relatedProducts: List<Storefront.Product>?) {
        if (relatedProducts.isNullOrEmpty()) return

        relatedProductsLayout.visible()

        relatedProductsAdapter = RelatedProductsAdapter(
            Glide.with(this),
            productClicked = {
                onProductClicked(it)
            }
        )

        relatedProductsRecyclerView.adapter = relatedProductsAdapter
        relatedProductsAdapter?.products = relatedProducts
    }

    // Applies the configured text, text color and background color, then shows the banner; the
    // colors are already resolved ints, not resources.
    private fun promoBannerConfigObserver(promoBannerConfig: PromoBannerConfig) {
        promoBannerLabel.text = promoBannerConfig.text
        promoBannerLabel.setTextColor(promoBannerConfig.textColorInt)
        promoBannerLabel.setBackgroundColor(promoBannerConfig.backgroundColorInt)
        promoBannerLabel.visible()
    }

    // The snap helper is handed the target index before the scroll takes place. The indicator is
    // updated only when the adapter has images: index 2 with an empty carousel scrolls but leaves
    // the indicator untouched.
    private fun selectedImageIndexObserver(index: Int) {
        snapHelper?.setPositionToIgnoreChange(index)
        recyclerView.scrollToPosition(index)

        if ((productImagesAdapter?.itemCount).orZero() > 0) {
            circleIndicator.setCurrentPosition(index)
        }
    }

    // The two checks are independent, so options and colors can both appear. Either one reveals
    // the shared spinner container, and options also need hasValidData to pass.
    private fun variantSpinnersDataObserver(variantSpinnersData: VariantSpinnersData) {
        if (variantSpinnersData.productOptions.isNotEmpty() && variantSpinnersData.hasValidData()) {
            spinnerLayouts.visible()
            setupProductOptions(variantSpinnersData.productOptions)
        }

        if (variantSpinnersData.productColors.isNotEmpty()) {
            spinnerLayouts.visible()
            setupProductColors(variantSpinnersData.productColors, variantSpinnersData.selectedColorIndex)
        }
    }

    // Each change in the selector sends the full list of selected options to the view model, which
    // resolves the variant.
    private fun setupProductOptions(productOptions: List<LegacyProductOption>) {
        optionsSelector.visible()
        optionsSelector.bind(
            productOptions,
            object : ProductOptionsSelectionListener {
                override fun onSelectedOptionsUpdated(selectedOptions: List<Storefront.SelectedOption>) {
                    viewModel.productOptionsValuesSelected(selectedOptions)
                }
            }
        )

        spinnerDivider.visible()
    }

    // Offers sibling products as a color spinner, preselecting selection. A spinner reports its
    // initial selection to a newly set listener once. isFirstSelection swallows that first
    // callback so the already shown color does not reopen itself. For example, with selection 1
    // the first callback is ignored, and a later pick of item 3 calls onProductClicked. The flag
    // clears after the first callback even when the item is not a product.
    private fun setupProductColors(productColors: List<Storefront.Product>, selection: Int) {
        productColorsLayout.visible()

        productColorsSpinner.adapter = ProductColorAdapter(productColors, Glide.with(this), this)
        productColorsSpinner.setSelection(selection)

        var isFirstSelection = true
        productColorsSpinner.onItemSelectedListener = SimpleOnItemSelectedListener { _, selectedItem ->
            if (selectedItem is Storefront.Product && !isFirstSelection) {
                onProductClicked(selectedItem)
            }
            isFirstSelection = false
        }
    }

    // Unlike the other error handlers, this dialog's callback finishes the activity, so a generic
    // error ends the screen.
    private fun genericErrorObserver(errorRes: Int) {
        DialogHelper.showErrorDialog(this@LegacyProductDetailsActivity, errorRes) {
            finish()
        }
    }

    // The dialog's positive action opens login through showLogin.
    private fun showLoginDialogObserver(dialogData: ImageWithMessageDialogData) {
        DialogHelper.imageWithMessageDialog(
            this,
            dialogData.message,
            dialogData.backgroundUrl,
            dialogData.addMargins,
            dialogData.positiveMessage,
            positiveAction = { showLogin() }
        )
    }

    private fun showSubscribedToBisMessageObserver() {
        DialogHelper.showAlertDialog(
            this@LegacyProductDetailsActivity,
            getString(co.belvirex.app.R.string.notify_when_available_confirmation)
        )
    }

    private fun showReviewsActivity(productWithReview: ProductWithReview) {
        val intent = Intent(this, ReviewsActivity::class.java).apply {
            putExtra(
                "product_with_reviews",
                productWithReview
            )
        }
        startActivity(intent)
    }

    // An empty list shows the add-first-review panel. Otherwise the reviews panel gets an adapter
    // with an item layout and a view-all layout, and the view-all callback goes to viewAllReviews.
    // Neither branch hides the other panel.
    private fun usersReviewsObserver(reviews: List<Review>) {
        when {
            reviews.isEmpty() -> {
                addFirstReviewPanel.visible()
            }
            else -> {
                reviewsPanel.visible()
                // Fill list
                reviewsRecyclerView.adapter =
                    UserReviewAdapter(this, reviews, R.layout.legacy_item_review, R.layout.legacy_item_view_all_user_review) { viewModel.viewAllReviews() }
            }
        }
    }

    private fun showFavoriteObserver(showFavorite: Boolean) {
        favoriteContainer.setVisible(showFavorite)
    }

    // When logged out, a click overlay is shown and routes taps to the view model. A later true
    // value does not hide the overlay again.
    private fun loggedInLiveDataObserver(loggedIn: Boolean) {
        if (!loggedIn) {
            notLoggedClick.visible()
            notLoggedClick.setSafeOnClickListener {
                viewModel.onNotLoggedClicked()
            }
        }
        // The favorite button is only enabled for logged-in users
        favoriteButton.isEnabled = loggedIn
    }

    private fun showNotLoggedInObserver(message: String) {
        DialogHelper.showSessionRequiredToTrackFavsAlertDialog(this, message)
    }

    private fun isInWishListObserver(isInWishList: Boolean) {
        favoriteButton.isChecked = isInWishList
    }

    // Reveals the rating bar and count on the first summary; the count is the total number of
    // reviews shown as plain text.
    private fun productReviewObserver(productReview: ProductReview) {
        ratingBar.visible()
        rattingCount.visible()
        ratingBar.rating = productReview.averageRating
        rattingCount.text = productReview.total.toString()
    }

    private fun subscriptionObserver(showSubscription: Boolean) {
        subscriptionView.setVisible(showSubscription)
    }

    // The option picked in the dialog goes back to purchaseTypeSelected.
    private fun subscriptionSelectionObserver(options: List<RechargeSubscriptionOption>) {
        DialogHelper.showSubscriptionOptionsDialog(this, options) { subscriptionOption ->
            viewModel.purchaseTypeSelected(subscriptionOption)
        }
    }

    // Opens the cart and closes this screen, so back from the cart does not return here.
    private fun showCartObserver() {
        AddressableActivities.CART_ACTIVITY.apply {
            startActivity(getIntentFor(packageName))
            supportFinishAfterTransition()
        }
    }

    // With a discount, the original price is shown struck through next to the current price. For
    // example, original 50 and current 35 shows both, formatted by asCurrency. Without a discount
    // only the current price stays visible. The price color is a color resource resolved here.
    private fun itemPriceObserver(itemPrice: ItemPrice) {
        if (itemPrice.hasDiscount()) {
            itemPriceCompareAt.visible()
            itemPriceCompareAt.text = itemPrice.originalPrice.asCurrency()
        } else {
            itemPriceCompareAt.gone()
        }
        itemCurrentPrice.text = itemPrice.currentPrice.asCurrency()
        itemCurrentPrice.setTextColor(ContextCompat.getColor(this, itemPrice.priceColor))
    }

    // Swapping the images changes the page count, so the indicator is reattached. This is also
    // where the enter transition postponed in onCreate is released.
    private fun carouselImagesUrlsObserver(imagesUrls: List<String>) {
        productImagesAdapter?.images = imagesUrls
        circleIndicator.reattach()
        supportStartPostponedEnterTransition()
    }

    private fun showProductDescription(description: String) {
        val intent = Intent(this, ProductDescriptionActivity::class.java).apply {
            putExtra("productDescription", description)
        }
        startActivity(intent)
    }

    // Passes the rating tapped on the first-review bar together with the full product to the
    // write-review screen.
    private fun showWriteReview(rating: Float, product: Storefront.Product) {
        val intent = Intent(this, WriteReviewActivity::class.java).apply {
            putExtra("product_review", rating)
            putExtra("product", product)
        }
        startActivity(intent)
    }

    // Login is started for a result with request code 44.
    private fun showLogin() {
        startActivityForResult(
            AddressableActivities.USER_AUTHENTICATION_ACTIVITY.getIntentFor(packageName),
            44
        )
    }

    // Styles the tag from the resource ids in the data and makes it visible; each emission
    // overwrites the previous style.
    private fun productTagObserver(productTagData: ProductTagData) {
        productTag.apply {
            setTextColor(getCompatColor(productTagData.textColorRes))
            background = getCompatDrawable(productTagData.backgroundRes)
            text = getString(productTagData.textRes)
            setVisible(true)
        }
    }

    // Opens the option selector for the given option as if the user had tapped it, for example
    // when a variant must be chosen before adding to bag.
    private fun showOptionSpinnerObserver(productOption: LegacyProductOption) {
        optionsSelector.performClick(productOption)
    }

    private fun addProductErrorObserver(error: String) {
        DialogHelper.showErrorDialog(this@LegacyProductDetailsActivity, error)
    }

    // Opens the product found by handle and closes this one, so product screens replace each other
    // rather than stack.
    private fun showProductDetailsByHandleObserver(handle: String) {
        ProductDetailsNavigator.openProductDetails(this, productHandle = handle)
        supportFinishAfterTransition()
    }

    private fun showPhotoSearchResultsObserver(photoSearchData: PhotoSearchData) {
        val intent = Intent(baseContext, PhotoSearchResultsActivity::class.java).apply {
            putExtra("photoSearchData", photoSearchData)
        }
        startActivity(intent)
        overridePendingTransition(co.belvirex.app.R.anim.slide_in_bottom, co.belvirex.app.R.anim.slide_out_bottom)
    }

    // Shared by related products and the color spinner. Only the product is forwarded, so
    // collectionId and isFromPlusSizeCollection are ignored, and this screen is then closed.
    override fun onProductClicked(product: Storefront.Product, collectionId: String?, isFromPlusSizeCollection: Boolean) {
        ProductDetailsNavigator.openProductDetails(this, product)
        supportFinishAfterTransition()
    }

    // Called by the favorite button after it toggles. Checked adds the selected variant to the
    // wish list and unchecked removes the product; a failure comes back through
    // updateWishListErrorObserver, which reverts the button.
    override fun onEvent(button: ImageView?, buttonState: Boolean) {
        if (buttonState) {
            viewModel.addSelectedVariantToWishList()
        } else {
            viewModel.removeProductFromWishList()
        }
    }

    // Only the position in the sister-product list is passed on; the view model maps it to a
    // product.
    override fun onSisterProductClicked(index: Int) {
        viewModel.onSisterProductClicked(index)
    }
}
