package co.belvirex.app.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.checkout.R;

/**
 * Holds direct references to the views of the item_checkout_review layout that have ids. An
 * instance exists only if every listed view was found under the root.
 */
public final class ItemCheckoutReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView rechargeIcon;

  private ItemCheckoutReviewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCard,
      @NonNull TextView productCount, @NonNull ImageView productImage,
      @NonNull ImageView rechargeIcon) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.productCount = productCount;
    this.productImage = productImage;
    this.rechargeIcon = rechargeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_checkout_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutReviewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.productCount;
      TextView productCount = rootView.findViewById(id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rechargeIcon;
      ImageView rechargeIcon = rootView.findViewById(id);
      if (rechargeIcon == null) {
        break missingId;
      }

      return new ItemCheckoutReviewBinding((ConstraintLayout) rootView, imageCard, productCount,
          productImage, rechargeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
