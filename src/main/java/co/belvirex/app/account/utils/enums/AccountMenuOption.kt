package co.belvirex.app.account.utils.enums

import androidx.annotation.StringRes
import co.belvirex.app.R

/**
 * One entry of the My Account menu, shown by its title; what it opens is decided by the view
 * model.
 */
enum class AccountMenuOption(@StringRes val titleRes: Int) {
    MY_ORDERS(R.string.my_orders),
    MY_SUBSCRIPTIONS(R.string.my_subscriptions),
    MY_LOYALTY_REWARDS(R.string.my_loyalty_rewards),
    REFER_FRIEND(R.string.refer_friend)
}
