/*
 * Collects a payment card into the shared checkout view model and closes once that view model
 * reports the card saved. A tap on Save passes the three field texts to saveCard as typed. The
 * shared checkout observers are wired with no adapter, since this screen has no list of rows.
 */
package co.belvirex.app.checkout.modules.checkout

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.R as BaseR
import co.belvirex.app.checkout.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * The card to pay with: number, expiry (MM/YY) and CVV. Save keeps it for the order and closes.
 */
class CreditCardActivity : BaseToolbarActivity() {

    private val viewModel: CheckoutViewModel by lazy { getViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), BaseR.string.checkout_card)
        CheckoutActivity.setupObservers(this, viewModel, null)
        // The screen closes only on the saved event and not on the tap itself, so a save that
        // never reports success leaves the form open.
        setupSingleEventObserver(viewModel.savedLiveEvent to { finish() })
        findViewById<View>(R.id.continueButton).setSafeOnClickListener {
            viewModel.saveCard(text(R.id.cc_card), text(R.id.cc_exp), text(R.id.cc_ccv))
        }
    }

    /**
     * Reads the field's current text at tap time, untrimmed; an empty field gives an empty string.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString()
}
