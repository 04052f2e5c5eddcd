package co.belvirex.app.productdetails.utils.dataSources.nosto

import co.belvirex.app.productdetails.models.blocks.NostoRelationship

interface NostoDataSourceInterface {
    /**
     * The products Nosto recommends for the product with that raw Shopify id, as Shopify product
     * ids (Product.id), best first.
     */
    fun fetchRelatedProducts(
        productId: String,
        relationship: NostoRelationship,
        onSuccess: (List<String>) -> Unit,
        onError: (Throwable) -> Unit
    )
}
