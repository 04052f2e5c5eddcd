/*
 * Calls Syte through a Retrofit client built on first use and maps the items found to
 * PhotoSearchProduct. Both image calls flatten the per-image map of Bound lists into one list,
 * converting each Bound and dropping those that can't be converted. Offers are fetched from the
 * URL a found item carries, and a missing ad list becomes an empty one. Errors go through
 * runService to the error callback given.
 */
package co.belvirex.app.search.utils.datasources.photosearch

import co.belvirex.app.R
import co.belvirex.app.models.syte.Ad
import co.belvirex.app.models.syte.Bound
import co.belvirex.app.search.utils.apiservices.SyteService
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchProduct
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Syte's visual search at the address of the syte_api_url setting. An item found without a whole
 * box or without offers is left out.
 */
object PhotoSearchDataSource : PhotoSearchDataSourceInterface {

    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository

    /**
     * Created on the first call, reading syte_api_url from resources then.
     */
    private val service: SyteService by lazy {
        RetrofitHelper.createClient(baseEndpoint = resourceRepository.getString(R.string.syte_api_url))
            .create(SyteService::class.java)
    }

    override fun getProductsWithImageByteArray(image: ByteArray, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?) {
        // The raw image bytes are the request body, typed as application/octet-stream.
        service.getBoundsWithImage(image.toRequestBody("application/octet-stream".toMediaType()))
            .runService(success = { success(it.values.flatten().mapNotNull(::toPhotoSearchProduct)) }, error = error)
    }

    override fun getProductsWithImageUrl(imageUrl: String, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?) {
        service.getBounds(imageUrl)
            .runService(success = { success(it.values.flatten().mapNotNull(::toPhotoSearchProduct)) }, error = error)
    }

    override fun getOffers(photoSearchProduct: PhotoSearchProduct, success: (List<Ad>) -> Unit, error: ((e: Throwable) -> Unit)?) {
        service.getOffers(photoSearchProduct.offersUrl)
            .runService(success = { success(it.ads.orEmpty()) }, error = error)
    }

    private fun toPhotoSearchProduct(bound: Bound): PhotoSearchProduct? {
        // The corners b0 and b1 must each hold exactly two coordinates, or the item is dropped.
        val (x0, y0) = bound.b0?.takeIf { it.size == 2 } ?: return null
        val (x1, y1) = bound.b1?.takeIf { it.size == 2 } ?: return null
        val offersUrl = bound.offers ?: return null
        return PhotoSearchProduct(
            title = bound.label,
            centerX = (x0 + x1) / 2,
            centerY = (y0 + y1) / 2,
            offersUrl = offersUrl
        )
    }
}
