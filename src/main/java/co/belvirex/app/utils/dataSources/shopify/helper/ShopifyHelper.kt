package co.belvirex.app.utils.dataSources.shopify.helper

import android.content.Context

import co.belvirex.app.R

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.GraphClient

import okhttp3.OkHttpClient

/**
 * Holds the process's one Storefront client, built from the shop domain and access token
 * resources. setupClient runs at start-up, before any Shopify data source is used.
 */
object ShopifyHelper : ShopifyHelperInterface {

    lateinit var graphClient: GraphClient
        private set

    override fun setupClient(context: Context) {
        graphClient = GraphClient.builder(context)
            .shopDomain(context.getString(R.string.shopify_domain))
            .accessToken(context.getString(R.string.shopify_storefront_token))
            .httpClient(OkHttpClient())
            .build()
    }

    /**
     * Hands the data of a successful reply to success. A failed call, or a reply without data,
     * goes to failure with the call's error or the reply's error messages.
     */
    fun <T> handleResult(result: GraphCallResult<T>, success: (T) -> Unit, failure: (Throwable) -> Unit) {
        when (result) {
            is GraphCallResult.Success -> {
                val data = result.response.data
                if (data != null) {
                    success(data)
                } else {
                    failure(Exception(result.response.errors.joinToString { it.message() }))
                }
            }
            is GraphCallResult.Failure -> failure(result.error)
        }
    }
}
