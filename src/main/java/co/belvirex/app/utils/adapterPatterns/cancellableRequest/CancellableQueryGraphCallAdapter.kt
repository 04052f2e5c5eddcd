package co.belvirex.app.utils.adapterPatterns.cancellableRequest

import com.shopify.buy3.QueryGraphCall

/**
 * A Storefront query as a cancellable request.
 */
class CancellableQueryGraphCallAdapter(private val query: QueryGraphCall) : CancellableRequest {

    override fun cancel() {
        query.cancel()
    }
}
