// Stands in for the Shopify Mobile Buy SDK's GraphCall, QueryGraphCall and MutationGraphCall
// (com.shopify.buy3): one HTTP exchange with the Storefront API, its reply parsed into the generated
// Storefront response classes and delivered on the main thread (or the caller's handler) unless the call was canceled.
package com.shopify.buy3

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.TopLevelResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

interface GraphCall<T : AbstractResponse<T>> {
    val isCanceled: Boolean

    fun cancel()

    fun clone(): GraphCall<T>

    fun enqueue(callback: (result: GraphCallResult<T>) -> Unit): GraphCall<T>

    /**
     * Delivers the result on [callbackHandler], or on the main thread when it is null.
     */
    fun enqueue(callbackHandler: Handler?, callback: (result: GraphCallResult<T>) -> Unit): GraphCall<T>
}

interface QueryGraphCall : GraphCall<Storefront.QueryRoot> {
    override fun clone(): QueryGraphCall
}

interface MutationGraphCall : GraphCall<Storefront.Mutation> {
    override fun clone(): MutationGraphCall
}

internal class GraphRequest(
    val serverUrl: HttpUrl,
    val accessToken: String,
    val userAgent: String,
    val httpClient: OkHttpClient
)

internal abstract class RealGraphCall<T : AbstractResponse<T>>(
    protected val queryText: String,
    protected val request: GraphRequest
) : GraphCall<T> {
    private val executed = AtomicBoolean()
    private val canceled = AtomicBoolean()

    @Volatile
    private var httpCall: Call? = null

    override val isCanceled: Boolean
        get() = canceled.get()

    protected abstract fun parse(data: JsonObject): T

    override fun cancel() {
        canceled.set(true)
        httpCall?.cancel()
    }

    override fun enqueue(callback: (result: GraphCallResult<T>) -> Unit): GraphCall<T> = enqueue(null, callback)

    override fun enqueue(callbackHandler: Handler?, callback: (result: GraphCallResult<T>) -> Unit): GraphCall<T> {
        val handler = callbackHandler ?: MAIN
        check(executed.compareAndSet(false, true)) { "Already executed" }
        val body = JsonObject().apply { addProperty("query", queryText) }.toString()
            .toRequestBody(JSON)
        val httpRequest = Request.Builder()
            .url(request.serverUrl)
            .post(body)
            .header("Accept", "application/json")
            .header("User-Agent", request.userAgent)
            .header("X-Shopify-Storefront-Access-Token", request.accessToken)
            .build()
        val call = request.httpClient.newCall(httpRequest)
        httpCall = call
        if (isCanceled) call.cancel()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(handler, callback, GraphCallResult.Failure(GraphError.NetworkError("Failed to execute GraphQL http request", e)))
            }

            override fun onResponse(call: Call, response: Response) {
                deliver(handler, callback, response.use { read(it) })
            }
        })
        return this
    }

    private fun read(response: Response): GraphCallResult<T> {
        if (!response.isSuccessful) {
            return GraphCallResult.Failure(GraphError.HttpError(response.code, response.message))
        }
        return try {
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            val topLevelResponse = TopLevelResponse(json)
            val data = topLevelResponse.data?.let { parse(it) }
            GraphCallResult.Success(GraphResponse(data, topLevelResponse.errors))
        } catch (e: Exception) {
            GraphCallResult.Failure(GraphError.ParseError("Failed to parse GraphQL response", e))
        }
    }

    private fun deliver(handler: Handler, callback: (result: GraphCallResult<T>) -> Unit, result: GraphCallResult<T>) {
        handler.post {
            if (!isCanceled) callback(result)
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val MAIN = Handler(Looper.getMainLooper())
    }
}

internal class RealQueryGraphCall(queryText: String, request: GraphRequest) :
    RealGraphCall<Storefront.QueryRoot>(queryText, request), QueryGraphCall {

    override fun parse(data: JsonObject) = Storefront.QueryRoot(data)

    override fun clone(): QueryGraphCall = RealQueryGraphCall(queryText, request)
}

internal class RealMutationGraphCall(queryText: String, request: GraphRequest) :
    RealGraphCall<Storefront.Mutation>(queryText, request), MutationGraphCall {

    override fun parse(data: JsonObject) = Storefront.Mutation(data)

    override fun clone(): MutationGraphCall = RealMutationGraphCall(queryText, request)
}
