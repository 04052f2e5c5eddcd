package co.belvirex.app.cart.modules.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.cart.R
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.updateBackgroundColor
import co.belvirex.app.utils.extensions.updateToolbarItemsColor
import co.belvirex.app.webview.webcheckout.WebCheckoutActivity

/**
 * The cart screen (CART_ACTIVITY): hosts the cart and listens to it. Continue shopping closes it;
 * the checkout opens the checkout's web page, and a placed order empties the cart.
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
        if (requestCode == WEB_CHECKOUT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.webCheckoutCompleted()
        }
    }

    private companion object {
        const val WEB_CHECKOUT_REQUEST_CODE = 1071
    }
}
