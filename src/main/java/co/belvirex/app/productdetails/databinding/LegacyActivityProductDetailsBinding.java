/*
 * Inflates the legacy product details layout and collects typed references to forty of its child
 * views, so callers do not have to look each one up. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required id beneath that root in a fixed sequence
 * and stops at the first one it cannot find. When every lookup succeeds, the private constructor
 * stores the root and all child references in final fields, and getRoot hands the root back for
 * use as a content view or child. A missing view ends in a NullPointerException naming that id's
 * resource, so a layout that drops or renames one of these ids fails at bind time rather than
 * later at first use.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;
import co.belvirex.app.productdetails.utils.customviews.LegacyAddToBagSectionView;
import co.belvirex.app.productdetails.utils.customviews.ProductOptionsSelectorView;
import co.belvirex.app.productdetails.utils.customviews.SisterProductsView;
import co.belvirex.app.utils.customviews.ArrowButton;
import co.belvirex.app.utils.customviews.SubscriptionView;

import com.varunest.sparkbutton.SparkButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LegacyActivityProductDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addFirstReviewPanel;

  @NonNull
  public final LegacyAddToBagSectionView addToBagSectionView;

  @NonNull
  public final ScrollingPagerIndicator circleIndicator;

  @NonNull
  public final ArrowButton descriptionButton;

  @NonNull
  public final SparkButton favoriteButton;

  @NonNull
  public final RelativeLayout favoriteContainer;

  @NonNull
  public final RatingBar firstReviewRatingBar;

  @NonNull
  public final ArrowButton fraudPreventionButton;

  @NonNull
  public final ConstraintLayout imagesHolder;

  @NonNull
  public final ConstraintLayout installmentPaymentLayout;

  @NonNull
  public final ImageView installmentPaymentLogo;

  @NonNull
  public final TextView installmentPaymentText;

  @NonNull
  public final TextView itemCurrentPrice;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPriceCompareAt;

  @NonNull
  public final View notLoggedClick;

  @NonNull
  public final ProductOptionsSelectorView optionsSelector;

  @NonNull
  public final LinearLayout productColorsLayout;

  @NonNull
  public final Spinner productColorsSpinner;

  @NonNull
  public final TextView productTag;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView promoBannerLabel;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The lookup in bind uses this same spelling, rattingCount, for the layout id. Renaming it means
   * changing the layout id, this field and its lookup together, or bind stops compiling or reports
   * the view as missing.
   */
  @NonNull
  public final TextView rattingCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout relatedProductsLayout;

  @NonNull
  public final RecyclerView relatedProductsRecyclerView;

  @NonNull
  public final TextView relatedProductsTitle;

  @NonNull
  public final ConstraintLayout reviewsPanel;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final ArrowButton shippingInfoButton;

  @NonNull
  public final LinearLayout shopSimilarLayout;

  @NonNull
  public final SisterProductsView sisterProductsView;

  @NonNull
  public final ArrowButton sizeGuideButton;

  @NonNull
  public final View spinnerDivider;

  @NonNull
  public final LinearLayout spinnerLayouts;

  @NonNull
  public final ArrowButton storeCreditButton;

  @NonNull
  public final SubscriptionView subscriptionView;

  /**
   * This is the androidx Toolbar class, not android.widget.Toolbar. The view under this id in the
   * layout must be this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewAllReviews;

  private LegacyActivityProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addFirstReviewPanel, @NonNull LegacyAddToBagSectionView addToBagSectionView,
      @NonNull ScrollingPagerIndicator circleIndicator, @NonNull ArrowButton descriptionButton,
      @NonNull SparkButton favoriteButton, @NonNull RelativeLayout favoriteContainer,
      @NonNull RatingBar firstReviewRatingBar, @NonNull ArrowButton fraudPreventionButton,
      @NonNull ConstraintLayout imagesHolder, @NonNull ConstraintLayout installmentPaymentLayout,
      @NonNull ImageView installmentPaymentLogo, @NonNull TextView installmentPaymentText,
      @NonNull TextView itemCurrentPrice, @NonNull TextView itemName,
      @NonNull TextView itemPriceCompareAt, @NonNull View notLoggedClick,
      @NonNull ProductOptionsSelectorView optionsSelector, @NonNull LinearLayout productColorsLayout,
      @NonNull Spinner productColorsSpinner, @NonNull TextView productTag,
      @NonNull ProgressBar progressIndicator, @NonNull TextView promoBannerLabel,
      @NonNull RatingBar ratingBar, @NonNull TextView rattingCount, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout relatedProductsLayout, @NonNull RecyclerView relatedProductsRecyclerView,
      @NonNull TextView relatedProductsTitle, @NonNull ConstraintLayout reviewsPanel,
      @NonNull RecyclerView reviewsRecyclerView, @NonNull ArrowButton shippingInfoButton,
      @NonNull LinearLayout shopSimilarLayout, @NonNull SisterProductsView sisterProductsView,
      @NonNull ArrowButton sizeGuideButton, @NonNull View spinnerDivider,
      @NonNull LinearLayout spinnerLayouts, @NonNull ArrowButton storeCreditButton,
      @NonNull SubscriptionView subscriptionView, @NonNull Toolbar toolbar,
      @NonNull TextView viewAllReviews) {
    this.rootView = rootView;
    this.addFirstReviewPanel = addFirstReviewPanel;
    this.addToBagSectionView = addToBagSectionView;
    this.circleIndicator = circleIndicator;
    this.descriptionButton = descriptionButton;
    this.favoriteButton = favoriteButton;
    this.favoriteContainer = favoriteContainer;
    this.firstReviewRatingBar = firstReviewRatingBar;
    this.fraudPreventionButton = fraudPreventionButton;
    this.imagesHolder = imagesHolder;
    this.installmentPaymentLayout = installmentPaymentLayout;
    this.installmentPaymentLogo = installmentPaymentLogo;
    this.installmentPaymentText = installmentPaymentText;
    this.itemCurrentPrice = itemCurrentPrice;
    this.itemName = itemName;
    this.itemPriceCompareAt = itemPriceCompareAt;
    this.notLoggedClick = notLoggedClick;
    this.optionsSelector = optionsSelector;
    this.productColorsLayout = productColorsLayout;
    this.productColorsSpinner = productColorsSpinner;
    this.productTag = productTag;
    this.progressIndicator = progressIndicator;
    this.promoBannerLabel = promoBannerLabel;
    this.ratingBar = ratingBar;
    this.rattingCount = rattingCount;
    this.recyclerView = recyclerView;
    this.relatedProductsLayout = relatedProductsLayout;
    this.relatedProductsRecyclerView = relatedProductsRecyclerView;
    this.relatedProductsTitle = relatedProductsTitle;
    this.reviewsPanel = reviewsPanel;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.shippingInfoButton = shippingInfoButton;
    this.shopSimilarLayout = shopSimilarLayout;
    this.sisterProductsView = sisterProductsView;
    this.sizeGuideButton = sizeGuideButton;
    this.spinnerDivider = spinnerDivider;
    this.spinnerLayouts = spinnerLayouts;
    this.storeCreditButton = storeCreditButton;
    this.subscriptionView = subscriptionView;
    this.toolbar = toolbar;
    this.viewAllReviews = viewAllReviews;
  }

  /**
   * Returns the same root on every call. For a binding from inflate(inflater), this view has no
   * parent until the caller attaches it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach. With a null parent, LayoutInflater does
   * not create layout parameters for the root from its XML attributes, because there is no
   * container to generate them.
   */
  @NonNull
  public static LegacyActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the addView call
   * dereferences it. When parent is given, it is passed to the inflater only so the root gets
   * layout parameters generated by that parent; attaching is done as a separate step.
   */
  @NonNull
  public static LegacyActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach. With attach true, the
    // inflater would return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.legacy_activity_product_details, parent, false);
    // Attaching happens here, adding the root as the last child of parent, after inflation and
    // before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the fresh root. If bind throws, a root that was attached above stays in
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one built by inflate. Each id is
   * searched with findViewById, which checks rootView itself and its descendants. The generic
   * result is assigned straight to the declared type, so an id matching a view of another class
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static LegacyActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor call and falling
    // through to the error after the block. Only a run in which all forty checks pass reaches the
    // return inside.
    missingId: {
      // Lookups follow the alphabetical order of the field names, and the first missing id stops
      // the scan. The error therefore names only one view even when several are absent. For
      // example, a layout lacking both favoriteButton and toolbar reports favoriteButton, because
      // its check comes first.
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.addFirstReviewPanel;
      LinearLayout addFirstReviewPanel = rootView.findViewById(id);
      if (addFirstReviewPanel == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.addToBagSectionView;
      LegacyAddToBagSectionView addToBagSectionView = rootView.findViewById(id);
      if (addToBagSectionView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.circleIndicator;
      ScrollingPagerIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.descriptionButton;
      ArrowButton descriptionButton = rootView.findViewById(id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.favoriteButton;
      SparkButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.favoriteContainer;
      RelativeLayout favoriteContainer = rootView.findViewById(id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.firstReviewRatingBar;
      RatingBar firstReviewRatingBar = rootView.findViewById(id);
      if (firstReviewRatingBar == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.fraudPreventionButton;
      ArrowButton fraudPreventionButton = rootView.findViewById(id);
      if (fraudPreventionButton == null) {
        break missingId;
      }

      id = R.id.imagesHolder;
      ConstraintLayout imagesHolder = rootView.findViewById(id);
      if (imagesHolder == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.installmentPaymentLayout;
      ConstraintLayout installmentPaymentLayout = rootView.findViewById(id);
      if (installmentPaymentLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.installmentPaymentLogo;
      ImageView installmentPaymentLogo = rootView.findViewById(id);
      if (installmentPaymentLogo == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.installmentPaymentText;
      TextView installmentPaymentText = rootView.findViewById(id);
      if (installmentPaymentText == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.itemCurrentPrice;
      TextView itemCurrentPrice = rootView.findViewById(id);
      if (itemCurrentPrice == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.itemPriceCompareAt;
      TextView itemPriceCompareAt = rootView.findViewById(id);
      if (itemPriceCompareAt == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.notLoggedClick;
      // Typed as plain View, so any view class under this id passes the lookup, and callers get
      // only View methods on it.
      View notLoggedClick = rootView.findViewById(id);
      if (notLoggedClick == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.optionsSelector;
      ProductOptionsSelectorView optionsSelector = rootView.findViewById(id);
      if (optionsSelector == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.productColorsLayout;
      LinearLayout productColorsLayout = rootView.findViewById(id);
      if (productColorsLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.productColorsSpinner;
      Spinner productColorsSpinner = rootView.findViewById(id);
      if (productColorsSpinner == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.productTag;
      TextView productTag = rootView.findViewById(id);
      if (productTag == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.promoBannerLabel;
      TextView promoBannerLabel = rootView.findViewById(id);
      if (promoBannerLabel == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.rattingCount;
      TextView rattingCount = rootView.findViewById(id);
      if (rattingCount == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.relatedProductsLayout;
      ConstraintLayout relatedProductsLayout = rootView.findViewById(id);
      if (relatedProductsLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.relatedProductsRecyclerView;
      RecyclerView relatedProductsRecyclerView = rootView.findViewById(id);
      if (relatedProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.relatedProductsTitle;
      TextView relatedProductsTitle = rootView.findViewById(id);
      if (relatedProductsTitle == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.reviewsPanel;
      ConstraintLayout reviewsPanel = rootView.findViewById(id);
      if (reviewsPanel == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = rootView.findViewById(id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.shippingInfoButton;
      ArrowButton shippingInfoButton = rootView.findViewById(id);
      if (shippingInfoButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.shopSimilarLayout;
      LinearLayout shopSimilarLayout = rootView.findViewById(id);
      if (shopSimilarLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.sisterProductsView;
      SisterProductsView sisterProductsView = rootView.findViewById(id);
      if (sisterProductsView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.sizeGuideButton;
      ArrowButton sizeGuideButton = rootView.findViewById(id);
      if (sizeGuideButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.spinnerDivider;
      View spinnerDivider = rootView.findViewById(id);
      if (spinnerDivider == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.spinnerLayouts;
      LinearLayout spinnerLayouts = rootView.findViewById(id);
      if (spinnerLayouts == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.storeCreditButton;
      ArrowButton storeCreditButton = rootView.findViewById(id);
      if (storeCreditButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.subscriptionView;
      SubscriptionView subscriptionView = rootView.findViewById(id);
      if (subscriptionView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.viewAllReviews;
      TextView viewAllReviews = rootView.findViewById(id);
      if (viewAllReviews == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already passed. Arguments must
      // follow the constructor's parameter order exactly. Many share a type, such as the TextView
      // and ArrowButton ones, so two swapped neighbours would still compile while filling the
      // wrong fields.
      return new LegacyActivityProductDetailsBinding((ConstraintLayout) rootView,
          addFirstReviewPanel, addToBagSectionView, circleIndicator, descriptionButton,
          favoriteButton, favoriteContainer, firstReviewRatingBar, fraudPreventionButton,
          imagesHolder, installmentPaymentLayout, installmentPaymentLogo, installmentPaymentText,
          itemCurrentPrice, itemName, itemPriceCompareAt, notLoggedClick, optionsSelector,
          productColorsLayout, productColorsSpinner, productTag, progressIndicator,
          promoBannerLabel, ratingBar, rattingCount, recyclerView, relatedProductsLayout,
          relatedProductsRecyclerView, relatedProductsTitle, reviewsPanel, reviewsRecyclerView,
          shippingInfoButton, shopSimilarLayout, sisterProductsView, sizeGuideButton, spinnerDivider,
          spinnerLayouts, storeCreditButton, subscriptionView, toolbar, viewAllReviews);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName turns it into the full resource name in package:type/entry form; with the
    // toolbar absent, for example, the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resource name, so a layout
    // missing a required view fails while binding instead of at some later dereference in a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
