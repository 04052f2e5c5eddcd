package co.belvirex.app.utils.adapterPatterns.cancellableRequest

import com.shopify.buy3.QueryGraphCall

/**
 * Lets a Shopify query call be cancelled as a [CancellableRequest]. A cancelled call delivers no
 * result.
 */
class CancellableQueryGraphCallAdapter(private val query: QueryGraphCall) : CancellableRequest {
    override fun cancel() {
        query.cancel()
    }
}
