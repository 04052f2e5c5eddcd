package co.belvirex.app.utils.helpers

import android.content.Intent
import android.net.Uri

/**
 * Reads the link the app was opened with. A product link is ".../products/<handle>" (a
 * "variant" query parameter picks the variant), a collection link ".../collections/<handle>";
 * a product inside a collection (".../collections/<c>/products/<p>") counts as a product. Any
 * other http(s) link is kept as a URL to show. With a custom scheme the host is read as the first
 * path segment, so "scheme://products/<handle>" is a product link too.
 */
class DeepLinkHelper(intent: Intent) {

    private val uri: Uri? = intent.data

    private val segments: List<String> = uri?.let {
        if (isWebScheme(it)) it.pathSegments else listOfNotNull(it.host) + it.pathSegments
    }.orEmpty()

    val productHandle: String? = handleAfter(PRODUCTS_SEGMENT)

    val productVariant: String? = productHandle?.let {
        uri?.getQueryParameter(VARIANT_PARAMETER)?.takeIf { variant -> variant.isNotBlank() }
    }

    val collectionHandle: String? = if (productHandle == null) handleAfter(COLLECTIONS_SEGMENT) else null

    val isProduct: Boolean = productHandle != null

    val isCollection: Boolean = collectionHandle != null

    val url: String? = uri?.takeIf { isWebScheme(it) && !it.host.isNullOrBlank() }?.toString()

    /**
     * A web link that is neither a product nor a collection.
     */
    val isValidUrl: Boolean = url != null && !isProduct && !isCollection

    private fun handleAfter(segment: String): String? {
        val index = segments.indexOfFirst { it.equals(segment, ignoreCase = true) }
        return segments.getOrNull(index + 1)?.takeIf { index >= 0 && it.isNotBlank() }
    }

    private fun isWebScheme(uri: Uri) = uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)

    companion object {
        private const val PRODUCTS_SEGMENT = "products"
        private const val COLLECTIONS_SEGMENT = "collections"
        private const val VARIANT_PARAMETER = "variant"
    }
}
