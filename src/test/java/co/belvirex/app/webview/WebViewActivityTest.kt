/*
 * Drives WebViewActivity under Robolectric. The activity is built from an intent with url,
 * optional title and headers extras, and the main looper is idled so the load happens. The shadow
 * WebView then reports the last loaded url and headers. Link handling and permission prompts are
 * exercised by calling the activity's installed WebViewClient and WebChromeClient directly.
 * PageRequest captures the answers a page receives. The open helper builds a fresh activity for
 * the shared url with any extras a test adds.
 */
package co.belvirex.app.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An in-app web page: the url given loads in the page's WebView with the headers given, a link the
 * web cannot open goes to the app that handles it, and the page's camera or microphone request is
 * answered with what the shopper allows.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun thePageLoadsAndAnIntentLinkOpensTheAppThatHandlesIt() {
        // This is built the same way as the url property below.
        val url = "http://" + application.getString(co.belvirex.app.R.string.shopify_domain) + "/pages/about"
        val intent = Intent(application, WebViewActivity::class.java).putExtra("url", url).putExtra("title", "About")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.webView)

        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // An intent: link names its target package. The ResolveInfo registered below makes the
        // package manager resolve this parsed intent to com.example.scanner, so there is an app to
        // hand it to.
        val link = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent.parseUri(link, Intent.URI_INTENT_SCHEME),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.scanner"; name = "Scan" } }
        )
        // A hand-built request for the link, made as a main-frame GET with a user gesture.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the WebView does not load the link itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        shadowOf(Looper.getMainLooper()).idle()

        // The started activity targets the link's package, and the WebView still shows the
        // original page.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.scanner", started.`package`)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun thePageLoadsWithTheHeadersItWasStartedWith() {
        val headers = hashMapOf("X-Shopify-Customer-Access-Token" to "token")
        // open adds the url extra after these extras, so only the headers come from this intent.
        val (_, webView) = open(Intent().putExtra("headers", headers))

        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The headers reach the WebView as the additional HTTP headers of the load.
        assertEquals(headers, shadowOf(webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun aPageGetsTheCameraTheShopperAllowsWithTheMicrophoneHeldOnceAnswered() {
        // Only the microphone is granted ahead of time, so only CAMERA should be asked of the
        // shopper.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (activity, webView) = open(Intent())
        val request = PageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        shadowOf(webView).webChromeClient.onPermissionRequest(request)

        // lastRequestedPermission holds the runtime request the activity made, with its request
        // code, so the answer can be replayed below.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Nothing is granted while the shopper's answer is still pending.
        assertEquals(emptyList<List<String>>(), request.granted)
        // Replaying a granted camera answer lets the whole request be granted in one call,
        // covering both resources.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)), request.granted)
        assertFalse(request.denied)
    }

    @Test
    fun aPageIsDeniedWhatTheShopperRefusesAndWhatNoPermissionCovers() {
        val (activity, webView) = open(Intent())
        // This request asks only for the camera, so a denial of CAMERA leaves nothing to grant.
        val camera = PageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        shadowOf(webView).webChromeClient.onPermissionRequest(camera)
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(camera.denied)

        // The test expects a MIDI sysex request, which no Android permission covers, to be denied.
        val midi = PageRequest(PermissionRequest.RESOURCE_MIDI_SYSEX)
        shadowOf(webView).webChromeClient.onPermissionRequest(midi)
        assertTrue(midi.denied)
        // Concatenating both lists shows that neither request received any grant.
        assertEquals(emptyList<List<String>>(), camera.granted + midi.granted)
    }

    private val url get() = "http://" + application.getString(co.belvirex.app.R.string.shopify_domain) + "/pages/about"

    /** The page at [url] opened with the extras of [extras]. */
    private fun open(extras: Intent): Pair<Activity, WebView> {
        // The url is put after the caller's extras, so it overrides any url in them.
        val intent = Intent(application, WebViewActivity::class.java).putExtras(extras).putExtra("url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // findViewById is inferred as WebView from the Pair's declared type.
        return activity to activity.findViewById(R.id.webView)
    }

    /** A page's request for resources, which keeps the answers it gets. */
    private class PageRequest(private vararg val asked: String) : PermissionRequest() {
        val granted = ArrayList<List<String>>()
        var denied = false
        override fun getOrigin(): Uri = Uri.parse("http://127.0.0.1")
        override fun getResources(): Array<String> = arrayOf(*asked)
        override fun grant(resources: Array<String>) { granted += resources.toList() }
        override fun deny() { denied = true }
    }
}
