/*
 * Binds the subscriptions list header: a CardView root holding a background layout, an icon and a
 * label. inflate builds it from item_subscriptions_header and calls bind. bind looks up
 * headerBackground, then takes the root card as headerCard, then finds the icon and label,
 * throwing on the first one missing.
 */
package co.belvirex.app.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.subscriptions.R;

public final class ItemSubscriptionsHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout headerBackground;

  /**
   * This field holds the same object as rootView, because bind casts the root rather than
   * searching for a child.
   */
  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerLabel;

  private ItemSubscriptionsHeaderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout headerBackground, @NonNull CardView headerCard,
      @NonNull ImageView headerIcon, @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.headerCard = headerCard;
    this.headerIcon = headerIcon;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the header detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscriptions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerBackground is checked before the root cast, so a missing background is reported by
      // ID even if the root is not a CardView.
      id = R.id.headerBackground;
      LinearLayout headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      // The root view itself is the header card
      CardView headerCard = (CardView) rootView;

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.headerIcon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.headerLabel;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      return new ItemSubscriptionsHeaderBinding((CardView) rootView, headerBackground, headerCard,
          headerIcon, headerLabel);
    }
    // Reached after a break, with id still holding the lookup that returned null:
    // headerBackground, headerIcon or headerLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
