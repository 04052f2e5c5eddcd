/*
 * Opens the in-app web view with a URL, a title and a show-page-title flag. A null title or URL is
 * still written as an extra.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.app.utils.enums.AddressableActivities

object WebViewNavigator {
    fun openWebViewActivity(context: Context, title: String?, url: String?, showPageTitle: Boolean) {
        val intent = AddressableActivities.WEBVIEW_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("url", url)
            putExtra("title", title)
            putExtra("showPageTitle", showPageTitle)
        }

        context.startActivity(intent)
    }
}
