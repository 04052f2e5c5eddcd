/*
 * Hosts a web page fragment under a toolbar, configured entirely from intent extras: "url" picks
 * the page, "headers" adds HTTP headers, "title" seeds the toolbar, "showPageTitle" goes to the
 * fragment and "should_animate" enables an exit transition. onCreate inflates the layout, then
 * setupView calls the open setupUrl before styling the toolbar. The fragment can later retitle the
 * toolbar through updatePageTitle.
 */
package co.belvirex.app.webview

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.setupToolbarTitle
import co.belvirex.app.utils.extensions.updateBackgroundColor
import co.belvirex.app.utils.extensions.updateToolbarItemsColor
import co.belvirex.app.webview.utils.listeners.UpdatePageTitleListener

open class WebViewActivity : BaseToolbarActivity(), UpdatePageTitleListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        setupView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition override follows the finish triggered by the back press, so it applies to
        // this activity's exit.
        verifyTransitionAnimation()
    }

    override fun onHomeClicked() {
        finish()
        verifyTransitionAnimation()
    }

    override fun updatePageTitle(title: String?) {
        setupToolbarTitle(title)
    }

    private fun setupView() {
        // A missing "headers" extra, or one that is not a HashMap, falls back to an empty map, so
        // setupUrl always gets a map.
        val headers = intent.getSerializableExtra("headers") as? HashMap<String, String> ?: HashMap()
        // Without a "url" extra no fragment is placed in the container, but the toolbar is still
        // set up.
        intent.getStringExtra("url")?.let {
            setupUrl(it, headers)
        }

        findViewById<Toolbar>(R.id.toolbar).apply {
            this@WebViewActivity.setupToolbar(this, intent.getStringExtra("title"))
            updateToolbarItemsColor()
            updateBackgroundColor()
        }
    }

    open fun setupUrl(url: String, headers: HashMap<String, String>) {
        val webViewFragment = WebViewFragment.newInstance(url, intent.getBooleanExtra("showPageTitle", false), headers)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, webViewFragment).commit()
    }

    private fun verifyTransitionAnimation() {
        // The extra defaults to false, so the custom exit animation runs only when the caller
        // asked for it.
        if (intent.getBooleanExtra("should_animate", false)) {
            overridePendingTransition(co.belvirex.app.R.anim.left_to_right, co.belvirex.app.R.anim.right_to_left)
        }
    }
}
