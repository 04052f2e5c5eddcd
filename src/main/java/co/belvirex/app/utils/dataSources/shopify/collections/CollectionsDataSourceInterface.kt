package co.belvirex.app.utils.dataSources.shopify.collections

import com.shopify.buy3.Storefront

interface CollectionsDataSourceInterface {
    /**
     * The collection of this global id with a page of its products: pageSize of them after the
     * cursor, or from the first without one.
     */
    fun fetchCollection(id: String, pageSize: Int, after: String?, success: (Storefront.Collection) -> Unit, failure: (Throwable) -> Unit)

    fun fetchCollectionByHandle(handle: String, pageSize: Int, success: (Storefront.Collection) -> Unit, failure: (Throwable) -> Unit)
}
