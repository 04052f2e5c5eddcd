/*
 * Starts WebCheckoutActivity on a checkout url with a customer access token header and checks that
 * the header reached the WebView's load. It then reports a page start at the checkout's thank_you
 * path through the installed WebViewClient and expects the activity to finish with RESULT_OK.
 */
package co.belvirex.app.webview.webcheckout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import co.belvirex.app.webview.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web checkout loads with its headers and closes with RESULT_OK once the thank-you page starts.
 */
@RunWith(RobolectricTestRunner::class)
class WebCheckoutActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun theThankYouPageFinishesTheCheckoutWithOk() {
        val shop = "http://" + application.getString(co.belvirex.app.R.string.shopify_domain)
        val headers = hashMapOf("X-Shopify-Customer-Access-Token" to "token")
        val intent = Intent(application, WebCheckoutActivity::class.java)
            .putExtra("url", "$shop/checkouts/c1").putExtra("headers", headers)
        val activity = Robolectric.buildActivity(WebCheckoutActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // R here is co.belvirex.app.webview.R, imported above, while the domain string comes from
        // co.belvirex.app.R.
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(headers, shadowOf(webView).lastAdditionalHttpHeaders)

        // The page start is reported straight to the activity's client, with no favicon. The
        // thank_you url under the checkout's path is what the test expects to end the checkout.
        shadowOf(webView).webViewClient.onPageStarted(webView, "$shop/checkouts/c1/thank_you", null)
        // Idling lets any finish or result posted by the client run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
