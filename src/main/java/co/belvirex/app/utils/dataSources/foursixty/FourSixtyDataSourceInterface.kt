package co.belvirex.app.utils.dataSources.foursixty

import co.belvirex.app.models.foursixty.FourSixtyResponse

interface FourSixtyDataSourceInterface {
    /**
     * One page (from 1) of the feed's posts, newest first. With a product id, only the posts that
     * tag that product (its raw Shopify id); without one, the whole feed.
     */
    fun fetchFourSixtyModels(
        productId: String?,
        onSuccess: (FourSixtyResponse) -> Unit,
        onError: (Throwable) -> Unit,
        page: Int,
        pageSize: Int
    )
}
