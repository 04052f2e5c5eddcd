package co.belvirex.app.search.utils.datasources.photosearch

import co.belvirex.app.models.syte.Ad
import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchProduct

/**
 * A visual search service: the items it finds in an image, and the offers for one of them. The
 * callbacks may run off the main thread.
 */
interface PhotoSearchDataSourceInterface {
    fun getProductsWithImageByteArray(image: ByteArray, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?)

    fun getProductsWithImageUrl(imageUrl: String, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?)

    fun getOffers(photoSearchProduct: PhotoSearchProduct, success: (List<Ad>) -> Unit, error: ((e: Throwable) -> Unit)?)
}
