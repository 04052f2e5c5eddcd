/*
 * Maps screens to fully qualified class-name strings, and getIntentFor pairs one with a package
 * name to build an explicit ACTION_VIEW intent. The compiler does not check these strings, so
 * renaming or moving a screen class needs the matching string changed here. Otherwise starting the
 * intent throws ActivityNotFoundException at run time. The screen must also be declared in the
 * manifest of the package passed to getIntentFor.
 */
package co.belvirex.app.utils.enums

import android.content.Intent

/**
 * The app's screens that other modules open by class name, so a module does not need the class of
 * the screen it opens.
 */
enum class AddressableActivities(val className: String) {
    /**
     * setClassName takes the installed package name separately, so these names keep the source
     * package co.belvirex.app even when that package name differs.
     */
    PRODUCT_DETAILS_ACTIVITY("co.belvirex.app.productdetails.modules.details.ProductDetailsActivity"),
    /**
     * Both product details screens have entries; choosing between them is left to the caller.
     */
    LEGACY_PRODUCT_DETAILS_ACTIVITY("co.belvirex.app.productdetails.modules.details.LegacyProductDetailsActivity"),
    PRODUCT_DESCRIPTION_ACTIVITY("co.belvirex.app.productdetails.modules.description.ProductDescriptionActivity"),
    REVIEWS_ACTIVITY("co.belvirex.app.productdetails.modules.reviews.ReviewsActivity"),
    WRITE_REVIEW_ACTIVITY("co.belvirex.app.productdetails.modules.writereview.WriteReviewActivity"),
    VIDEO_PLAYER_ACTIVITY("co.belvirex.app.productdetails.modules.videoplayer.VideoPlayerActivity"),
    YOUTUBE_PLAYER_ACTIVITY("co.belvirex.app.productdetails.modules.youtubeplayer.YoutubePlayerActivity"),
    FULL_IMAGE_ACTIVITY("co.belvirex.app.productdetails.modules.fullimage.FullImageActivity"),
    FULL_IMAGE_SHARED_ACTIVITY("co.belvirex.app.productdetails.modules.fullimage.FullImageSharedActivity"),
    PHOTO_SEARCH_RESULTS_ACTIVITY("co.belvirex.app.search.modules.photosearch.PhotoSearchResultsActivity"),
    WEBVIEW_ACTIVITY("co.belvirex.app.webview.WebViewActivity"),
    CHECKOUT_ACTIVITY("co.belvirex.app.checkout.modules.checkout.CheckoutActivity"),
    /**
     * The constant's name differs from its class, which lives in the webview package.
     */
    CHECKOUT_CHALLENGE_ACTIVITY("co.belvirex.app.webview.checkoutchallenge.SecurePaymentChallengeActivity"),
    CART_ACTIVITY("co.belvirex.app.cart.modules.cart.CartActivity"),
    COLLECTION_ACTIVITY("co.belvirex.app.collection.modules.collection.CollectionActivity"),
    FAVORITE_ACTIVITY("co.belvirex.app.favorite.modules.favorite.FavoriteActivity"),
    FOUR_SIXTY_ACTIVITY("co.belvirex.app.foursixty.modules.foursixty.FourSixtyActivity"),
    MY_ORDERS_ACTIVITY("co.belvirex.app.order.modules.myorders.MyOrdersActivity"),
    SUBSCRIPTIONS_ACTIVITY("co.belvirex.app.subscriptions.modules.subscriptions.SubscriptionsActivity"),
    STORE_LOCATOR_ACTIVITY("co.belvirex.app.storeLocator.modules.storelocator.StoreLocatorActivity"),
    MY_LOYALTY_REWARDS_ACTIVITY("co.belvirex.app.loyalty.modules.myrewards.MyRewardsActivity"),
    USER_AUTHENTICATION_ACTIVITY("co.belvirex.app.account.modules.userauthentication.UserAuthenticationActivity"),
    MAIN_ACTIVITY("co.belvirex.app.main.main.MainActivity"),
    ONBOARDING_ACTIVITY("co.belvirex.app.onboarding.modules.onboarding.OnboardingActivity");

    /**
     * An intent for this screen inside the app installed as packageName.
     */
    fun getIntentFor(packageName: String): Intent = Intent(Intent.ACTION_VIEW).setClassName(packageName, className)
}
