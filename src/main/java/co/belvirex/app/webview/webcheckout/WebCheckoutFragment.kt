/*
 * Shows the checkout page in a web view and reacts as each page starts loading. Each started
 * page's URL goes to WebCheckoutViewModel, whose one-shot events either finish the host activity
 * with RESULT_OK or let the web view accept third-party cookies. The observers are registered in
 * onViewCreated, after the base view exists, because the cookie handler finds the web view through
 * requireView.
 */
package co.belvirex.app.webview.webcheckout

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.webview.R
import co.belvirex.app.webview.WebViewFragment
import java.util.HashMap

class WebCheckoutFragment : WebViewFragment() {

    companion object {

        /**
         * The URL and headers are stored in the arguments bundle so they survive fragment
         * recreation; the headers must be Serializable, which HashMap is.
         */
        fun newInstance(
            url: String,
            headers: HashMap<String, String>
        ): WebCheckoutFragment {
            val webCheckoutFragment = WebCheckoutFragment()
            val bundle = Bundle()
            bundle.putString(URL_KEY, url)
            bundle.putSerializable(HEADERS_KEY, headers)
            webCheckoutFragment.arguments = bundle
            return webCheckoutFragment
        }
    }

    /**
     * Resolved on first use and scoped to this fragment, so it persists across configuration
     * changes.
     */
    private val viewModel: WebCheckoutViewModel  by lazy {
        ViewModelProvider(this).get(WebCheckoutViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSingleEventObserver(
            viewModel.checkoutFinishedLiveEvent to ::checkoutFinished
        )
        setupSingleEventObserver(
            viewModel.acceptThirdPartyCookiesLiveEvent to ::acceptThirdPartyCookiesObserver
        )
    }

    /**
     * The activity is null once the fragment is detached, and then no result is set.
     */
    private fun checkoutFinished() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun acceptThirdPartyCookiesObserver() {
        requireView().findViewById<WebView>(R.id.webView)
            .apply {
                CookieManager.getInstance().setAcceptThirdPartyCookies(
                    this,
                    true
                )
            }
    }

    /**
     * The nullable lookup lets a layout without a progress indicator skip showing it.
     */
    override fun onPageStarted(url: String?) {
        viewModel.onPageStarted(url)
        requireView().findViewById<ProgressBar?>(R.id.progressIndicator)?.visible()
    }
}
