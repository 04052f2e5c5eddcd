/*
 * Inflates two feature-module bindings whose layouts hold library views: a touch-zoom image and a
 * spark button. It checks that each bound field has the library's type and carries the expected
 * id.
 */
package co.belvirex.app

import android.view.LayoutInflater
import co.belvirex.app.productdetails.databinding.ActivityFullImageBinding
import co.belvirex.app.storeLocator.databinding.ItemStoreBinding
import com.ortiz.touchview.TouchImageView
import com.varunest.sparkbutton.SparkButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StandInViewsInflationTest {

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun moduleBindingsFindTheLibraryViewsTheirLayoutsHold() {
        val fullImage = ActivityFullImageBinding.inflate(inflater)
        // The module layout gives the image the base package's id, which the touchview R names.
        assertTrue(fullImage.image is TouchImageView)
        // The image's id is compared with the base package's R, not with the product-details
        // module's R.
        assertEquals(R.id.image, fullImage.image.id)

        val store = ItemStoreBinding.inflate(inflater)
        assertTrue(store.favoriteButton is SparkButton)
        // The button's id comes from the store-locator module's own R.
        assertEquals(co.belvirex.app.storeLocator.R.id.favoriteButton, store.favoriteButton.id)
    }
}
