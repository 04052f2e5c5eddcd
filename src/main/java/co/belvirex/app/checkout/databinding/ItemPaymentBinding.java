/*
 * Gives typed access to the one id-bearing view of the item_payment layout, an ImageView. inflate
 * creates the layout and hands its root to bind. bind either finds the view under that root and
 * wraps both, or throws with the resource name of the missing id.
 */
package co.belvirex.app.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.checkout.R;

/**
 * Holds the views of the item_payment layout: the logo of the payment type.
 */
public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentIcon;

  private ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView paymentIcon) {
    this.rootView = rootView;
    this.paymentIcon = paymentIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent. bind needs
    // that root to find paymentIcon and to cast it.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.paymentIcon;
      ImageView paymentIcon = rootView.findViewById(id);
      if (paymentIcon == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPaymentBinding((LinearLayout) rootView, paymentIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
