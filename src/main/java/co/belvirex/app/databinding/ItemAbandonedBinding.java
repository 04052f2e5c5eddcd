/*
 * Wraps the single product image of an inflated item_abandoned tree. inflate creates the tree and
 * bind checks that the image view is present, throwing with its resource name if not, so a binding
 * never holds a null image.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for item_abandoned: the image of one item left in an abandoned cart or checkout.
 */
public final class ItemAbandonedBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout whose top view has another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  private ItemAbandonedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbandonedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbandonedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_abandoned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbandonedBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block; when it fails, id already names productImage for the
    // message below.
    missingId: {
      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      return new ItemAbandonedBinding((ConstraintLayout) rootView, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
