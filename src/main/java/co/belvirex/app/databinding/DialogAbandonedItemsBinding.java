/*
 * Holds typed references to the logo, title, item count and product list of an inflated
 * dialog_abandoned_items tree, so callers look each view up only once. Both inflate overloads end
 * in bind, which can also wrap a root that already exists. bind searches for the child views in a
 * fixed order and stops at the first one absent, so every binding it returns holds four non-null
 * views.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for dialog_abandoned_items: the app logo, a title, a preview of the items and the count of those left out.
 */
public final class DialogAbandonedItemsBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogoImageView;

  @NonNull
  public final TextView itemsCountTextView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way in and each argument has already passed its null check.
   */
  private DialogAbandonedItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogoImageView, @NonNull TextView itemsCountTextView, @NonNull RecyclerView productsRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appLogoImageView = appLogoImageView;
    this.itemsCountTextView = itemsCountTextView;
    this.productsRecyclerView = productsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbandonedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbandonedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still lets it build fitting
    // layout params for the root; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_abandoned_items, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbandonedItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // ID of the view not found; with itemsCountTextView and titleTextView both absent, the error
    // names itemsCountTextView, as it is checked first.
    missingId: {
      id = R.id.appLogoImageView;
      ImageView appLogoImageView = rootView.findViewById(id);
      if (appLogoImageView == null) {
        break missingId;
      }

      id = R.id.itemsCountTextView;
      TextView itemsCountTextView = rootView.findViewById(id);
      if (itemsCountTextView == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = rootView.findViewById(id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogAbandonedItemsBinding((LinearLayout) rootView, appLogoImageView, itemsCountTextView, productsRecyclerView, titleTextView);
    }
    // getResourceName gives the full name, in the form package:id/name, so the message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
