package co.belvirex.app.utils.adapterPatterns.cancellableRequest

import retrofit2.Call

/**
 * A Retrofit call as a cancellable request.
 */
class CancellableCallAdapter(private val call: Call<*>) : CancellableRequest {

    override fun cancel() {
        call.cancel()
    }
}
