/*
 * Binds one notification card's layout to typed fields. inflate builds the item_notification tree
 * and passes its root to bind, which looks up eight child views in a fixed order and builds the
 * binding only if it finds all of them. The root CardView is both the result of getRoot and the
 * cardView field, so the two refer to the same object. The first view found missing stops the
 * lookups, and the thrown exception names it.
 */
package co.belvirex.app.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.notifications.R;
import co.belvirex.app.utils.customviews.CardImageView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardImageView appLogoCardImageView;

  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Not looked up by id: bind takes it from the root with a cast, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final CardImageView productCardImageView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to create an instance, and it does so only once every field
   * has a non-null view.
   */
  private ItemNotificationBinding(@NonNull CardView rootView,
      @NonNull CardImageView appLogoCardImageView, @NonNull ConstraintLayout baseLayout,
      @NonNull CardView cardView, @NonNull TextView dateTextView,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView messageTextView,
      @NonNull CardImageView productCardImageView, @NonNull TextView storeNameTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appLogoCardImageView = appLogoCardImageView;
    this.baseLayout = baseLayout;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.headerLayout = headerLayout;
    this.messageTextView = messageTextView;
    this.productCardImageView = productCardImageView;
    this.storeNameTextView = storeNameTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens through the
    // explicit addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.notifications.R.id.appLogoCardImageView;
      CardImageView appLogoCardImageView = rootView.findViewById(id);
      if (appLogoCardImageView == null) {
        break missingId;
      }

      id = R.id.baseLayout;
      ConstraintLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      // The root view itself is the card view
      CardView cardView = (CardView) rootView;

      // findViewById searches the whole subtree under the card, so these views need not be direct
      // children of the root.
      id = co.belvirex.app.id_r6OgLZvkQR.notifications.R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.notifications.R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.notifications.R.id.productCardImageView;
      CardImageView productCardImageView = rootView.findViewById(id);
      if (productCardImageView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.notifications.R.id.storeNameTextView;
      TextView storeNameTextView = rootView.findViewById(id);
      if (storeNameTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.notifications.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a CardView fails at the earlier cast into cardView, with
      // ClassCastException. That cast runs only after the appLogoCardImageView and baseLayout
      // lookups succeed; a missing view before it ends in the NullPointerException below instead.
      return new ItemNotificationBinding((CardView) rootView, appLogoCardImageView, baseLayout,
          cardView, dateTextView, headerLayout, messageTextView, productCardImageView,
          storeNameTextView, titleTextView);
    }
    // For example, a layout without storeNameTextView passes the first six lookups and breaks at
    // the seventh, with id holding storeNameTextView. The message then carries its name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
