/*
 * Hosts the web checkout by putting a WebCheckoutFragment, built from the given URL and request
 * headers, into the container view.
 */
package co.belvirex.app.webview.webcheckout

import co.belvirex.app.webview.R
import co.belvirex.app.webview.WebViewActivity
import java.util.HashMap

class WebCheckoutActivity : WebViewActivity() {

    override fun setupUrl(url: String, headers: HashMap<String, String>) {
        supportFragmentManager.beginTransaction().replace(
            R.id.container, WebCheckoutFragment.newInstance(url, headers)
        ).commit()
    }
}
