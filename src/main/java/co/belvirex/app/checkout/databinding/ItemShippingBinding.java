/*
 * Gives typed access to the seven id-bearing views of the item_shipping layout: a Button, an
 * ImageView, three TextViews and two LinearLayout groups. inflate creates the layout and passes
 * its root to bind. bind looks each view up under that root and either builds an instance holding
 * all seven, so no field is null, or throws with the resource name of the first missing id.
 */
package co.belvirex.app.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.checkout.R;

/**
 * Holds the views of the item_shipping layout: the shipping address and the chosen shipping method.
 */
public final class ItemShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ItemCreditCardBinding uses the same id name. bind searches only under its own root, so each
   * binding gets the view from its own layout.
   */
  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final TextView selectedShippingMethod;

  @NonNull
  public final TextView shippingAddress;

  @NonNull
  public final LinearLayout shippingAddressLayout;

  @NonNull
  public final LinearLayout shippingMethodLayout;

  @NonNull
  public final TextView shippingPlaceholder;

  /**
   * The parameters follow the alphabetical order of the ids, which is also the order of the checks
   * in bind.
   */
  private ItemShippingBinding(@NonNull LinearLayout rootView, @NonNull Button addAddressButton, @NonNull ImageView editAddress, @NonNull TextView selectedShippingMethod, @NonNull TextView shippingAddress, @NonNull LinearLayout shippingAddressLayout, @NonNull LinearLayout shippingMethodLayout, @NonNull TextView shippingPlaceholder) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.editAddress = editAddress;
    this.selectedShippingMethod = selectedShippingMethod;
    this.shippingAddress = shippingAddress;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingMethodLayout = shippingMethodLayout;
    this.shippingPlaceholder = shippingPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root and uses parent only for
    // layout params. addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.item_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the return, and id then holds the id of the view just missed. Example: if
    // editAddress is absent, addAddressButton passes, the next check breaks, and the message names
    // editAddress.
    missingId: {
      id = R.id.addAddressButton;
      Button addAddressButton = rootView.findViewById(id);
      if (addAddressButton == null) {
        break missingId;
      }
      id = R.id.editAddress;
      // findViewById is generic, so if this id belongs to a view that is not an ImageView, the
      // assignment throws ClassCastException before the null check.
      ImageView editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }
      id = R.id.selectedShippingMethod;
      TextView selectedShippingMethod = rootView.findViewById(id);
      if (selectedShippingMethod == null) {
        break missingId;
      }
      id = R.id.shippingAddress;
      TextView shippingAddress = rootView.findViewById(id);
      if (shippingAddress == null) {
        break missingId;
      }
      id = R.id.shippingAddressLayout;
      LinearLayout shippingAddressLayout = rootView.findViewById(id);
      if (shippingAddressLayout == null) {
        break missingId;
      }
      id = R.id.shippingMethodLayout;
      LinearLayout shippingMethodLayout = rootView.findViewById(id);
      if (shippingMethodLayout == null) {
        break missingId;
      }
      id = R.id.shippingPlaceholder;
      TextView shippingPlaceholder = rootView.findViewById(id);
      if (shippingPlaceholder == null) {
        break missingId;
      }
      return new ItemShippingBinding((LinearLayout) rootView, addAddressButton, editAddress, selectedShippingMethod, shippingAddress, shippingAddressLayout, shippingMethodLayout, shippingPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
