package co.belvirex.app.utils.dataSources.referfriend

/**
 * A refer-a-friend programme the app can run.
 */
interface ReferFriendDataSource {
    val isEnabled: Boolean

    /**
     * Sets the programme up for the app; called at start-up when it is enabled.
     */
    fun setup()

    /**
     * The code of the referral offer of the advocate with that email. The callbacks may run off
     * the main thread.
     */
    fun loadOfferCode(email: String?, success: (String) -> Unit, failure: (Exception) -> Unit)
}
