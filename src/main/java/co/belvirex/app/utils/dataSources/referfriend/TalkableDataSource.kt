package co.belvirex.app.utils.dataSources.referfriend

import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.BelvirexConfiguration
import com.google.gson.Gson

/**
 * Refer a friend through Talkable, on when the app settings enable the "talkable" integration.
 */
object TalkableDataSource : ReferFriendDataSource {

    private const val INTEGRATION_NAME = "talkable"

    override val isEnabled: Boolean
        get() = BelvirexConfiguration.app?.settings?.getIntegrations(Gson())
            ?.firstOrNull { it.name.equals(INTEGRATION_NAME, ignoreCase = true) }?.enabled == true

    override fun setup() {
        BelvirexBaseApplication.instance.setupTalkable()
    }
}
