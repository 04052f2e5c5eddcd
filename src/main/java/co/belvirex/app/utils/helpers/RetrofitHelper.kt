package co.belvirex.app.utils.helpers

import co.belvirex.app.utils.exceptions.CallCanceledException
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitHelper {

    private const val TIMEOUT_SECONDS = 30L

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * A client for a JSON service at baseEndpoint (which must end with "/"), sharing one HTTP
     * client.
     */
    fun createClient(baseEndpoint: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseEndpoint)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * Runs the call in the background and hands its body to success. A failed status, an empty body
 * or a network failure goes to error; a call cancelled by the app fails with
 * CallCanceledException.
 */
fun <T> Call<T>.runService(success: (T) -> Unit, error: ((Throwable) -> Unit)? = null) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            when {
                !response.isSuccessful -> error?.invoke(HttpException(response))
                body == null -> error?.invoke(IllegalStateException("Empty response from ${call.request().url}"))
                else -> success(body)
            }
        }

        override fun onFailure(call: Call<T>, throwable: Throwable) {
            error?.invoke(if (call.isCanceled) CallCanceledException() else throwable)
        }
    })
}
