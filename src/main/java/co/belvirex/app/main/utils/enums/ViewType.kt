package co.belvirex.app.main.utils.enums

import androidx.fragment.app.Fragment

import co.belvirex.app.account.modules.AccountFragment
import co.belvirex.app.account.utils.listeners.AccountListener
import co.belvirex.app.favorite.modules.favorite.FavoriteFragment
import co.belvirex.app.main.dashboard.DashboardFragment
import co.belvirex.app.main.utils.MenuDestination
import co.belvirex.app.order.modules.myorders.MyOrdersFragment
import co.belvirex.app.storeLocator.modules.storelocator.StoreLocatorFragment
import co.belvirex.app.storeLocator.utils.listeners.StoreLocatorListener

/**
 * How a side-menu entry opens: as a web page, the chat, a fragment in the main container, the
 * store page of the app, or a collection screen.
 */
enum class ViewType {
    WEBVIEW,
    KUSTOMER,
    FRAGMENT,
    INSTALL,
    COLLECTION;

    companion object {

        fun getFragmentType(menuDestination: MenuDestination): FragmentType = when (menuDestination) {
            MenuDestination.SIDE_MENU -> FragmentType.DASHBOARD
            MenuDestination.MY_ACCOUNT -> FragmentType.ACCOUNT
            else -> FragmentType.DEFAULT
        }

        /**
         * The fragment a view entry opens in the main container, or null when its destination has
         * no fragment. The account fragment finds its listener in the host activity itself.
         */
        fun getFragment(
            menuDestination: MenuDestination,
            storeLocatorListener: StoreLocatorListener,
            accountListener: AccountListener
        ): Fragment? = when (menuDestination) {
            MenuDestination.SIDE_MENU -> DashboardFragment()
            MenuDestination.MY_ACCOUNT -> AccountFragment()
            MenuDestination.ORDERS -> MyOrdersFragment()
            MenuDestination.WISH_LIST -> FavoriteFragment()
            MenuDestination.STORE_LOCATOR -> StoreLocatorFragment.newInstance(storeLocatorListener)
            else -> null
        }
    }
}
