/*
 * Gives typed access to the reviews block: a FrameLayout root holding a reviews panel, a panel for
 * adding the first review with its rating bar, a view-all text and the reviews list. All five
 * views are required. bind looks them up one after another in a fixed order and stops at the first
 * missing one, throwing with its resource name. Both panels are bound at once, and the binding
 * sets no visibility, so choosing which panel shows is up to the caller.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

/**
 * Binds the reviews block: the review row with its view-all link, or the first-review rating bar.
 */
public final class ItemBlockReviewsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout reviewsPanel;
  @NonNull public final LinearLayout addFirstReviewPanel;
  /**
   * Looked up from the root, not from addFirstReviewPanel, because findViewById searches the whole
   * tree under rootView.
   */
  @NonNull public final RatingBar firstReviewRatingBar;
  @NonNull public final TextView viewAllReviews;
  @NonNull public final RecyclerView reviewsRecyclerView;

  private ItemBlockReviewsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout reviewsPanel, @NonNull LinearLayout addFirstReviewPanel, @NonNull RatingBar firstReviewRatingBar, @NonNull TextView viewAllReviews, @NonNull RecyclerView reviewsRecyclerView) {
    this.rootView = rootView;
    this.reviewsPanel = reviewsPanel;
    this.addFirstReviewPanel = addFirstReviewPanel;
    this.firstReviewRatingBar = firstReviewRatingBar;
    this.viewAllReviews = viewAllReviews;
    this.reviewsRecyclerView = reviewsRecyclerView;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, by hand, and only when attachToParent is true; that path
    // assumes parent is non-null.
    View root = inflater.inflate(R.layout.item_block_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockReviewsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookup order is reviewsPanel, addFirstReviewPanel, firstReviewRatingBar, viewAllReviews,
    // then reviewsRecyclerView. For example, if both the rating bar and the list are absent, id
    // holds the rating bar's id when the break happens, so only the rating bar is reported.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.reviewsPanel;
      LinearLayout reviewsPanel = rootView.findViewById(id);
      if (reviewsPanel == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.addFirstReviewPanel;
      LinearLayout addFirstReviewPanel = rootView.findViewById(id);
      if (addFirstReviewPanel == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.firstReviewRatingBar;
      RatingBar firstReviewRatingBar = rootView.findViewById(id);
      if (firstReviewRatingBar == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.viewAllReviews;
      TextView viewAllReviews = rootView.findViewById(id);
      if (viewAllReviews == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = rootView.findViewById(id);
      if (reviewsRecyclerView == null) break missingId;
      // The root must be a FrameLayout for this cast to succeed. The constructor receives the five
      // views in the order they were found.
      return new ItemBlockReviewsBinding((FrameLayout) rootView, reviewsPanel, addFirstReviewPanel, firstReviewRatingBar, viewAllReviews, reviewsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the readable id name rather than returning a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
