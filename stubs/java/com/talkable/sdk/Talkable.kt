// Stand-in for the Talkable SDK's Talkable (com.github.talkable:android-sdk is not served).
package com.talkable.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import com.talkable.sdk.interfaces.TalkableCallback
import com.talkable.sdk.models.AffiliateMember
import java.security.SecureRandom
import kotlin.concurrent.thread

/**
 * Holds the application the referral offers are shown for, counts the tracked app opens, and
 * issues each advocate's offer code, kept on the device in place of Talkable's server.
 */
object Talkable {

    private const val OFFERS = "talkable_offers"
    private const val SHORT_CODE_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    private const val SHORT_CODE_LENGTH = 6

    private val random = SecureRandom()

    internal var application: Application? = null
        private set

    /** App opens tracked since the process started; Talkable would report each one. */
    var trackedAppOpens: Int = 0
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun trackAppOpen(activity: Activity) {
        if (application == null) initialize(activity.application)
        trackedAppOpens++
    }

    /**
     * Answers on a background thread, as the SDK does. The first load for an advocate's email
     * issues a new short code; later loads for the same advocate give that code again.
     */
    @JvmStatic
    fun loadOffer(origin: AffiliateMember, callback: TalkableCallback<String, TalkableOfferLoadException>) {
        val application = application
        val email = origin.email?.trim()?.lowercase()
        thread {
            when {
                application == null -> callback.onError(TalkableOfferLoadException("Talkable is not initialized"))
                email.isNullOrEmpty() -> callback.onError(TalkableOfferLoadException("The advocate has no email"))
                else -> callback.onSuccess(offerCode(application, email))
            }
        }
    }

    @Synchronized
    private fun offerCode(application: Application, email: String): String {
        val offers = application.getSharedPreferences(OFFERS, Context.MODE_PRIVATE)
        offers.getString(email, null)?.let { return it }
        var code: String
        do {
            code = (1..SHORT_CODE_LENGTH).map { SHORT_CODE_CHARACTERS[random.nextInt(SHORT_CODE_CHARACTERS.length)] }
                .joinToString("")
        } while (offers.all.containsValue(code))
        offers.edit().putString(email, code).apply()
        return code
    }
}
