/*
 * Gives typed access to an address row: a label, an edit button, a selection-status icon and the
 * card that holds them, all under a FrameLayout root. inflate builds the row from item_address and
 * passes it to bind. bind resolves each child by ID and throws a NullPointerException that names
 * the first one it cannot find. The returned binding holds exactly those view instances.
 */
package co.belvirex.app.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.subscriptions.R;
import co.belvirex.app.utils.customviews.ThemedBoundedButton;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ThemedBoundedButton editAddressButton;

  @NonNull
  public final ImageView selectionStatusIcon;

  @NonNull
  public final CardView shippingAddressLayout;

  private ItemAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView addressLabel,
      @NonNull ThemedBoundedButton editAddressButton, @NonNull ImageView selectionStatusIcon,
      @NonNull CardView shippingAddressLayout) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.editAddressButton = editAddressButton;
    this.selectionStatusIcon = selectionStatusIcon;
    this.shippingAddressLayout = shippingAddressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only borrows the parent's layout params and
    // addView does the attaching; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run addressLabel, editAddressButton, selectionStatusIcon, shippingAddressLayout, and
    // id is set before each one, so a row lacking only the icon breaks with id still naming
    // selectionStatusIcon.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.addressLabel;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.editAddressButton;
      ThemedBoundedButton editAddressButton = rootView.findViewById(id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.selectionStatusIcon;
      ImageView selectionStatusIcon = rootView.findViewById(id);
      if (selectionStatusIcon == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.shippingAddressLayout;
      CardView shippingAddressLayout = rootView.findViewById(id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when item_address has a root other than a
      // FrameLayout.
      return new ItemAddressBinding((FrameLayout) rootView, addressLabel, editAddressButton,
          selectionStatusIcon, shippingAddressLayout);
    }
    // The resource name of the failed ID makes the message point at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
