// Stands in for the Shopify Mobile Buy SDK's GraphClient (com.shopify.buy3), which no registry here
// serves: it posts the text of a Storefront query or mutation to the shop's Storefront API over OkHttp
// and hands the typed reply to the caller on the main thread.
package com.shopify.buy3

import android.content.Context
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class GraphClient private constructor(
    private val serverUrl: HttpUrl,
    private val accessToken: String,
    private val userAgent: String,
    private val httpClient: OkHttpClient
) {

    fun queryGraph(query: Storefront.QueryRootQuery): QueryGraphCall {
        return RealQueryGraphCall(query.toString(), GraphRequest(serverUrl, accessToken, userAgent, httpClient))
    }

    fun mutateGraph(query: Storefront.MutationQuery): MutationGraphCall {
        return RealMutationGraphCall(query.toString(), GraphRequest(serverUrl, accessToken, userAgent, httpClient))
    }

    class Builder internal constructor(private val context: Context) {
        private var shopDomain: String? = null
        private var accessToken: String? = null
        private var httpClient: OkHttpClient? = null

        fun shopDomain(shopDomain: String): Builder = apply { this.shopDomain = shopDomain }

        fun accessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }

        fun httpClient(httpClient: OkHttpClient): Builder = apply { this.httpClient = httpClient }

        fun build(): GraphClient {
            val domain = requireNotNull(shopDomain) { "shopDomain is not set" }
            val token = requireNotNull(accessToken) { "accessToken is not set" }
            return GraphClient(
                serverUrl(domain),
                token,
                "Mobile Buy SDK Android/${context.packageName}",
                httpClient ?: OkHttpClient()
            )
        }
    }

    companion object {
        const val API_VERSION = "2020-10"

        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)

        /**
         * A loopback shop (a server on this machine) is reached over plain HTTP, any other over HTTPS.
         */
        private fun serverUrl(shopDomain: String): HttpUrl {
            val host = shopDomain.substringBefore(':')
            val scheme = if (host == "localhost" || host.startsWith("127.")) "http" else "https"
            return "$scheme://$shopDomain/api/$API_VERSION/graphql".toHttpUrl()
        }
    }
}
