package co.belvirex.app.main.utils

/**
 * Where a side-menu entry leads. View entries name their screen in destination (asString);
 * collection, install and web entries are told apart by their type alone.
 */
enum class MenuDestination(val asString: String) {
    SIDE_MENU("side_menu"),
    MY_ACCOUNT("my_account"),
    ORDERS("orders"),
    WISH_LIST("wish_list"),
    STORE_LOCATOR("store_locator"),
    KUSTOMER("kustomer"),
    INSTALL("install"),
    COLLECTION("collection"),
    WEBVIEW("webview"),
    UNKNOWN("");

    companion object {
        private const val VIEW = "view"

        private val views = listOf(SIDE_MENU, MY_ACCOUNT, ORDERS, WISH_LIST, STORE_LOCATOR, KUSTOMER)

        /**
         * A view entry whose destination names no known screen is UNKNOWN; any type other than
         * view, collection or install is a web page.
         */
        fun fromString(type: String?, destination: String?): MenuDestination = when (type) {
            INSTALL.asString -> INSTALL
            COLLECTION.asString -> COLLECTION
            VIEW -> views.firstOrNull { it.asString == destination } ?: UNKNOWN
            else -> WEBVIEW
        }
    }
}
