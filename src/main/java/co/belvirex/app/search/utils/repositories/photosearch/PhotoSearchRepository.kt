/*
 * Exposes photo-search settings taken from the first enabled Syte integration in the app settings,
 * and forwards image and offer requests unchanged to PhotoSearchDataSource. Settings are re-read
 * on every call, and the forwarding methods do not check isEnabled.
 */
package co.belvirex.app.search.utils.repositories.photosearch

import co.belvirex.app.models.settings.integrations.search.syte.SyteIntegration
import co.belvirex.app.models.syte.Ad
import co.belvirex.app.search.utils.datasources.photosearch.PhotoSearchDataSource
import co.belvirex.app.search.utils.datasources.photosearch.PhotoSearchDataSourceInterface
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchProduct

import com.google.gson.Gson

object PhotoSearchRepository : PhotoSearchRepositoryInterface {

    /**
     * Held as its interface type; all three request methods delegate to it.
     */
    private val photoSearchDataSource: PhotoSearchDataSourceInterface =
        PhotoSearchDataSource

    override fun getLandingImageUrl(): String? {
        // Null when there is no enabled Syte integration or when its custom fields lack a landing
        // page.
        return getIntegration()?.syteCustomFields?.syteImageLandingPage
    }

    override fun isEnabled(): Boolean {
        // Because getIntegration keeps only enabled entries, this is true exactly when one exists;
        // missing settings give false.
        return getIntegration()?.enabled == true
    }

    private fun getIntegration(): SyteIntegration? {
        val integrations = BelvirexConfiguration.app?.settings?.getIntegrations(Gson())
        return integrations?.firstOrNull { it is SyteIntegration && it.enabled } as? SyteIntegration
    }

    override fun getProductsWithImageByteArray(image: ByteArray, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?) {
        photoSearchDataSource.getProductsWithImageByteArray(image, success, error)
    }

    override fun getProductsWithImageUrl(imageUrl: String, success: (List<PhotoSearchProduct>) -> Unit, error: ((e: Throwable) -> Unit)?) {
        photoSearchDataSource.getProductsWithImageUrl(imageUrl, success, error)
    }

    override fun getOffers(photoSearchProduct: PhotoSearchProduct, success: (List<Ad>) -> Unit, error: ((e: Throwable) -> Unit)?) {
        photoSearchDataSource.getOffers(photoSearchProduct, success, error)
    }
}
