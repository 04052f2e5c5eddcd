/*
 * Wraps the view_embedded_popup_content layout, under a ConstraintLayout root, in typed fields: an
 * image, product name and price labels, and a right arrow image. Both inflate overloads send the
 * inflated root to bind, which looks up the four children in order and throws naming the first
 * absent id. Callers therefore get either a fully populated binding or an exception.
 */
package co.belvirex.app.foursixty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.foursixty.R;

public final class ViewEmbeddedPopupContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final TextView productPriceLabel;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ViewEmbeddedPopupContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView productNameLabel,
      @NonNull TextView productPriceLabel, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.productNameLabel = productNameLabel;
    this.productPriceLabel = productPriceLabel;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmbeddedPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmbeddedPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by addView below, letting parent supply layout params without
    // attaching. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_embedded_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmbeddedPopupContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters for the reported id. With imageView and productNameLabel present but
    // productPriceLabel absent, the break leaves id at productPriceLabel's id.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.productNameLabel;
      TextView productNameLabel = rootView.findViewById(id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.productPriceLabel;
      TextView productPriceLabel = rootView.findViewById(id);
      if (productPriceLabel == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, the type getRoot returns.
      return new ViewEmbeddedPopupContentBinding((ConstraintLayout) rootView, imageView,
          productNameLabel, productPriceLabel, rightArrow);
    }
    // getResourceName renders the stored id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
