/*
 * Shows the shopping cart screen. It binds the cart layout, gets a CartViewModel scoped to the
 * hosting activity, and renders the view model's LiveData streams: items, subtotals, discount and
 * gift-card state, loading, and error dialogs. Setup in onViewCreated runs in this order:
 * observers, view setup, hiding the actions card, click listeners, then a delayed slide-in. One
 * Handler posts two chained runnables: the card slides up after a delay, and after a second delay
 * the list gets bottom padding equal to the card's height. onDestroyView cancels both runnables
 * and resets the flag. Checkout, discount, gift-card and variant actions go to the view model, and
 * closing the cart goes to the CartListener.
 */
package co.belvirex.app.cart.modules.cart

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.cart.R
import co.belvirex.app.cart.databinding.FragmentCartBinding
import co.belvirex.app.cart.modules.quickupdatecartitem.QuickUpdateCartItemDialogFragment
import co.belvirex.app.cart.utils.adapters.ProductsAdapter
import co.belvirex.app.cart.utils.listeners.CartListener
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.modules.base.GooglePayBaseActivity
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.invisible
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setTextResourceColor
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.updateRippleTint
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.pokos.ThrottleException
import co.belvirex.app.utils.repositories.googlepayrepository.GooglePayCheckoutRepository
import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront
import java.math.BigDecimal
import co.belvirex.app.R as BaseR

@Suppress("TooManyFunctions")
class CartFragment : BaseFragmentBinding<FragmentCartBinding>(), ItemsClickListener {

    /**
     * Guards the slide-in so it runs only once. It is set when the animation is scheduled and
     * cleared in onDestroyView.
     */
    private var isOptionsShown = false
    /**
     * When true, the next products update replays the RecyclerView layout animation once and then
     * clears the flag.
     */
    private var viewsNeedAnimation = false

    /**
     * Used both as the post delay and as the slide duration. The card starts moving 500 ms after
     * setup and finishes at about 1000 ms, which is also when the list padding is applied.
     */
    private val animationDelay = 500L

    /**
     * Handler() uses the looper of the thread that constructs the fragment. The posted runnables
     * touch views, so they rely on that thread being the main thread.
     */
    private val handler = Handler()

    /**
     * These are kept so onDestroyView can remove pending posts before the binding they read goes
     * away.
     */
    private var runnableAnimateCheckoutLayout: Runnable? = null
    private var runnableUpdateRecyclerViewPadding: Runnable? = null

    lateinit var viewModel: CartViewModel

    /**
     * Created on first use. Glide.with(this) ties image loads to this fragment, and passing this
     * as the ItemsClickListener routes variant taps back to onProductVariantClicked.
     */
    val adapter: ProductsAdapter by lazy {
        ProductsAdapter(Glide.with(this), this)
    }

    /**
     * Set by the host. While it is null, the continue button does nothing.
     */
    var listener: CartListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.run {
            // The view model is scoped to the activity, so it outlives view recreation. syncCart
            // is requested before the observers are attached.
            viewModel = ViewModelProvider(this).get(CartViewModel::class.java)
            viewModel.syncCart()

            registerObservers()
            setupView()
            setupAnimation()
            registerClickListeners()
            animateActionsCard()

            AnalyticsHelper.logCartOpened()
        }
    }

    override fun onDestroyView() {
        // Both runnables dereference binding, so any pending post is removed here before super
        // tears the view down.
        runnableAnimateCheckoutLayout?.let { handler.removeCallbacks(it) }
        runnableUpdateRecyclerViewPadding?.let { handler.removeCallbacks(it) }
        // The next view's card starts invisible, so it slides in again.
        isOptionsShown = false

        // Notifies the view model on each view teardown, not only when the fragment is finally
        // destroyed.
        viewModel.cartClosed()

        super.onDestroyView()
    }

    //region Animations
    private fun setupAnimation() {
        // Invisible, not gone, so the card is still laid out and its height can be read as the
        // slide distance.
        binding.actionsCard.invisible()
    }

    private fun animateActionsCard() {
        // The flag lives on the fragment and is reset with the view, so the slide-in runs once
        // per view.
        if (!isOptionsShown) {
            isOptionsShown = true
            animateCheckoutLayout()
        }
    }

    private fun animateCheckoutLayout() {
        runnableAnimateCheckoutLayout = Runnable {
            binding.actionsCard.visible()
            // The slide starts one card height below the card's final spot. For example, a 180 px
            // card starts 180 px lower and moves up to offset 0. fillAfter keeps the end position.
            val delta = binding.actionsCard.height.toFloat()
            val animation = TranslateAnimation(0f, 0f, delta, 0f)
            animation.duration = animationDelay
            animation.fillAfter = true
            binding.actionsCard.startAnimation(animation)
            // Posted from inside the slide runnable, so the padding lands about one more delay
            // later, after the slide has finished.
            updateRecyclerViewPadding()
        }
        runnableAnimateCheckoutLayout?.let { handler.postDelayed(it, animationDelay) }
    }

    private fun updateRecyclerViewPadding() {
        runnableUpdateRecyclerViewPadding = Runnable {
            // The card's height becomes the bottom padding, so the last rows can scroll clear of
            // the card. This also overwrites the left, top and right padding with 0.
            binding.recyclerView.setPadding(0, 0, 0, binding.actionsCard.height)
        }
        runnableUpdateRecyclerViewPadding?.let { handler.postDelayed(it, animationDelay) }
    }
    //endregion

    private fun setupView() {
        binding.recyclerView.adapter = adapter

        // With no merchant accent, the layout's own colors stay.
        BelvirexConfiguration.merchantThemeAccent?.asColor?.let {
            binding.emptyCartTitle.setTextColor(it)
            binding.continueButton.updateRippleTint(it)
            binding.checkoutButton.updateRippleTint(it)
        }

        // The Google Pay button shows only when the repository reports it is enabled.
        if (GooglePayCheckoutRepository.isGooglePayEnabled()) {
            binding.googlePay.visible()
        } else {
            binding.googlePay.gone()
        }
        this.setupDiscountButtons()
    }

    private fun setupDiscountButtons() {
        // discounts
        val themeOptions = BelvirexConfiguration.themeOptions
        //check if discounts are enabled
        if (themeOptions != null && themeOptions.areDiscountsEnabled()) {
            binding.discountCode.setText(BaseR.string.apply_discount)
            binding.discountCode.setSafeOnClickListener {
                val discountBackgroundColor = themeOptions.discountBackground
                var title = themeOptions.discountMessage
                // A null or blank message falls back to the default prompt. The gift-card branch
                // below falls back only on null, so an empty gift-card message is used as is.
                if (title.isNullOrBlank()) {
                    title = getString(BaseR.string.enter_discount_code)
                }

                this@CartFragment.activity?.let {
                    // A null dialog input becomes an empty string before it reaches applyDiscount.
                    DialogHelper.inputDialog(it, title, getString(BaseR.string.apply), backgroundUrl = discountBackgroundColor, placeholderBackground = R.drawable.background_discounts, placeholder = getString(BaseR.string.discount)) { input: String? -> viewModel.applyDiscount(input.orEmpty()) }
                }
            }
            binding.discountCard.visible()
        } else {
            binding.discountCard.gone()
        }

        //check if gift cards are enabled
        if (themeOptions != null && themeOptions.giftCardsEnabled) {
            binding.giftCardCode.setText(BaseR.string.apply_gift_card)
            binding.giftCardCode.setSafeOnClickListener {
                val cardBackgroundColor = themeOptions.giftCardBackground
                var title = themeOptions.giftCardMessage
                if (title == null) {
                    title = getString(BaseR.string.enter_gift_card)
                }

                this@CartFragment.activity?.let {
                    // Same flow as the discount dialog, but the input goes to applyGiftCard with
                    // gift-card drawables and strings.
                    DialogHelper.inputDialog(it, title, getString(BaseR.string.apply), backgroundUrl = cardBackgroundColor, placeholderBackground = R.drawable.background_gift_card, placeholder = getString(BaseR.string.gift_card)) { input: String? -> viewModel.applyGiftCard(input.orEmpty()) }
                }
            }
            binding.giftCard.visible()
        } else {
            binding.giftCard.gone()
        }
    }

    private fun registerClickListeners() {
        binding.checkoutButton.setSafeOnClickListener {
            viewModel.checkout()
        }

        binding.continueButton.setSafeOnClickListener {
            listener?.onCloseCart()
        }

        // The tap does nothing unless the host activity is a GooglePayBaseActivity.
        binding.googlePay.setSafeOnClickListener {
            (activity as? GooglePayBaseActivity)?.androidPayCheckout()
        }
    }

    private fun registerObservers() {
        // Each pair binds a LiveData to its handler. The nullable variants are used for the
        // discount and gift-card messages, where null means nothing is applied.
        setupObserver(viewModel.productsLiveData to ::onProductsChange)
        setupObserver(viewModel.finalSubtotalLiveData to ::finalSubtotalObserver)
        setupObserver(viewModel.itemsCountLiveData to ::onItemCountChange)
        setupObserver(viewModel.loadingLiveData to ::progressObserver)
        setupNullableObserver(viewModel.discountMessageLiveData to ::discountMessageObserver)
        setupNullableObserver(viewModel.giftCardMessageLiveData to ::giftCardMessageObserver)
        setupObserver(viewModel.subtotalLiveData to ::subtotalObserver)
        setupObserver(viewModel.discountErrorLiveData to ::discountErrorObserver)
        setupObserver(viewModel.freeGiftRemovedMessageLiveData to ::freeGiftRemovedMessageObserver)
        setupObserver(viewModel.giftCardErrorLiveData to ::giftCardErrorObserver)
        setupObserver(viewModel.throttleErrorLiveData to ::throttleErrorObserver)
        setupObserver(viewModel.hasDiscountLiveData to ::hasDiscountObserver)
        setupObserver(viewModel.showQuickUpdateLiveEvent to ::showQuickUpdate)
    }

    private fun discountErrorObserver(message: String) {
        activity?.let { activity ->
            DialogHelper.showAlertDialog(activity, getString(BaseR.string.discount_error_title), message)
        }
    }

    private fun freeGiftRemovedMessageObserver(message: String) {
        activity?.let { activity ->
            DialogHelper.showAlertDialog(activity, message = message)
        }
    }

    private fun giftCardErrorObserver(message: String) {
        activity?.let { activity ->
            DialogHelper.showAlertDialog(activity, getString(BaseR.string.gift_card_error_title), message)
        }
    }

    private fun throttleErrorObserver(exception: ThrottleException) {
        activity?.let { activity ->
            DialogHelper.showAlertDialog(activity, message = getString(BaseR.string.something_went_wrong_try_again))
        }
    }

    private fun discountMessageObserver(code: String?) {
        //display any applied discounts
        binding.discountCode.text = if (code.isNullOrBlank()) {
            binding.discountCode.setTextResourceColor(BaseR.color.cart_discount_color)
            getString(BaseR.string.apply_discount)
        } else {
            binding.discountCode.setTextResourceColor(BaseR.color.cart_discount_color_green)
            getString(BaseR.string.applied_discount_code, code)
        }
    }

    private fun giftCardMessageObserver(giftCardLastCharacters: String?) {
        // Any non-null value, even an empty one, counts as an applied gift card and is formatted
        // into the green applied text.
        binding.giftCardCode.text = if (giftCardLastCharacters != null) {
            binding.giftCardCode.setTextResourceColor(BaseR.color.cart_discount_color_green)
            getString(BaseR.string.applied_gift_card, giftCardLastCharacters)
        } else {
            binding.giftCardCode.setTextResourceColor(BaseR.color.cart_discount_color)
            getString(BaseR.string.apply_gift_card)
        }
    }

    private fun progressObserver(isLoading: Boolean) {
        if (isLoading) {
            binding.progressIndicator.visible()
        } else {
            binding.progressIndicator.gone()
        }
    }

    private fun hasDiscountObserver(hasDiscount: Boolean?) {
        // A null value is treated the same as false.
        if (hasDiscount == true) {
            // Only the strike-through flag changes; the view's other paint flags stay.
            binding.subtotal.paintFlags = binding.subtotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.finalSubtotal.visible()
        } else {
            // Clears only the strike-through bit with and-inv, leaving any other paint flags as
            // they were.
            binding.subtotal.paintFlags = binding.subtotal.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.finalSubtotal.gone()
        }
    }

    private fun finalSubtotalObserver(value: String) {
        binding.finalSubtotal.text = value
    }

    private fun subtotalObserver(value: BigDecimal) {
        // If asCurrency returns null or a blank string, the subtotal view is hidden instead of
        // showing empty text.
        value.asCurrency()
            ?.takeIf { it.isNotBlank() }
            ?.let { subtotal ->
                binding.subtotal.text = subtotal
                binding.subtotal.visible()
            }
            ?: binding.subtotal.gone()
    }

    private fun showQuickUpdate(cartItem: CartItem) {
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // the activity.
        QuickUpdateCartItemDialogFragment.newInstance(cartItem).apply {
            show(this@CartFragment.childFragmentManager, this.tag)
        }
    }

    private fun onProductsChange(products: List<CartItem>) {
        // The adapter gets the list before the placeholder toggle. An empty list still reaches the
        // adapter, and then the placeholder is shown.
        adapter.setProducts(products)

        if (viewsNeedAnimation) {
            viewsNeedAnimation = false
            binding.recyclerView.scheduleLayoutAnimation()
        }

        if (products.isEmpty()) {
            binding.placeholder.visible()
        } else {
            binding.placeholder.gone()
        }
    }

    private fun onItemCountChange(count: Int) {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 3 selects the "other" form and fills in 3.
        binding.itemsCount.text =
                resources.getQuantityString(BaseR.plurals.cart_items_count, count, count)
    }

    override fun onProductVariantClicked(product: Storefront.Product, variantId: String?) {
        // Forwards the adapter's variant tap to the view model unchanged. variantId may be null.
        viewModel.onProductVariantClicked(product, variantId)
    }

}
