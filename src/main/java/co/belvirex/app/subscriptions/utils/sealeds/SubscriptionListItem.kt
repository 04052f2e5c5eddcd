package co.belvirex.app.subscriptions.utils.sealeds

import co.belvirex.app.models.recharge.Subscription

/**
 * A row of the subscriptions list: the header of the active or paused ones, or a subscription.
 */
sealed class SubscriptionListItem {
    data class Header(val isActive: Boolean) : SubscriptionListItem()
    data class Item(val subscription: Subscription) : SubscriptionListItem()
}
