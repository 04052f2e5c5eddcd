package co.belvirex.app.utils.dataSources.foursixty

import co.belvirex.app.R
import co.belvirex.app.models.foursixty.FourSixtyResponse
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads the shoppable Instagram feed from the timeline address of the foursixty_feed_url setting.
 */
object FourSixtyDataSource : FourSixtyDataSourceInterface {

    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository

    private val service: FourSixtyService by lazy {
        Retrofit.Builder()
            .baseUrl(resourceRepository.getString(R.string.foursixty_feed_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FourSixtyService::class.java)
    }

    /**
     * An answer other than 2xx, or one without a body, is reported as an HttpException.
     */
    override fun fetchFourSixtyModels(
        productId: String?,
        onSuccess: (FourSixtyResponse) -> Unit,
        onError: (Throwable) -> Unit,
        page: Int,
        pageSize: Int
    ) {
        service.fetchTimeline(page, pageSize, productId).enqueue(object : Callback<FourSixtyResponse> {
            override fun onResponse(call: Call<FourSixtyResponse>, response: Response<FourSixtyResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                } else {
                    onError(HttpException(response))
                }
            }

            override fun onFailure(call: Call<FourSixtyResponse>, throwable: Throwable) {
                onError(throwable)
            }
        })
    }
}
