/*
 * Holds typed references to the photo-search results screen, whose root is a NestedScrollView
 * containing an embedded popup, a sort spinner, a product list and the controls around them.
 * Construction goes through bind, reached directly or after inflate, which looks up each child in
 * field order and throws on the first absent one. One field is not looked up at all: the
 * scroll-view field is the root itself, so it and getRoot return the same object.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.search.R;
import co.belvirex.app.utils.customviews.EmbeddedPopup;

public final class ActivityPhotoSearchResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout anchorsLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is the same object as rootView, because bind assigns it from the root rather than
   * searching the tree for it.
   */
  @NonNull
  public final NestedScrollView containerScrollView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final EmbeddedPopup popup;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final LinearLayout replaceImageLayout;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView titleTextView;

  private ActivityPhotoSearchResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout anchorsLayout, @NonNull ImageView backImageView,
      @NonNull ImageView closeImageView, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScrollView, @NonNull ImageView photoImageView,
      @NonNull EmbeddedPopup popup, @NonNull RecyclerView productsRecyclerView,
      @NonNull ProgressBar progressIndicator, @NonNull LinearLayout replaceImageLayout,
      @NonNull Spinner sortSpinner, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.anchorsLayout = anchorsLayout;
    this.backImageView = backImageView;
    this.closeImageView = closeImageView;
    this.container = container;
    this.containerScrollView = containerScrollView;
    this.photoImageView = photoImageView;
    this.popup = popup;
    this.productsRecyclerView = productsRecyclerView;
    this.progressIndicator = progressIndicator;
    this.replaceImageLayout = replaceImageLayout;
    this.sortSpinner = sortSpinner;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attach, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent is honoured by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so on a break the message names exactly the view that
    // was not found, and the later lookups never run.
    missingId: {
      id = R.id.anchorsLayout;
      RelativeLayout anchorsLayout = rootView.findViewById(id);
      if (anchorsLayout == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // No null check is needed here because the root itself is this view. If the layout's top
      // element were another type, this cast would throw a ClassCastException before the remaining
      // lookups run.
      NestedScrollView containerScrollView = (NestedScrollView) rootView;

      id = R.id.photoImageView;
      ImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.popup;
      EmbeddedPopup popup = rootView.findViewById(id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = rootView.findViewById(id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.replaceImageLayout;
      LinearLayout replaceImageLayout = rootView.findViewById(id);
      if (replaceImageLayout == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = rootView.findViewById(id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // This cast repeats the one above, so by this point it always succeeds, and
      // containerScrollView and rootView receive the same reference.
      return new ActivityPhotoSearchResultsBinding((NestedScrollView) rootView, anchorsLayout,
          backImageView, closeImageView, container, containerScrollView, photoImageView, popup,
          productsRecyclerView, progressIndicator, replaceImageLayout, sortSpinner, titleTextView);
    }
    // Example: a layout lacking the spinner passes the nine earlier lookups and the root cast,
    // then stops at sortSpinner. The exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
