/*
 * Declares the Recharge REST calls relative to the base URL the Retrofit is built with. Each call
 * answers with a RechargeResponse in which the field for that endpoint is filled.
 */
package co.belvirex.app.utils.dataSources.recharge

import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.models.recharge.RechargeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Makes Map<String, Any> reach Retrofit as Map<String, Object>, since Retrofit refuses parameter
 * types that contain wildcards.
 */
@JvmSuppressWildcards
interface RechargeService {
    @GET("subscriptions")
    suspend fun getSubscriptions(@Query("shopify_customer_id") shopifyCustomerId: String): RechargeResponse

    @GET("subscriptions/{id}")
    suspend fun getSubscription(@Path("id") id: Long): RechargeResponse

    /**
     * Sends only the fields that are in the map.
     */
    @PUT("subscriptions/{id}")
    suspend fun updateSubscription(@Path("id") id: Long, @Body changes: Map<String, Any>): RechargeResponse

    /** cancel, activate or change_address. */
    @POST("subscriptions/{id}/{action}")
    suspend fun subscriptionAction(@Path("id") id: Long, @Path("action") action: String, @Body body: Map<String, Any>): RechargeResponse

    /**
     * Takes the ids as one comma-separated string, as RechargeDataSource joins them.
     */
    @GET("products")
    suspend fun getProducts(@Query("shopify_product_ids") shopifyProductIds: String): RechargeResponse

    /**
     * Filters the charges by the subscription's Recharge id.
     */
    @GET("charges")
    suspend fun getCharges(@Query("subscription_id") subscriptionId: Long): RechargeResponse

    /** skip or unskip. */
    @POST("charges/{id}/{action}")
    suspend fun chargeAction(@Path("id") id: Long, @Path("action") action: String, @Body body: Map<String, Any>): RechargeResponse

    @GET("customers/{id}/addresses")
    suspend fun getAddresses(@Path("id") customerId: Long): RechargeResponse

    @POST("customers/{id}/addresses")
    suspend fun createAddress(@Path("id") customerId: Long, @Body address: RechargeAddress): RechargeResponse

    @GET("addresses/{id}")
    suspend fun getAddress(@Path("id") id: Long): RechargeResponse

    /**
     * Sends the whole address object as the body.
     */
    @PUT("addresses/{id}")
    suspend fun updateAddress(@Path("id") id: Long, @Body address: RechargeAddress): RechargeResponse
}
