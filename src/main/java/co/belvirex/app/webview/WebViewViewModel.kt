/*
 * Decides how a URL given to the web screen is opened and reports the choice through LiveData for
 * the view to observe. initialRequest routes a null or empty URL to finishActivityLiveData. A URL
 * starting with "http", which covers "https", goes to loadUrlWithHeadersLiveData along with its
 * headers. Any other URL is turned into an Intent by IntentProvider and emitted on intentLiveData.
 */
package co.belvirex.app.webview

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.IntentProvider

class WebViewViewModel(
    private val intentProvider: IntentProvider = IntentProvider
) : ViewModel() {

    /**
     * Contains the target request's url and any additional http properties that may be necessary to perform the request
     */
    val loadUrlWithHeadersLiveData = MutableLiveData<Pair<String, Map<String, String>>>()
    val intentLiveData = SingleLiveEvent<Intent?>()
    val finishActivityLiveData = SingleLiveEvent<Unit>()

    fun initialRequest(url: String?, additionalHttpHeaders: Map<String, String>) {
        if (url.isNullOrEmpty()) {
            finishActivityLiveData.call()
            return
        }

        if (isNormalWebRequest(url)) {
            // Setting value directly requires initialRequest to be called on the main thread.
            loadUrlWithHeadersLiveData.value = Pair(url, additionalHttpHeaders)
        } else {
            resolveIntent(url)
        }
    }

    fun isNormalWebRequest(url: String?): Boolean {
        return url?.startsWith("http") == true
    }

    fun resolveIntent(url: String?) {
        intentLiveData.value = createIntent(url)
    }

    private fun createIntent(url: String?): Intent {
        return if (url?.startsWith("intent://") == true) {
            intentProvider.newIntentFromIntentScheme(url)
        } else {
            intentProvider.newViewIntent(url)
        }
    }
}
