/*
 * Shows a checkout while it is processed and then its outcome. onCreate passes the payment type
 * from the launching intent to ProcessingViewModel and subscribes to its LiveData streams.
 * Checkout state switches the screen between a progress view and a result view with the product
 * list and a continue button. Error events show a dialog and then close with RESULT_CANCELED. A
 * secure payment event opens a challenge activity for a result.
 */
package co.belvirex.app.checkout.modules.processing

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.R as BaseR
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ActivityProcessingBinding
import co.belvirex.app.checkout.modules.checkout.CheckoutActivity
import co.belvirex.app.checkout.utils.adapters.ReviewProductsAdapter
import co.belvirex.app.checkout.utils.enums.CheckoutState
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setDefaultRippleTint
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.DialogHelper
import com.bumptech.glide.Glide
import com.kustomer.kustomersdk.BaseClasses.BaseActivity

class ProcessingActivity : BaseActivity() {

    private lateinit var binding: ActivityProcessingBinding
    /**
     * Built on first access, which is the setup call in onCreate; ViewModelProvider ties the
     * instance to this activity, so it outlives configuration changes.
     */
    private val viewModel: ProcessingViewModel by lazy {
        ViewModelProvider(this).get(ProcessingViewModel::class.java)
    }

    /**
     * Created in setupView, which runs after setupObservers, so it stays null until then.
     */
    private var adapter: ReviewProductsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The safe cast yields null when the extra is missing or is not a PaymentType, and setup
        // then receives null.
        viewModel.setup(intent.getSerializableExtra(CheckoutActivity.PAYMENT_TYPE) as? PaymentType)
        setupObservers()
        setupView()
        setupClicks()
    }

    private fun setupView() {
        adapter = ReviewProductsAdapter(Glide.with(this))
        binding.productsRecyclerView.adapter = adapter
        binding.continueButton.setDefaultRippleTint()
    }

    private fun setupClicks() {
        // Only finishes; the result code was already set by the state that made the button
        // visible.
        binding.continueButton.setSafeOnClickListener {
            finish()
        }
    }

    /**
     * Inside with, this refers to the view model, so the activity is named explicitly as the
     * observer owner.
     */
    private fun setupObservers() = with(viewModel) {
        this@ProcessingActivity.setupObserver(errorLiveEvent to ::errorObserver)
        this@ProcessingActivity.setupObserver(userErrorLiveEvent to ::userErrorObserver)
        this@ProcessingActivity.setupObserver(productsLiveData to ::productsObserver)
        this@ProcessingActivity.setupObserver(checkoutStateLiveData to ::checkoutStateObserver)
        this@ProcessingActivity.setupObserver(
            showSecurePaymentChallengeLiveData to ::nextActionObserver
        )
    }

    /**
     * Both error observers share finishWithError, so dismissing either dialog closes the screen as
     * cancelled.
     */
    private fun errorObserver(messageResource: Int) {
        DialogHelper.showErrorDialog(this, messageResource) {
            finishWithError()
        }
    }

    private fun userErrorObserver(message: String) {
        DialogHelper.showErrorDialog(this, message) {
            finishWithError()
        }
    }

    private fun finishWithError() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The safe call skips the update while the adapter has not been created.
     */
    private fun productsObserver(products: List<CartItem>) {
        adapter?.products = products
    }

    /**
     * PROCESSING shows only the progress bar and texts. COMPLETE and OUT_OF_STOCK both show the
     * icon, list and button and set RESULT_OK, differing only in icon and wording. Any other state
     * leaves the screen unchanged.
     */
    private fun checkoutStateObserver(checkoutState: CheckoutState) {
        when (checkoutState) {
            CheckoutState.PROCESSING -> {
                binding.processingIcon.gone()
                binding.productsRecyclerView.gone()
                binding.progressBar.visible()
                binding.processingTitle.text = getString(BaseR.string.processing_title)
                binding.processingSubtitle.text = getString(BaseR.string.processing_subtitle)
                binding.continueButton.gone()
            }
            CheckoutState.COMPLETE -> {
                binding.processingIcon.visible()
                binding.productsRecyclerView.visible()
                binding.progressBar.gone()
                binding.processingIcon.setImageResource(R.drawable.ic_check)
                binding.processingTitle.text = getString(BaseR.string.checkout_completed_title)
                binding.processingSubtitle.text = getString(BaseR.string.checkout_completed_message)
                binding.continueButton.setText(BaseR.string.continue_shopping)
                binding.continueButton.visible()
                // Set as soon as the state arrives, so leaving by any route after this point
                // reports RESULT_OK.
                setResult(RESULT_OK)
            }
            CheckoutState.OUT_OF_STOCK -> {
                binding.processingIcon.visible()
                binding.productsRecyclerView.visible()
                binding.progressBar.gone()
                binding.processingIcon.setImageResource(R.drawable.ic_warning)
                binding.processingTitle.text = getString(BaseR.string.out_of_stock_title)
                binding.processingSubtitle.text = getString(BaseR.string.out_of_stock_subtitle)
                binding.continueButton.setText(BaseR.string.review_cart)
                binding.continueButton.visible()
                // Same result code as COMPLETE; the caller cannot tell the two apart by the code
                // alone.
                setResult(RESULT_OK)
            }
            else -> {}
        }
    }

    /**
     * The emitted string is passed to the challenge screen as its url extra, together with a
     * localized title.
     */
    private fun nextActionObserver(nextAction: String) {
        val title = getString(BaseR.string.three_d_secure_authentication)
        // If packageName is null, nothing is launched.
        packageName?.let { name ->
            val intent = AddressableActivities.CHECKOUT_CHALLENGE_ACTIVITY
                .getIntentFor(name)
                .apply {
                    putExtra("url", nextAction)
                    putExtra("title", title)
                    putExtra("should_animate", true)
                }

            // 1063: request code for the secure payment challenge
            startActivityForResult(intent, 1063)
            // Called right after the start so the custom enter and exit animations apply to this
            // transition.
            overridePendingTransition(BaseR.anim.enter, BaseR.anim.exit)
        }
    }
}
