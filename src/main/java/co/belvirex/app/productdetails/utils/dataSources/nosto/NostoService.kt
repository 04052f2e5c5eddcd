package co.belvirex.app.productdetails.utils.dataSources.nosto

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Nosto's GraphQL endpoint, under the base address of the client. The body is the query text
 * (application/graphql); the answer is the GraphQL response (data, errors).
 */
interface NostoService {
    @POST("graphql")
    fun query(
        @Header("Authorization") authorization: String,
        @Body query: RequestBody
    ): Call<JsonObject>
}
