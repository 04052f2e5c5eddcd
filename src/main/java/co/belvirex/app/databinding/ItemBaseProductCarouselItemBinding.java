/*
 * Holds references to the seven child views of the item_base_product_carousel_item layout: the
 * description container, image and its card, name, price, promo label and sold-out label. The two
 * inflate overloads create the view tree and route it through bind. bind checks each required
 * child in turn and wraps them in a new instance only when all are found. A missing child throws a
 * NullPointerException that names its resource, so a layout that drops one of these ids fails at
 * bind time rather than on later use.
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

public final class ItemBaseProductCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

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
  public final TextView soldOut;

  private ItemBaseProductCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull ImageView image,
      @NonNull CardView imageCard, @NonNull TextView itemName, @NonNull TextView itemPrice,
      @NonNull TextView promoBannerLabel, @NonNull TextView soldOut) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.image = image;
    this.imageCard = imageCard;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.promoBannerLabel = promoBannerLabel;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseProductCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no LayoutParams from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseProductCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand afterwards, so the call always returns the inflated root
    // that bind expects, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.item_base_product_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseProductCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. A break from any step therefore leaves id naming
    // exactly the view that was missing, and later views are never checked.
    missingId: {
      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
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

      id = R.id.soldOut;
      TextView soldOut = rootView.findViewById(id);
      if (soldOut == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups found their views. The root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ItemBaseProductCarouselItemBinding((ConstraintLayout) rootView, descriptionLayout,
          image, imageCard, itemName, itemPrice, promoBannerLabel, soldOut);
    }
    // The resource name, rather than the raw integer id, goes into the exception message so the
    // missing view can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
