/*
 * Photo search for the screens: whether it is on, the landing image, the items found in a photo
 * given as bytes or by URL, and the offers for one item. Each of these results is answered through
 * callbacks.
 */
package co.belvirex.app.search.utils.repositories.photosearch

import co.belvirex.app.models.syte.Ad
import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchProduct

interface PhotoSearchRepositoryInterface {
    /**
     * The image shown on the photo search screen before a photo is chosen.
     */
    fun getLandingImageUrl(): String?

    fun isEnabled(): Boolean

    fun getProductsWithImageByteArray(image: ByteArray, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?)

    fun getProductsWithImageUrl(imageUrl: String, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?)

    fun getOffers(photoSearchProduct: PhotoSearchProduct, success: (List<Ad>) -> Unit, error: ((e: Throwable) -> Unit)?)
}
