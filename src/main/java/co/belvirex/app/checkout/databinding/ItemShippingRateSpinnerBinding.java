/*
 * Gives typed access to the two TextViews of the item_shipping_rate_spinner layout. inflate
 * creates the layout and hands its root to bind. bind finds both views under that root and wraps
 * them with it, or throws naming the first id it could not find.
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
 * Holds the views of one dropdown row of the shipping rate spinner: the rate's title and price.
 */
public final class ItemShippingRateSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shippingTitle;

  @NonNull
  public final TextView shippingValue;

  private ItemShippingRateSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView shippingTitle, @NonNull TextView shippingValue) {
    this.rootView = rootView;
    this.shippingTitle = shippingTitle;
    this.shippingValue = shippingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingRateSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root, which bind then casts. parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_shipping_rate_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingRateSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if neither view exists, shippingTitle is looked up first, so the exception names
    // shippingTitle and shippingValue is never looked up.
    missingId: {
      id = R.id.shippingTitle;
      TextView shippingTitle = rootView.findViewById(id);
      if (shippingTitle == null) {
        break missingId;
      }
      id = R.id.shippingValue;
      TextView shippingValue = rootView.findViewById(id);
      if (shippingValue == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemShippingRateSpinnerBinding((LinearLayout) rootView, shippingTitle, shippingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
