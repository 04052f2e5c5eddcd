package co.belvirex.app.analytics.helpers

import android.content.Intent

/**
 * A link wins over a push payload, and anything else counts as a plain launch.
 */
object AppLauncherSourceHelper : AppLauncherSourceHelperInterface {

    const val DEEP_LINK = "deep_link"
    const val PUSH_NOTIFICATION = "push_notification"
    const val DIRECT = "direct"

    /**
     * Firebase puts this key in the extras of every notification it opens the app with.
     */
    private const val PUSH_MESSAGE_ID_EXTRA = "google.message_id"

    override fun getSource(intent: Intent): String {
        return when {
            intent.data != null -> DEEP_LINK
            intent.extras?.containsKey(PUSH_MESSAGE_ID_EXTRA) == true -> PUSH_NOTIFICATION
            else -> DIRECT
        }
    }
}
