/*
 * Shows the checkout as rows in a RecyclerView plus a shipping-rate spinner, both fed by
 * CheckoutViewModel's LiveData, and hands every edit to the view model or to another screen.
 * onCreate wires the list, the spinner listener and the observers, then starts the checkout once.
 * Each onResume rebuilds the rows. Sign-in and review are started for a result and carry the
 * payment type.
 */
package co.belvirex.app.checkout.modules.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R as BaseR
import co.belvirex.app.address.modules.address.AddressActivity
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.utils.adapters.CheckoutAdapter
import co.belvirex.app.checkout.utils.adapters.ShippingRateAdapter
import co.belvirex.app.checkout.utils.listeners.CreditCardListener
import co.belvirex.app.checkout.utils.listeners.SelectedStoreListener
import co.belvirex.app.checkout.utils.listeners.SessionListener
import co.belvirex.app.checkout.utils.listeners.ShippingListener
import co.belvirex.app.checkout.utils.listeners.SummaryListener
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.DialogHelper

/**
 * The native checkout (CHECKOUT_ACTIVITY, extra "paymentType"): the customer, the shipping address
 * and rate, the card and billing address, the payment type and the summary with its note. Review
 * goes on to the review screen, which places the order; a placed order ends this screen with OK.
 */
class CheckoutActivity : BaseToolbarActivity(), SessionListener, ShippingListener, CreditCardListener,
    SummaryListener, SelectedStoreListener {

    private val viewModel: CheckoutViewModel by lazy { getViewModel() }
    /**
     * The activity fills all five constructor arguments itself, since it implements all five
     * listener interfaces.
     */
    private val adapter by lazy { CheckoutAdapter(this, this, this, this, this) }
    /**
     * Lazy, so the lookup happens on first use, which comes after setContentView in onCreate. An
     * earlier lookup would find nothing.
     */
    private val spinner by lazy { findViewById<Spinner>(R.id.shippingRateSpinner) }
    /**
     * Holds the rates now in the spinner's adapter, and spinner positions index into it. It starts
     * empty, so an empty first list matches it and no adapter is set.
     */
    private var shownRates: List<ShippingRate> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), BaseR.string.checkout)
        // as? leaves paymentType null when the extra is absent or is not a PaymentType. In that
        // case the view model builds no payment row.
        viewModel.paymentType = intent.getSerializableExtra(PAYMENT_TYPE) as? PaymentType
        findViewById<RecyclerView>(R.id.checkoutRecyclerView).adapter = adapter
        findViewById<View>(R.id.shipToStoreTitle).setSafeOnClickListener { onSelectedStoreClicked() }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull ignores a position outside shownRates. Re-selecting the rate the
                // checkout already has sends nothing, because onShippingRateSelected returns on an
                // equal handle.
                shownRates.getOrNull(position)?.let(viewModel::onShippingRateSelected)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        setupObservers(this, viewModel, adapter)
        setupObserver(viewModel.shippingRatesLiveData to ::shippingRatesObserver)
        // Runs only on a fresh start. A recreated activity, which has savedInstanceState, does not
        // fetch or update the checkout again.
        if (savedInstanceState == null) viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate. shipToStore does nothing while the checkout is null, so
        // a store picked before the checkout loads is applied on a later resume.
        viewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_checkout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId != R.id.continueButton) return super.onOptionsItemSelected(item)
        open(Intent(this, ReviewOrderActivity::class.java), REVIEW_REQUEST_CODE)
        return true
    }

    /**
     * The spinner lists the shop's rates for the address; a new list selects the checkout's rate,
     * or else the first, which the checkout then takes.
     */
    private fun shippingRatesObserver(rates: List<ShippingRate>) {
        spinner.setVisible(rates.isNotEmpty())
        // Lists are compared by their handles in order. A repeated [standard, express] keeps the
        // adapter and selection, while [express, standard] rebuilds both.
        if (rates.map { it.handle } == shownRates.map { it.handle }) return
        shownRates = rates
        spinner.adapter = ShippingRateAdapter(rates, this)
        // indexOfFirst gives -1 when the checkout's handle is null or not in the list. Example:
        // for rates [a, b, c], handle b selects 1, and no handle selects 0.
        spinner.setSelection(rates.indexOfFirst { it.handle == viewModel.selectedShippingRateHandle }.coerceAtLeast(0))
    }

    override fun onSignInClicked() {
        open(AddressableActivities.USER_AUTHENTICATION_ACTIVITY.getIntentFor(packageName), SIGN_IN_REQUEST_CODE)
    }

    override fun onShippingAddressClicked() {
        startActivity(Intent(this, AddressActivity::class.java))
    }

    override fun onShippingMethodClicked() {
        spinner.performClick()
    }

    override fun paymentLayoutClick() {
        startActivity(Intent(this, CreditCardActivity::class.java))
    }

    override fun billingAddressLayoutClick() {
        startActivity(Intent(this, AddressActivity::class.java).putExtra(AddressActivity.IS_BILLING, true))
    }

    override fun onNotesClicked() {
        startActivity(Intent(this, NotesActivity::class.java))
    }

    /**
     * The store locator's pick-up screen; the picked store shows on return (onResume).
     */
    override fun onSelectedStoreClicked() {
        startActivity(AddressableActivities.STORE_LOCATOR_ACTIVITY.getIntentFor(packageName))
    }

    private fun open(intent: Intent, requestCode: Int) {
        // Every screen opened here gets the payment type this screen was started with, which may
        // be null.
        startActivityForResult(intent.putExtra(PAYMENT_TYPE, viewModel.paymentType), requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled sign-in or review, leaves the screen as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            SIGN_IN_REQUEST_CODE -> viewModel.onSignedIn()
            REVIEW_REQUEST_CODE -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        const val PAYMENT_TYPE = "paymentType"
        private const val SIGN_IN_REQUEST_CODE = 1081
        private const val REVIEW_REQUEST_CODE = 1082

        /**
         * The rows, the progress bar and the error dialog of a checkout screen.
         */
        internal fun setupObservers(activity: BaseToolbarActivity, viewModel: CheckoutViewModel, adapter: CheckoutAdapter?) {
            // adapter may be null, so a screen without the rows list still gets the loading and
            // error observers.
            adapter?.let { activity.setupObserver(viewModel.itemsLiveData to { items -> it.items = items }) }
            activity.setupObserver(viewModel.loadingLiveData to { loading ->
                activity.findViewById<View>(R.id.progressIndicator)?.setVisible(loading)
            })
            activity.setupObserver(viewModel.errorLiveEvent to { message -> DialogHelper.showErrorDialog(activity, message) })
        }
    }
}
