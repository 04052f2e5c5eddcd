/*
 * Shows the secure payment challenge page through the base web view fragment. It closes the host
 * activity with RESULT_OK once the view model reports the challenge finished. Only the URL is
 * passed as an argument, so no headers or page-title flag reach this fragment.
 */
package co.belvirex.app.webview.checkoutchallenge

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.webview.R
import co.belvirex.app.webview.WebViewFragment

class SecurePaymentChallengeFragment: WebViewFragment() {

    /**
     * Being lazy, the view model is first created in onViewCreated, after the fragment is
     * attached.
     */
    private val viewModel: SecurePaymentChallengeViewModel by lazy { getViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the current view, so a recreated
        // view does not stack observers.
        viewModel.challengeFinishedLiveData.observe(viewLifecycleOwner, Observer {
            // If the fragment is already detached, activity is null and the signal is ignored.
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        })
    }

    override fun onPageStarted(url: String?) {
        // The nullable lookup means a layout without progressIndicator is skipped rather than
        // crashing.
        requireView().findViewById<ProgressBar?>(R.id.progressIndicator)?.visible()
    }

    companion object {
        fun newInstance(url: String): SecurePaymentChallengeFragment {
            return SecurePaymentChallengeFragment().apply {
                arguments = Bundle().apply {
                    putString(URL_KEY, url)
                }
            }
        }
    }
}
