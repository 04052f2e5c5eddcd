/*
 * Lists each destination and dialog the product page can ask for, one event type each, and every
 * type carries only the data its screen or dialog needs. The data classes compare by their fields,
 * so two events built from the same values are equal. InstallmentPaymentDialog and Cart need no
 * data, so each is a single shared object. The class is sealed, so a when over a NavigationEvent
 * can cover every case without an else branch.
 */
package co.belvirex.app.productdetails.utils.sealeds

import android.content.Intent
import android.widget.ImageView
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import co.belvirex.app.utils.sealeds.PhotoSearchData
import com.shopify.buy3.Storefront

/**
 * Where the product page goes next, or which dialog it shows; ProductDetailsActivity carries it
 * out.
 */
sealed class NavigationEvent {
    data class FullImage(val imageUrl: String?) : NavigationEvent()
    /**
     * Same as FullImage, but it also holds the ImageView it came from, so the event keeps a
     * reference to that view.
     */
    data class FullImageShared(val imageView: ImageView, val imageUrl: String?) : NavigationEvent()
    data class WebView(val title: String?, val url: String?, val showPageTitle: Boolean) : NavigationEvent()
    /**
     * Both fields are non-null, unlike the nullable title of WebView.
     */
    data class ProductDescription(val title: String, val description: String) : NavigationEvent()
    data class Collection(val collectionId: String) : NavigationEvent()
    data class VideoPlayer(val source: String) : NavigationEvent()
    /**
     * Holds only the video's id, while VideoPlayer takes a full source.
     */
    data class YoutubePlayer(val youtubeVideoId: String) : NavigationEvent()
    data class Share(val shareMessage: String) : NavigationEvent()

    /**
     * Another product page, found by whichever of product, id or handle is given.
     */
    data class ProductDetails(
        val productToInit: Storefront.Product? = null,
        val productId: String? = null,
        val productHandle: String? = null,
        val variantId: String? = null,
        val isFromPlusSizeCollection: Boolean = false,
        val shouldFinishActivity: Boolean = false
    ) : NavigationEvent()

    data class Reviews(val productWithReviews: ProductWithReview) : NavigationEvent()
    /**
     * Holds the Shopify product itself rather than its id, with the rating as a Float.
     */
    data class WriteReview(val rating: Float, val product: Storefront.Product) : NavigationEvent()
    /**
     * Takes the product's raw id, not the Storefront.Product.
     */
    data class FourSixty(val productRawId: String) : NavigationEvent()
    data class FavoriteDialog(val message: String) : NavigationEvent()
    data class ErrorDialog(val message: String) : NavigationEvent()

    /**
     * Closes the page, handing intent back as the result when there is one.
     */
    data class Back(val intent: Intent?) : NavigationEvent()
    /**
     * The dialog needs no data from the page.
     */
    object InstallmentPaymentDialog : NavigationEvent()
    object Cart : NavigationEvent()
    /**
     * The list of options the subscription dialog offers.
     */
    data class SubscriptionDialog(val options: List<RechargeSubscriptionOption>) : NavigationEvent()
    data class ShopSimilar(val photoSearchData: PhotoSearchData) : NavigationEvent()
}
