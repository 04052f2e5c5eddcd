/*
 * Builds and starts intents for product screens: details, description, reviews, review writing,
 * video players and image viewers. Every details entry point goes through
 * getProductDetailsActivityIntent, which picks the legacy or block-based details activity from a
 * theme flag and attaches only the non-null arguments as extras. The Activity, Fragment and
 * for-result variants differ in who starts the intent, and do nothing when no package name is
 * available. Each other method builds one intent for the context's package, adds fixed-key extras
 * and starts it.
 */
package co.belvirex.app.utils.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.extensions.orFalse
import com.shopify.buy3.Storefront

object ProductDetailsNavigator {
    /**
     * Evaluated once, when the object is first initialized, so later changes to themeOptions do
     * not change which details screen opens.
     */
    private val isPDPBlocksEnabled = BelvirexConfiguration.themeOptions?.isPDPBlocksEnabled.orFalse()

    fun openProductDetails(
        activity: Activity,
        product: Storefront.Product? = null,
        variantId: String? = null,
        collectionId: String? = null,
        productHandle: String? = null,
        productId: String? = null
    ) {
        // A null packageName skips the launch without any error.
        activity.packageName?.let {
            // Arguments here are positional in the builder's order (variant, handle, id, then
            // collection), so collectionId goes last even though it is fourth in this method's
            // parameters.
            activity.startActivity(
                getProductDetailsActivityIntent(
                    it,
                    product,
                    variantId,
                    productHandle,
                    productId,
                    collectionId
                )
            )
        }
    }

    fun openProductDetails(
        fragment: Fragment,
        product: Storefront.Product,
        variantId: String? = null,
        collectionId: String? = null
    ) {
        // A fragment that is not attached has a null context, so no activity is started in that
        // case.
        fragment.context?.packageName?.let {
            fragment.startActivity(
                getProductDetailsActivityIntent(
                    it,
                    product,
                    variantId,
                    collectionId = collectionId
                )
            )
        }
    }

    fun openProductDetailsForResult(
        activity: Activity?,
        requestCode: Int,
        product: Storefront.Product,
        variantId: String? = null,
        collectionId: String? = null,
        requestCodeKey: Int? = null,
        isFromPlusSizeCollection: Boolean? = null
    ) {
        // A null activity, or one without a package name, makes this a no-op, and no result ever
        // comes back to the caller.
        activity?.packageName?.let {
            // requestCodeKey travels as the "request_code" extra, separate from requestCode, which
            // Android hands back in onActivityResult.
            activity.startActivityForResult(getProductDetailsActivityIntent(
                packageName = it,
                product = product,
                variantId = variantId,
                collectionId = collectionId,
                isFromPlusSizeCollection = isFromPlusSizeCollection,
                requestCodeKey = requestCodeKey
            ), requestCode)
        }
    }

    fun getProductDetailsActivityIntent(
        packageName: String,
        product: Storefront.Product? = null,
        variantId: String? = null,
        productHandle: String? = null,
        productId: String? = null,
        collectionId: String? = null,
        isFromPlusSizeCollection: Boolean? = null,
        requestCodeKey: Int? = null
    ): Intent {
        // Only a true flag selects the block-based screen.
        val productDetailsActivity = if (!isPDPBlocksEnabled) {
            AddressableActivities.LEGACY_PRODUCT_DETAILS_ACTIVITY
        } else {
            AddressableActivities.PRODUCT_DETAILS_ACTIVITY
        }

        // Each extra is added only when its argument is non-null, so the target sees a missing key
        // rather than a null. For example, passing only productHandle gives an intent whose sole
        // extra is "product_handle".
        return productDetailsActivity.getIntentFor(packageName).apply {
            product?.let { putExtra("product", it) }
            variantId?.let { putExtra("variant_id", it) }
            productHandle?.let { putExtra("product_handle", it) }
            productId?.let { putExtra("product_id", it) }
            collectionId?.let { putExtra("collection_id", it) }
            // Unwrapped to a plain Boolean, so false is still sent and only null leaves the key
            // out.
            isFromPlusSizeCollection?.let { putExtra("isFromPlusSizeCollection", it) }
            requestCodeKey?.let { putExtra("request_code", it) }
        }
    }

    fun openProductDescription(context: Context, title: String, description: String) {
        val intent = AddressableActivities.PRODUCT_DESCRIPTION_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("productDescription", description)
            putExtra("title", title)
        }
        context.startActivity(intent)
    }

    fun openReviews(context: Context, productWithReviews: ProductWithReview, reviewsItemLayout: Int) {
        val intent = AddressableActivities.REVIEWS_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("product_with_reviews", productWithReviews)
            putExtra("reviewsItemLayout", reviewsItemLayout)
        }
        context.startActivity(intent)
    }

    fun openWriteReview(context: Context, rating: Float, product: Storefront.Product) {
        val intent = AddressableActivities.WRITE_REVIEW_ACTIVITY.getIntentFor(context.packageName).apply {
            // The rating is stored under the "product_review" key, next to the full product
            // object.
            putExtra("product_review", rating)
            putExtra("product", product)
        }
        context.startActivity(intent)
    }

    fun openVideoPlayerActivity(context: Context, videoUrl: String) {
        val intent = AddressableActivities.VIDEO_PLAYER_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("videoUrl", videoUrl)
        }
        context.startActivity(intent)
    }

    fun openYoutubePlayerActivity(context: Context, videoId: String) {
        val intent = AddressableActivities.YOUTUBE_PLAYER_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("youtubeVideoId", videoId)
        }
        context.startActivity(intent)
    }

    fun openImageActivity(context: Context, url: String?) {
        AddressableActivities.FULL_IMAGE_ACTIVITY.getIntentFor(context.packageName).apply {
            // Unlike most helpers here, url is nullable and is put as is, so the extra may hold
            // null.
            putExtra("url", url)
        }.also { context.startActivity(it) }
    }

    fun openImageSharedActivity(activity: Activity, context: Context, url: String?, imageView: ImageView) {
        // The shared-element animation links imageView to a view in the target screen that has the
        // same transitionName.
        val intentOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            imageView,
            imageView.transitionName
        ).toBundle()

        val intent = AddressableActivities.FULL_IMAGE_SHARED_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("url", url)
        }

        context.startActivity(intent, intentOptions)
    }
}
