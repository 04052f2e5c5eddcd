/*
 * Declares the callbacks the product page's blocks call on their owner. onStateChanged passes on
 * each PDPAction, and each other method asks for a screen, dialog or share with data the block
 * already holds.
 */
package co.belvirex.app.productdetails.modules.details

import android.widget.ImageView
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.utils.sealeds.PDPAction
import com.shopify.buy3.Storefront

/**
 * What the blocks of the product page report: state changes (onStateChanged) and the screens
 * they open. ProductDetailsViewModel carries them out.
 */
interface PDPStateListener {
    fun onStateChanged(action: PDPAction)
    fun addToCartAttempt()
    fun openProductFromFourSixty(remoteId: String)
    fun openFullImageActivity(imageUrl: String?)
    fun openFullImageSharedActivity(imageView: ImageView, imageUrl: String?)
    /**
     * Implementations inherit this default because Kotlin forbids an override from declaring its
     * own, so a call that omits showPageTitle always passes false.
     */
    fun openWebViewActivity(title: String?, url: String?, showPageTitle: Boolean = false)
    fun openProductDescription(title: String, description: String)
    fun shareProduct(shareMessage: String)
    fun openCollectionActivity(collectionId: String)
    fun openVideoPlayer(source: String)
    /**
     * A null variantId, the default, names no variant.
     */
    fun openProduct(product: Storefront.Product, variantId: String? = null)
    fun openNonExternalProductVideoPlayer(source: String)
    fun openExternalProductVideoPlayer(youtubeVideoId: String)
    fun openReviews(productWithReviews: ProductWithReview)
    fun openWriteReview(rating: Float, product: Storefront.Product)
    fun openFourSixty(productRawId: String)
    fun openFavoriteDialog()
    fun openInstallmentPaymentDialog()
    fun shopSimilar(imageUrl: String)
    fun openColoredProduct(productOptionPosition: Int, productOptionValuePosition: Int)
    fun openSisterProduct(productOptionValuePosition: Int)
}
