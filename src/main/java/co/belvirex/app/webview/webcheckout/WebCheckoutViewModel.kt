/*
 * Uses each starting page URL to decide whether checkout is complete and whether the page's host
 * may set third-party cookies. It signals both through SingleLiveEvent, so each signal is
 * delivered once.
 */
package co.belvirex.app.webview.webcheckout

import androidx.lifecycle.ViewModel
import co.belvirex.app.utils.extensions.containsAny
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.webview.utils.constants.DomainConstants
import java.net.URI

class WebCheckoutViewModel(
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository
) : ViewModel() {

    val checkoutFinishedLiveEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val acceptThirdPartyCookiesLiveEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun onPageStarted(url: String?) {
        // A null URL fires nothing; any URL containing the repository's thanksMessage text fires
        // the finish event.
        if (url?.contains(checkoutRepository.thanksMessage).orFalse()) {
            checkoutFinishedLiveEvent.call()
        }
        url?.apply {
            verifyThirdPartyCookiesAllowed(this)
        }
    }

    private fun verifyThirdPartyCookiesAllowed(url: String) {
        // A malformed URL makes URI throw, and the empty catch swallows it, so no cookie event
        // fires for that page.
        try {
            val domain = URI(url).host
            if (domain.containsAny(*DomainConstants.THIRD_PARTY_COOKIES_DOMAINS_ALLOWED.toTypedArray())) {
                acceptThirdPartyCookiesLiveEvent.call()
            }
        } catch (e: Exception) {
        }
    }
}
