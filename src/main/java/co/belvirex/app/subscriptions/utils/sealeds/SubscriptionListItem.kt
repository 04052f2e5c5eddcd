package co.belvirex.app.subscriptions.utils.sealeds

import co.belvirex.app.models.recharge.Subscription

/**
 * A row of the subscriptions list: the header of the active or the paused ones, or a
 * subscription.
 */
sealed class SubscriptionListItem(val viewType: Int) {
    data class Header(val isActive: Boolean) : SubscriptionListItem(HEADER)
    data class Item(val subscription: Subscription) : SubscriptionListItem(ITEM)

    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
