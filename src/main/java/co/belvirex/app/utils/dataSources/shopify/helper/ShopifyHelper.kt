package co.belvirex.app.utils.dataSources.shopify.helper

import android.content.Context

import co.belvirex.app.R

import com.shopify.buy3.GraphClient

/**
 * Holds the one Storefront client of the app. The data sources and repositories send their
 * queries and mutations through [graphClient], so [setupClient] runs at start-up before any of
 * them.
 */
object ShopifyHelper : ShopifyHelperInterface {

    lateinit var graphClient: GraphClient

    /**
     * Builds the client for the shop domain and Storefront access token of the resources.
     */
    override fun setupClient(context: Context) {
        graphClient = GraphClient.builder(context)
            .shopDomain(context.getString(R.string.shopify_domain))
            .accessToken(context.getString(R.string.shopify_storefront_token))
            .build()
    }
}
