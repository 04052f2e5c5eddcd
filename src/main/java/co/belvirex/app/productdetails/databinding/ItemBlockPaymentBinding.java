/*
 * View binding for item_block_payment. inflate inflates the layout unattached and hands the root
 * to bind. bind requires a single child, the add-to-cart section, and returns the binding or
 * throws a NullPointerException naming that child's id.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;
import co.belvirex.app.productdetails.utils.customviews.AddToCartSectionView;

/**
 * Binds the payment block: the add-to-cart section.
 */
public final class ItemBlockPaymentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * Guaranteed non-null after bind, since a missing section throws instead of producing a binding.
   */
  @NonNull public final AddToCartSectionView addToCartSectionView;

  private ItemBlockPaymentBinding(@NonNull FrameLayout rootView, @NonNull AddToCartSectionView addToCartSectionView) {
    this.rootView = rootView;
    this.addToCartSectionView = addToCartSectionView;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_block_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If the lookup fails, the break skips the return and reaches the throw with id still set to
    // the section's id.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.addToCartSectionView;
      AddToCartSectionView addToCartSectionView = rootView.findViewById(id);
      if (addToCartSectionView == null) break missingId;
      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new ItemBlockPaymentBinding((FrameLayout) rootView, addToCartSectionView);
    }
    // The resource name includes package, type and entry, which makes the exception message point
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
