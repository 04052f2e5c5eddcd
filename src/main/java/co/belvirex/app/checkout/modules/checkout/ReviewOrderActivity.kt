/*
 * Lists the checkout rows through CheckoutAdapter, with this activity serving as every row
 * listener, and refreshes the shared view model on each resume. The payment type arrives in the
 * intent, is stored on the view model and is forwarded from there to ProcessingActivity. Only a
 * RESULT_OK from that screen is passed back to the caller. Any row tap finishes without setting a
 * result, so the caller receives a cancel.
 */
package co.belvirex.app.checkout.modules.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R as BaseR
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.modules.processing.ProcessingActivity
import co.belvirex.app.checkout.utils.adapters.CheckoutAdapter
import co.belvirex.app.checkout.utils.listeners.CreditCardListener
import co.belvirex.app.checkout.utils.listeners.SelectedStoreListener
import co.belvirex.app.checkout.utils.listeners.SessionListener
import co.belvirex.app.checkout.utils.listeners.ShippingListener
import co.belvirex.app.checkout.utils.listeners.SummaryListener
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * The checkout's rows once more before Place order, which starts the processing screen with the
 * payment type; a placed order ends this screen with OK. A tap on a row goes back to the form.
 */
class ReviewOrderActivity : BaseToolbarActivity(), SessionListener, ShippingListener, CreditCardListener,
    SummaryListener, SelectedStoreListener {

    private val viewModel: CheckoutViewModel by lazy { getViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_order)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), BaseR.string.checkout_review_order)
        // A missing extra or one of another type gives null through the safe cast, and that null
        // is forwarded to processing as it is.
        viewModel.paymentType = intent.getSerializableExtra(CheckoutActivity.PAYMENT_TYPE) as? PaymentType
        // The same object fills all five listener slots.
        val adapter = CheckoutAdapter(this, this, this, this, this)
        findViewById<RecyclerView>(R.id.checkoutRecyclerView).adapter = adapter
        CheckoutActivity.setupObservers(this, viewModel, adapter)
        findViewById<View>(R.id.submitOrder).setSafeOnClickListener {
            val intent = Intent(this, ProcessingActivity::class.java)
                .putExtra(CheckoutActivity.PAYMENT_TYPE, viewModel.paymentType)
            // Started for a result so that a placed order can also end this screen.
            startActivityForResult(intent, PROCESSING_REQUEST_CODE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first and the return from processing, so the rows
        // follow the current checkout.
        viewModel.refresh()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel from processing, leaves this screen open so the order
        // can be placed again.
        if (requestCode == PROCESSING_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Passes RESULT_OK on to whichever screen started this one.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * None of these taps sets a result, so the caller sees RESULT_CANCELED.
     */
    override fun onSignInClicked() = finish()
    override fun onShippingAddressClicked() = finish()
    override fun onShippingMethodClicked() = finish()
    override fun paymentLayoutClick() = finish()
    override fun billingAddressLayoutClick() = finish()
    override fun onNotesClicked() = finish()
    override fun onSelectedStoreClicked() = finish()

    private companion object {
        // Matched in onActivityResult; it only has to differ from this activity's other request
        // codes.
        const val PROCESSING_REQUEST_CODE = 1083
    }
}
