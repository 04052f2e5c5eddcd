/*
 * Hosts a WebView that loads a URL and optional headers taken from its arguments, and leaves
 * navigation decisions to a view model. The view model's observed data drives page loads, activity
 * launches and finishing the host activity, while the fragment only applies them. Camera and
 * microphone requests from a page are answered from permissions already held, or the system is
 * asked first and the stored request is answered when the result comes back. Web storage and
 * cookies are cleared when the fragment is destroyed, and subclasses can react to page starts
 * through onPageStarted.
 */
package co.belvirex.app.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.modules.base.BaseFragment
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.webview.utils.listeners.UpdatePageTitleListener
import kotlinx.android.synthetic.main.fragment_webview.*

open class WebViewFragment : BaseFragment() {

    private var listener: UpdatePageTitleListener? = null
    // Set in onPermissionRequest and read in onRequestPermissionsResult, so only the latest page
    // request is kept; a second request before the result arrives replaces the first, and reading
    // it before any request throws.
    private lateinit var permissionRequest: PermissionRequest

    private val viewModel: WebViewViewModel by lazy {
        ViewModelProvider(this)[WebViewViewModel::class.java]
    }

    // Read from the arguments on every access; it is null when the fragment was created without
    // arguments.
    private val url: String? get() = arguments?.getString(URL_KEY)

    // A missing or non-map value yields no headers.
    private val headers: Map<String, String> get() = (arguments?.getSerializable(HEADERS_KEY) as? Map<String, String>) ?: emptyMap()

    // The key is a literal that must match the one written in newInstance.
    private val showPageTitle: Boolean get() = arguments?.getBoolean("showPageTitle") ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    // Clearing happens after super; removeAllCookies runs asynchronously and its result is
    // ignored.
    override fun onDestroy() {
        super.onDestroy()
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies { }
    }

    // Example: permissions [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] become indexes
    // [0, null], then [CAMERA]. A page request for video and audio then grants only video, unless
    // the microphone was already held.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 1 is the one passed to requestPermissions in onPermissionRequest.
        if (requestCode == 1) {
            grantResults.mapIndexed { index, result ->
                when(result) {
                    PackageManager.PERMISSION_GRANTED -> index
                    else -> null
                }
            }.mapNotNull { index ->
                index?.let { permissions.getOrNull(index) }
            }.run {
                // The page gets the resources it asked for that were held already or allowed now.
                permissionRequest.resources.filter { hasPermission(it) || permissionRequestResourceToManifest(it) in this }
            }.run {
                when(this.isNotEmpty()) {
                    // grant is never called with an empty array: a request with nothing allowed is denied.
                    true -> permissionRequest.grant(this.toTypedArray())
                    false -> permissionRequest.deny()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is null when the host does not implement it, and title updates are then
        // dropped.
        listener = context as? UpdatePageTitleListener
    }

    // Maps a WebView resource to the manifest permission that guards it; any other resource,
    // protected media ID included, gives null.
    private fun permissionRequestResourceToManifest(permission: String): String? {
        return when(permission) {
            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
            else -> null
        }
    }

    private fun setupView() {
        // Show loading indicator
        progressIndicator?.visible()

        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // Kept so the system permission result can answer this same request later.
                permissionRequest = request

                val resources = request.resources

                val permissions = mutableListOf<String>()
                val permissionsRequired = mutableListOf<String>()

                // Resources the app already holds, or protected media IDs, are granted at once
                // unless others go to the system permission dialog, after which all are answered.
                resources.forEach { res ->
                    when(hasPermission(res)) {
                        true -> permissions.add(res)
                        false -> permissionsRequired.add(res)
                    }
                }

                val grantablePermissions = permissions.toTypedArray()
                // Unrecognised resources have no permission to ask for and are left out.
                val requestablePermissions = permissionsRequired.mapNotNull { permissionRequestResourceToManifest(it) }.toTypedArray()

                when {
                    // While anything must be asked for, nothing is granted yet, not even held
                    // resources; onRequestPermissionsResult checks them again and answers for all.
                    // If only unknown resources were missing, the held ones are granted now.
                    requestablePermissions.isNotEmpty() -> requestPermissions(requestablePermissions, 1)
                    grantablePermissions.isNotEmpty() -> request.grant(grantablePermissions)
                    else -> request.deny()
                }
            }

            // Update Header Title
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Titles reach the listener only when the arguments asked for them.
                if (showPageTitle) {
                    listener?.updatePageTitle(title)
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // Returning true stops the WebView from loading the link, and the view model is
                // asked to turn it into an Intent, which arrives later through
                // onStartIntentObserver.
                return viewModel.isNormalWebRequest(url).not().also { requiresIntentHandling ->
                    if(requiresIntentHandling) viewModel.resolveIntent(url)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The subclass hook runs before the loading indicator is shown again.
                onPageStarted(url)
                progressIndicator?.visible()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressIndicator?.gone()
                super.onPageFinished(view, url)
            }

        }

        // Webview Settings
        webView.settings.javaScriptEnabled = true
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.settings.builtInZoomControls = true
        webView.settings.loadWithOverviewMode = true
        // With overview mode, wide pages open zoomed out to fit the screen width.
        webView.settings.useWideViewPort = true
        webView.settings.displayZoomControls = false
        webView.settings.domStorageEnabled = true

        // The page is not loaded here; this fragment loads pages only in
        // loadUrlWithHeadersObserver, in response to the view model.
        viewModel.initialRequest(url, headers)
    }

    open fun onPageStarted(url: String?) {
        // Default implementation does nothing
    }

    private fun setupObservers() {
        setupObserver(viewModel.loadUrlWithHeadersLiveData to ::loadUrlWithHeadersObserver)
        setupObserver(viewModel.intentLiveData to ::onStartIntentObserver)
        setupSingleEventObserver(viewModel.finishActivityLiveData to ::onFinishActivityObserver)
    }

    // Protected media IDs always count as held, unknown resources never do, and all resources
    // report false when there is no base activity context.
    private fun hasPermission(permission: String?): Boolean {
        return baseActivity?.baseContext?.let { context ->
            when (permission) {
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> checkPermission(context, Manifest.permission.RECORD_AUDIO)
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> checkPermission(context, Manifest.permission.CAMERA)
                PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> true
                else -> false
            }
        } ?: false
    }

    private fun checkPermission(context: Context, manifestPermission: String) =
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, manifestPermission)

    private fun loadUrlWithHeadersObserver(urlWithHeaders: Pair<String, Map<String, String>>) {
        val url = urlWithHeaders.first
        val headers = urlWithHeaders.second
        // An empty header map uses the plain loadUrl overload.
        if(headers.isNotEmpty()) webView?.loadUrl(url, headers) else webView?.loadUrl(url)
    }

    private fun onStartIntentObserver(intent: Intent) {
        // The intent is started only when some activity resolves it; otherwise it is dropped
        // without notice.
        context?.packageManager?.takeIf { intent.resolveActivity(it) != null }?.let {
            startActivity(intent)
        }
    }

    private fun onFinishActivityObserver() {
        // Does nothing when the fragment has no base activity.
        baseActivity?.finish()
    }

    companion object {
        const val URL_KEY = "url"
        const val HEADERS_KEY = "headers"

        /**
         * Static factory method to create a new instance of the WebViewFragment.
         * @param url The URL to load in the WebView.
         * @param showPageTitle Whether to show the page title in the header.
         * @param headers The additional HTTP headers to load the URL with.
         * @return A new instance of WebViewFragment.
         */
        fun newInstance(url: String, showPageTitle: Boolean, headers: HashMap<String, String>) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(URL_KEY, url)
                putBoolean("showPageTitle", showPageTitle)
                // HashMap is Serializable, which lets the headers property read it back as a map.
                putSerializable(HEADERS_KEY, headers)
            }
        }
    }

}
