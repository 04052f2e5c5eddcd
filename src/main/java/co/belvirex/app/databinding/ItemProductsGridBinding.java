/*
 * Binds the item_products_grid layout and keeps typed references to its nine child views. These
 * include a SparkButton from the sparkbutton library alongside the standard image, card and text
 * views. Both inflate overloads create the tree and funnel it into bind. bind requires every child
 * to be present and builds the instance through the private constructor. The first absent id
 * produces a NullPointerException naming that resource, so the public fields of any instance are
 * never null.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

import com.varunest.sparkbutton.SparkButton;

public final class ItemProductsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  /**
   * Declared as SparkButton, so the view behind R.id.favoriteButton must be that class.
   * findViewById's generic result is cast when it is assigned in bind, and a view of another type
   * throws ClassCastException there.
   */
  @NonNull
  public final SparkButton favoriteButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView promoBannerLabel;

  @NonNull
  public final TextView quickAddLabel;

  @NonNull
  public final TextView soldOut;

  private ItemProductsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull SparkButton favoriteButton,
      @NonNull ImageView image, @NonNull CardView imageCard, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull TextView promoBannerLabel,
      @NonNull TextView quickAddLabel, @NonNull TextView soldOut) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.favoriteButton = favoriteButton;
    this.image = image;
    this.imageCard = imageCard;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.promoBannerLabel = promoBannerLabel;
    this.quickAddLabel = quickAddLabel;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so no LayoutParams are created for the
    // root until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, because LayoutInflater would then return
    // parent instead of the item root. The manual addView below gives the same attachment while
    // bind still receives the root.
    View root = inflater.inflate(R.layout.item_products_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsGridBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups follow field order, and id is updated before each one. For example, if the
    // first six succeed and quickAddLabel is missing, the break leaves id at R.id.quickAddLabel
    // and soldOut is never searched.
    missingId: {
      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      SparkButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.promoBannerLabel;
      TextView promoBannerLabel = rootView.findViewById(id);
      if (promoBannerLabel == null) {
        break missingId;
      }

      id = R.id.quickAddLabel;
      TextView quickAddLabel = rootView.findViewById(id);
      if (quickAddLabel == null) {
        break missingId;
      }

      id = R.id.soldOut;
      TextView soldOut = rootView.findViewById(id);
      if (soldOut == null) {
        break missingId;
      }

      // This return is only reached when all nine views were found. The root must be a
      // ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemProductsGridBinding((ConstraintLayout) rootView, descriptionLayout,
          favoriteButton, image, imageCard, itemName, itemPrice, promoBannerLabel, quickAddLabel,
          soldOut);
    }
    // getResourceName converts the id left by the failed step into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
