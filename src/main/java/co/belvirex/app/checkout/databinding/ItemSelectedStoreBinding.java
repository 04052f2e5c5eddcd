/*
 * Gives typed access to storeName, the one id-bearing TextView of the item_selected_store layout.
 * bind looks it up under a given root and wraps both, or throws naming the missing id. inflate
 * creates the layout, calls bind, and adds the root to parent only when asked.
 */
package co.belvirex.app.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.checkout.R;

/**
 * Holds the views of the item_selected_store layout: the store picked for pick-up.
 */
public final class ItemSelectedStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeName;

  private ItemSelectedStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for the root's layout params. The
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_selected_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedStoreBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.storeName;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectedStoreBinding((LinearLayout) rootView, storeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
