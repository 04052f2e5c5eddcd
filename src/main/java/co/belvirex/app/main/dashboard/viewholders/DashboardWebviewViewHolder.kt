/*
 * Shows a block's web page inside a dashboard item. On each block change it enables JavaScript and
 * DOM storage, sets a plain WebViewClient so navigation stays inside the view rather than opening
 * a browser, and loads the block's URL.
 */
package co.belvirex.app.main.dashboard.viewholders

import android.view.ViewGroup
import android.webkit.WebViewClient
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardWebviewBinding
import co.belvirex.app.models.settings.SettingsBlock

class DashboardWebviewViewHolder(parent: ViewGroup) : BlockViewHolder(parent, R.layout.item_dashboard_webview) {

    private val binding: ItemDashboardWebviewBinding = ItemDashboardWebviewBinding.bind(itemView)

    override fun onBlockChange(block: SettingsBlock) {
        binding.apply {
            with(webview) {
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                webViewClient = WebViewClient()
                loadUrl(block.webviewUrl)
            }
        }
    }
}
