package co.belvirex.app.utils.pokos

import android.content.Intent
import android.net.Uri

/**
 * Builds intents, so view models can be tested without the framework building them.
 */
object IntentProvider {

    fun newIntent(): Intent = Intent()

    /**
     * An intent that opens the URL in whichever app handles it.
     */
    fun newViewIntent(url: String?): Intent = Intent(Intent.ACTION_VIEW, url?.let { Uri.parse(it) })

    /**
     * The intent an "intent://" URL describes.
     */
    fun newIntentFromIntentScheme(url: String): Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
}
