/*
 * Turns the checkout repository's challenge-URL stream into a one-way "challenge finished" signal
 * for the challenge screen.
 */
package co.belvirex.app.webview.checkoutchallenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface

/**
 * The repository defaults to the CheckoutRepository object; another CheckoutRepositoryInterface
 * can be passed in instead.
 */
class SecurePaymentChallengeViewModel(
    checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository
): ViewModel() {

    /**
     * The mediator stays private, so only the repository source can emit; observers see a
     * read-only LiveData.
     */
    private val challengeFinishedMediatorLiveData = MediatorLiveData<Unit>()
    val challengeFinishedLiveData: LiveData<Unit> = challengeFinishedMediatorLiveData

    init {
        // The challenge counts as finished once the repository no longer holds a challenge url
        challengeFinishedMediatorLiveData.addSource(checkoutRepository.showSecurePaymentChallengeLiveData) { challengeUrl ->
            if (challengeUrl.isNullOrEmpty()) {
                // postValue works from any thread and delivers on the main thread. Several empty
                // URLs posted before delivery coalesce into one emission.
                challengeFinishedMediatorLiveData.postValue(Unit)
            }
        }
    }
}
