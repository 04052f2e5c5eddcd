/*
 * Binds a subscription row under a CardView root, exposing its image, item name, next-billing and
 * price texts, details icon and the layouts that group them. bind takes the root card itself as
 * headerCard and then resolves eight children by ID, throwing on the first one missing. headerCard
 * and rootView are therefore the same object. Some IDs come from this module's R and others from
 * co.belvirex.app.id_r6OgLZvkQR.subscriptions.R, and every one is searched only within the row's
 * own tree.
 */
package co.belvirex.app.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.subscriptions.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same view as rootView, taken by casting the root in bind, so changes made through
   * either field affect one card.
   */
  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView nextBilling;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView subscriptionDetails;

  @NonNull
  public final TextView subscriptionPrice;

  private ItemSubscriptionBinding(@NonNull CardView rootView, @NonNull CardView headerCard,
      @NonNull ImageView image, @NonNull CardView imageCard, @NonNull RelativeLayout infoLayout,
      @NonNull TextView itemName, @NonNull TextView nextBilling,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView subscriptionDetails,
      @NonNull TextView subscriptionPrice) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.image = image;
    this.imageCard = imageCard;
    this.infoLayout = infoLayout;
    this.itemName = itemName;
    this.nextBilling = nextBilling;
    this.parentLayout = parentLayout;
    this.subscriptionDetails = subscriptionDetails;
    this.subscriptionPrice = subscriptionPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView performs the attachment, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the header card
      CardView headerCard = (CardView) rootView;

      // id is assigned before each lookup, so a break leaves it naming the view that returned
      // null, checked in the order image, imageCard, infoLayout, itemName, nextBilling,
      // parentLayout, subscriptionDetails, subscriptionPrice.
      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // imageCard, infoLayout, parentLayout and subscriptionDetails take their IDs from this
      // module's R class, and each must match an ID in item_subscription or the lookup yields null
      // and bind throws.
      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.nextBilling;
      TextView nextBilling = rootView.findViewById(id);
      if (nextBilling == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionDetails;
      ImageView subscriptionDetails = rootView.findViewById(id);
      if (subscriptionDetails == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.subscriptionPrice;
      TextView subscriptionPrice = rootView.findViewById(id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as headerCard.
      return new ItemSubscriptionBinding((CardView) rootView, headerCard, image, imageCard,
          infoLayout, itemName, nextBilling, parentLayout, subscriptionDetails, subscriptionPrice);
    }
    // getResourceName gives the package:type/name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
