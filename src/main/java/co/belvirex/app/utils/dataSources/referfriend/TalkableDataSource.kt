/*
 * Runs the refer-a-friend programme through the Talkable SDK. The integration setting switches it
 * on, the application sets up the SDK, and offer codes are loaded for an advocate.
 */
package co.belvirex.app.utils.dataSources.referfriend

import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.enums.IntegrationsValues
import com.talkable.sdk.Talkable
import com.talkable.sdk.TalkableOfferLoadException
import com.talkable.sdk.interfaces.TalkableCallback
import com.talkable.sdk.models.AffiliateMember

/**
 * Refer a friend through Talkable, on when the app settings enable the "talkable" integration.
 */
object TalkableDataSource : ReferFriendDataSource {

    /**
     * Read anew on each access; no integration counts as off.
     */
    override val isEnabled: Boolean
        get() = IntegrationsValues.getIntegration(IntegrationsValues.TALKABLE)?.enabled == true

    override fun setup() {
        BelvirexBaseApplication.instance.setupTalkable()
    }

    override fun loadOfferCode(email: String?, success: (String) -> Unit, failure: (Exception) -> Unit) {
        // The SDK's callbacks are forwarded as they are, on whatever thread it calls them. A null
        // email goes into the AffiliateMember unchanged.
        Talkable.loadOffer(AffiliateMember(email), object : TalkableCallback<String, TalkableOfferLoadException> {
            override fun onSuccess(result: String) = success(result)

            override fun onError(error: TalkableOfferLoadException) = failure(error)
        })
    }
}
