package co.belvirex.app.cart.modules.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.cart.R
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.updateBackgroundColor
import co.belvirex.app.utils.extensions.updateToolbarItemsColor
import co.belvirex.app.webview.webcheckout.WebCheckoutActivity

/**
 * The cart screen (CART_ACTIVITY): hosts the cart and listens to it. Continue shopping closes it;
 * the checkout opens the checkout's web page, or the native checkout (after the sign-in) where a
 * payment type chooses it; a placed order empties the cart. Opened with a "paymentType" (the
 * abandoned checkout), it goes on to that checkout.
 */
class CartActivity : CartBaseActivity() {

    /**
     * The fragment's view model too: the fragment asks its activity for it.
     */
    private val viewModel: CartViewModel by lazy { getViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setupToolbar(this, co.belvirex.app.R.string.cart)
            updateToolbarItemsColor()
            updateBackgroundColor()
        }

        // The cart tells this screen when the shopper goes on shopping, also once recreated.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> (fragment as? CartFragment)?.listener = this }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, CartFragment()).commit()
        }
        setupObserver(viewModel.webCheckoutLiveEvent to ::openWebCheckout)
        setupObserver(viewModel.nativeCheckoutLiveEvent to { open(AddressableActivities.CHECKOUT_ACTIVITY, it, NATIVE_CHECKOUT_REQUEST_CODE) })
        setupObserver(viewModel.signInForCheckoutLiveEvent to { open(AddressableActivities.USER_AUTHENTICATION_ACTIVITY, it, SIGN_IN_REQUEST_CODE) })
        viewModel.paymentType = intent.getSerializableExtra(PAYMENT_TYPE) as? PaymentType
        if (savedInstanceState == null && viewModel.paymentType != null) viewModel.checkout()
    }

    private fun open(activity: AddressableActivities, paymentType: PaymentType, requestCode: Int) {
        startActivityForResult(activity.getIntentFor(packageName).putExtra(PAYMENT_TYPE, paymentType), requestCode)
    }

    override fun closeCart() {
        finish()
    }

    private fun openWebCheckout(webCheckout: Pair<String, HashMap<String, String>>) {
        val intent = Intent(this, WebCheckoutActivity::class.java)
            .putExtra("url", webCheckout.first)
            .putExtra("headers", webCheckout.second)
        startActivityForResult(intent, WEB_CHECKOUT_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            WEB_CHECKOUT_REQUEST_CODE -> viewModel.webCheckoutCompleted()
            SIGN_IN_REQUEST_CODE -> viewModel.signedIn(data?.getSerializableExtra(PAYMENT_TYPE) as? PaymentType)
        }
    }

    private companion object {
        const val WEB_CHECKOUT_REQUEST_CODE = 1071
        const val SIGN_IN_REQUEST_CODE = 1072
        const val NATIVE_CHECKOUT_REQUEST_CODE = 1073
        const val PAYMENT_TYPE = "paymentType"
    }
}
