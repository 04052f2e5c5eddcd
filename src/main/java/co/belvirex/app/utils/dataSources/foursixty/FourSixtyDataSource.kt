/*
 * Fetches pages of the FourSixty feed through a Retrofit service whose base address comes from the
 * foursixty_feed_url string resource. The service is built lazily on the first fetch, so the
 * resource is read then and not when the object loads. fetchFourSixtyModels only forwards the
 * page, the page size and the optional product id, and hands the callbacks to runService.
 */
package co.belvirex.app.utils.dataSources.foursixty

import co.belvirex.app.R
import co.belvirex.app.models.foursixty.FourSixtyResponse
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

/**
 * Reads the shoppable Instagram feed from the timeline address of the foursixty_feed_url setting.
 */
object FourSixtyDataSource : FourSixtyDataSourceInterface {

    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository

    private val service: FourSixtyService by lazy {
        RetrofitHelper.createClient(baseEndpoint = resourceRepository.getString(R.string.foursixty_feed_url))
            .create(FourSixtyService::class.java)
    }

    override fun fetchFourSixtyModels(
        productId: String?,
        onSuccess: (FourSixtyResponse) -> Unit,
        onError: (Throwable) -> Unit,
        page: Int,
        pageSize: Int
    ) {
        service.fetchTimeline(page, pageSize, productId).runService(success = onSuccess, error = onError)
    }
}
