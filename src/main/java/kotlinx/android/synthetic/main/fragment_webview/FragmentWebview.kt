// The views of fragment_webview that WebViewFragment reads by id, in place of the
// kotlin-android-extensions plugin (it has no Kotlin 2 build). They are looked up in the
// fragment's view, so they are null while it has none.
package kotlinx.android.synthetic.main.fragment_webview

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import co.belvirex.app.webview.R

val Fragment.webView get() = FragmentViews.find<WebView>(this, R.id.webView)
val Fragment.progressIndicator get() = FragmentViews.find<ProgressBar>(this, R.id.progressIndicator)
