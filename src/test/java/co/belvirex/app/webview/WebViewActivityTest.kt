package co.belvirex.app.webview

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An in-app web page: the url given loads in the page's WebView, and a link the web cannot open
 * goes to the app that handles it.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun thePageLoadsAndAnIntentLinkOpensTheAppThatHandlesIt() {
        val url = "http://" + application.getString(co.belvirex.app.R.string.shopify_domain) + "/pages/about"
        val intent = Intent(application, WebViewActivity::class.java).putExtra("url", url).putExtra("title", "About")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.webView)

        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val link = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent.parseUri(link, Intent.URI_INTENT_SCHEME),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.scanner"; name = "Scan" } }
        )
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.scanner", started.`package`)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
