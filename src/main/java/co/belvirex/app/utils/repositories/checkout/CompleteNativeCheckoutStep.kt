package co.belvirex.app.utils.repositories.checkout

/**
 * Told where the card payment stands: the URL of the bank's challenge (3-D Secure) the customer
 * must pass while the payment waits on it, and null once the payment no longer waits.
 */
internal object CompleteNativeCheckoutStep : Function1<String?, Unit> {
    override fun invoke(nextActionUrl: String?) {
        CheckoutRepository.showSecurePaymentChallengeLiveData.postValue(nextActionUrl)
    }
}
