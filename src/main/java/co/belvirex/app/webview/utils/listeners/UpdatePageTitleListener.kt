package co.belvirex.app.webview.utils.listeners

/**
 * Implemented by a screen that shows the title of the web page its fragment has loaded.
 */
interface UpdatePageTitleListener {
    fun updatePageTitle(title: String?)
}
