/*
 * Binds the name and price texts of an inflated item_shipping_rate_option row to typed fields.
 * inflate creates the row and hands its root to bind, which checks shippingName and then
 * shippingValue and throws a NullPointerException with the missing view's resource name instead of
 * returning a binding with a null field.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for item_shipping_rate_option: a shipping rate's name and price.
 */
public final class ItemShippingRateOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shippingName;

  @NonNull
  public final TextView shippingValue;

  /**
   * Private; instances come only from bind after both lookups succeeded.
   */
  private ItemShippingRateOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView shippingName, @NonNull TextView shippingValue) {
    this.rootView = rootView;
    this.shippingName = shippingName;
    this.shippingValue = shippingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingRateOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingRateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the row's own root; with true the inflater would
    // return parent.
    View root = inflater.inflate(R.layout.item_shipping_rate_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingRateOptionBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks here with id left at the ID just searched.
    missingId: {
      id = R.id.shippingName;
      TextView shippingName = rootView.findViewById(id);
      if (shippingName == null) {
        break missingId;
      }

      id = R.id.shippingValue;
      TextView shippingValue = rootView.findViewById(id);
      if (shippingValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShippingRateOptionBinding((LinearLayout) rootView, shippingName, shippingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
