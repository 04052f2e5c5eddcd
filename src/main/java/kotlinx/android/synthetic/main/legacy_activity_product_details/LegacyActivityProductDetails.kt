// The views of legacy_activity_product_details that LegacyProductDetailsActivity reads by id, in
// place of the kotlin-android-extensions plugin (it has no Kotlin 2 build).
package kotlinx.android.synthetic.main.legacy_activity_product_details

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.utils.customviews.LegacyAddToBagSectionView
import co.belvirex.app.productdetails.utils.customviews.ProductOptionsSelectorView
import co.belvirex.app.productdetails.utils.customviews.SisterProductsView
import co.belvirex.app.utils.customviews.ArrowButton
import co.belvirex.app.utils.customviews.SubscriptionView
import com.varunest.sparkbutton.SparkButton
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Each getter runs findViewById every time it is read, so it searches the window's view tree anew
 * and gives null before setContentView or when the shown layout lacks the id; keep the result in a
 * local where it is read often.
 */
val Activity.addFirstReviewPanel get() = findViewById<LinearLayout>(R.id.addFirstReviewPanel)
val Activity.addToBagSectionView get() = findViewById<LegacyAddToBagSectionView>(R.id.addToBagSectionView)
val Activity.circleIndicator get() = findViewById<ScrollingPagerIndicator>(R.id.circleIndicator)
val Activity.descriptionButton get() = findViewById<ArrowButton>(R.id.descriptionButton)
/**
 * The type argument is only a cast: if the view under this id is of another class, the failure
 * shows up where the result is used.
 */
val Activity.favoriteButton get() = findViewById<SparkButton>(R.id.favoriteButton)
val Activity.favoriteContainer get() = findViewById<RelativeLayout>(R.id.favoriteContainer)
val Activity.firstReviewRatingBar get() = findViewById<RatingBar>(R.id.firstReviewRatingBar)
val Activity.fraudPreventionButton get() = findViewById<ArrowButton>(R.id.fraudPreventionButton)
val Activity.installmentPaymentLayout get() = findViewById<ConstraintLayout>(R.id.installmentPaymentLayout)
val Activity.installmentPaymentLogo get() = findViewById<ImageView>(R.id.installmentPaymentLogo)
val Activity.installmentPaymentText get() = findViewById<TextView>(R.id.installmentPaymentText)
val Activity.itemCurrentPrice get() = findViewById<TextView>(R.id.itemCurrentPrice)
val Activity.itemName get() = findViewById<TextView>(R.id.itemName)
val Activity.itemPriceCompareAt get() = findViewById<TextView>(R.id.itemPriceCompareAt)
/**
 * Typed as plain View, so callers get only View members without a cast.
 */
val Activity.notLoggedClick get() = findViewById<View>(R.id.notLoggedClick)
val Activity.optionsSelector get() = findViewById<ProductOptionsSelectorView>(R.id.optionsSelector)
val Activity.productColorsLayout get() = findViewById<LinearLayout>(R.id.productColorsLayout)
val Activity.productColorsSpinner get() = findViewById<Spinner>(R.id.productColorsSpinner)
val Activity.productTag get() = findViewById<TextView>(R.id.productTag)
/**
 * Shares its name with the Fragment extension for fragment_webview, but the receiver and package
 * differ, and the import in use picks which one applies.
 */
val Activity.progressIndicator get() = findViewById<ProgressBar>(R.id.progressIndicator)
val Activity.promoBannerLabel get() = findViewById<TextView>(R.id.promoBannerLabel)
val Activity.ratingBar get() = findViewById<RatingBar>(R.id.ratingBar)
val Activity.rattingCount get() = findViewById<TextView>(R.id.rattingCount)
/**
 * If the id appears more than once, as in an included layout, findViewById returns the first match
 * of its depth-first search.
 */
val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)
val Activity.relatedProductsLayout get() = findViewById<ConstraintLayout>(R.id.relatedProductsLayout)
/**
 * R here belongs to the productdetails module, so each id is the one that module's build assigned
 * to the name.
 */
val Activity.relatedProductsRecyclerView get() = findViewById<RecyclerView>(R.id.relatedProductsRecyclerView)
val Activity.reviewsPanel get() = findViewById<ConstraintLayout>(R.id.reviewsPanel)
val Activity.reviewsRecyclerView get() = findViewById<RecyclerView>(R.id.reviewsRecyclerView)
val Activity.shippingInfoButton get() = findViewById<ArrowButton>(R.id.shippingInfoButton)
val Activity.shopSimilarLayout get() = findViewById<LinearLayout>(R.id.shopSimilarLayout)
val Activity.sisterProductsView get() = findViewById<SisterProductsView>(R.id.sisterProductsView)
val Activity.sizeGuideButton get() = findViewById<ArrowButton>(R.id.sizeGuideButton)
val Activity.spinnerDivider get() = findViewById<View>(R.id.spinnerDivider)
val Activity.spinnerLayouts get() = findViewById<LinearLayout>(R.id.spinnerLayouts)
val Activity.storeCreditButton get() = findViewById<ArrowButton>(R.id.storeCreditButton)
val Activity.subscriptionView get() = findViewById<SubscriptionView>(R.id.subscriptionView)
/**
 * The type is the androidx.appcompat Toolbar, so a layout using the platform
 * android.widget.Toolbar under this id would fail the cast.
 */
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
/**
 * Nothing here is cached or tied to a lifecycle, so after the activity's views are replaced, each
 * read finds the new view.
 */
val Activity.viewAllReviews get() = findViewById<TextView>(R.id.viewAllReviews)
