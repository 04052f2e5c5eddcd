package co.belvirex.app.search.utils.repositories.photosearch

import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchProduct

import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A photo's own bytes, as the photo search screen sends a picture taken or chosen.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoSearchRepositoryTest {

    @Test
    fun thePhotosBytesFindTheItemItShowsWhereItIs() {
        val photo = URL("http://127.0.0.1:8580/cdn/shop/products/ribbed-knit-top-1_600x800.jpg").readBytes()
        var found: List<PhotoSearchProduct>? = null
        PhotoSearchRepository.getProductsWithImageByteArray(photo, { found = it }, { throw it })
        val end = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < end) Thread.sleep(20)

        // A top, boxed in the upper half of the photo.
        assertEquals(listOf("Tops"), found?.map { it.title })
        assertEquals(0.5f, found!![0].centerX, 0.001f)
        assertEquals(0.35f, found!![0].centerY, 0.001f)
    }
}
