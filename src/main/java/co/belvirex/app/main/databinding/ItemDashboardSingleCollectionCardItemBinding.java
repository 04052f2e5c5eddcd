/*
 * Wraps the view for one item in a single-collection card and keeps direct references to seven of
 * its children: an image, its card, name and price text, a labels row, a promo banner label and a
 * sold-out label. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order and either builds the binding or throws, naming the first child that is missing.
 */
package co.belvirex.app.main.databinding;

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

import co.belvirex.app.main.R;

/**
 * The constructor is private, so instances come only from bind, and each field is set once and is
 * non-null from then on.
 */
public final class ItemDashboardSingleCollectionCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final TextView promoBannerLabel;

  @NonNull
  public final TextView soldOut;

  private ItemDashboardSingleCollectionCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull CardView imageCard, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull LinearLayout labels, @NonNull TextView promoBannerLabel,
      @NonNull TextView soldOut) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.labels = labels;
    this.promoBannerLabel = promoBannerLabel;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSingleCollectionCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSingleCollectionCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; the root is added to it
    // below, and only when attachToParent is true. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_single_collection_card_item, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSingleCollectionCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Since id changes just before each findViewById, a break leaves it on the view that failed;
    // with several missing, the first in this order is reported, so image is checked before
    // soldOut.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(R.id.imageCard);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = rootView.findViewById(R.id.itemName);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = rootView.findViewById(R.id.itemPrice);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.labels;
      LinearLayout labels = rootView.findViewById(R.id.labels);
      if (labels == null) {
        break missingId;
      }

      id = R.id.promoBannerLabel;
      TextView promoBannerLabel = rootView.findViewById(R.id.promoBannerLabel);
      if (promoBannerLabel == null) {
        break missingId;
      }

      id = R.id.soldOut;
      TextView soldOut = rootView.findViewById(R.id.soldOut);
      if (soldOut == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDashboardSingleCollectionCardItemBinding((ConstraintLayout) rootView, image,
          imageCard, itemName, itemPrice, labels, promoBannerLabel, soldOut);
    }
    // The int id becomes a readable package:type/entry name, so a missing sold-out label gives a
    // message ending in id/soldOut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
