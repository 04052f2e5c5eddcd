package co.belvirex.app.main.main

import co.belvirex.app.main.utils.MenuDestination

/**
 * The destinations this version of the side menu can open; configured entries leading anywhere
 * else are left out.
 */
val MVP_MENU = listOf(
    MenuDestination.SIDE_MENU,
    MenuDestination.MY_ACCOUNT,
    MenuDestination.ORDERS,
    MenuDestination.WISH_LIST,
    MenuDestination.STORE_LOCATOR,
    MenuDestination.KUSTOMER,
    MenuDestination.INSTALL,
    MenuDestination.COLLECTION,
    MenuDestination.WEBVIEW
)
