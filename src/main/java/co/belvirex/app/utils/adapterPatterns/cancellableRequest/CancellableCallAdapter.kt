package co.belvirex.app.utils.adapterPatterns.cancellableRequest

import retrofit2.Call

/**
 * Lets a Retrofit call be cancelled as a [CancellableRequest].
 */
class CancellableCallAdapter(private val call: Call<*>) : CancellableRequest {
    override fun cancel() {
        call.cancel()
    }
}
