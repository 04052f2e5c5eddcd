/*
 * Exposes the cart icon and the product count badge of an inflated view_cart_icon tree as typed
 * fields. inflate creates the tree and passes its root to bind, which finds cartIcon and then
 * productsCount and throws a NullPointerException naming the first absent one.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for view_cart_icon: the cart icon with a badge counting the products in the cart.
 */
public final class ViewCartIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cartIcon;

  /**
   * Only the view is held; nothing here sets or hides the count.
   */
  @NonNull
  public final TextView productsCount;

  private ViewCartIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView cartIcon, @NonNull TextView productsCount) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.productsCount = productsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off in the inflater so it returns this root; the flag is applied by hand
    // next.
    View root = inflater.inflate(R.layout.view_cart_icon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cartIcon;
      ImageView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.productsCount;
      TextView productsCount = rootView.findViewById(id);
      if (productsCount == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ViewCartIconBinding((FrameLayout) rootView, cartIcon, productsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
