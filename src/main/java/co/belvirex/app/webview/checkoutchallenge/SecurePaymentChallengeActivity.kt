package co.belvirex.app.webview.checkoutchallenge

import android.os.Bundle
import co.belvirex.app.webview.R
import co.belvirex.app.webview.WebViewActivity

// We're inheriting from WebViewActivity (which in turn inherits from BaseToolbarActivity) to keep its toolbar display and ux,
// but with a custom implementation of setupUrl that places the challenge fragment into the container
class SecurePaymentChallengeActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, so it follows the toolbar setup and removes the Up arrow from
        // the challenge screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun setupUrl(url: String, headers: HashMap<String, String>) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SecurePaymentChallengeFragment.newInstance(url))
            .commit()
    }

    /**
     * Disable back navigation on secure payment challenge website.
     */
    override fun onBackPressed() {}
}
