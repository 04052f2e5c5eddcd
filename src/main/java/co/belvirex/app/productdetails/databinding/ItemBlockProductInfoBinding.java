/*
 * Binds the product-info block layout: price, title and rating-count TextViews and a RatingBar
 * under a ConstraintLayout root. inflate builds the tree from the layout, may attach it to a
 * parent, and calls bind. bind looks up the four views in order and returns a binding only when
 * all exist; otherwise it throws with the resource name of the first missing one. The fields are
 * final and public, so callers write to the views directly through the binding.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class ItemBlockProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCountTextView;

  /**
   * Private, so only bind creates instances, and only after all four lookups succeed.
   */
  private ItemBlockProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceTextView, @NonNull TextView productTitleTextView,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCountTextView) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.productTitleTextView = productTitleTextView;
    this.ratingBar = ratingBar;
    this.ratingCountTextView = ratingCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent set to true, the caller must pass a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_block_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockProductInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order price, title, rating bar, rating count. Example: if both ratingBar
    // and ratingCountTextView are absent, the break at ratingBar fires first, so only
    // R.id.ratingBar is reported.
    missingId: {
      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      TextView productTitleTextView = rootView.findViewById(id);
      if (productTitleTextView == null) {
        break missingId;
      }

      // The rating bar id comes from the fully qualified R class, while the three text view ids
      // come from the imported one. Either way the value is an int that findViewById searches for
      // under rootView.
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCountTextView;
      TextView ratingCountTextView = rootView.findViewById(id);
      if (ratingCountTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemBlockProductInfoBinding((ConstraintLayout) rootView, priceTextView,
          productTitleTextView, ratingBar, ratingCountTextView);
    }
    // Reached only via a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
