/*
 * Looks up the views of the item_product layout once and keeps them as final fields. The inflate
 * methods create the layout and pass its root to bind. bind finds each required view in a fixed
 * order. A binding is built only when every view is found; otherwise bind throws, naming the first
 * id it could not find.
 */
package co.belvirex.app.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.cart.R;
import co.belvirex.app.utils.customviews.SubscriptionView;

/**
 * Binding for item_product: one cart line with its count buttons.
 */
public final class ItemProductBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addItemCount;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView decreaseItemCount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemDiscount;

  @NonNull
  public final TextView itemFreeGift;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemVariant;

  @NonNull
  public final SubscriptionView subscriptionView;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * been checked as non-null.
   */
  private ItemProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addItemCount,
      @NonNull TextView count,
      @NonNull TextView decreaseItemCount,
      @NonNull ImageView image,
      @NonNull TextView itemDiscount,
      @NonNull TextView itemFreeGift,
      @NonNull TextView itemName,
      @NonNull TextView itemPrice,
      @NonNull TextView itemVariant,
      @NonNull SubscriptionView subscriptionView) {
    this.rootView = rootView;
    this.addItemCount = addItemCount;
    this.count = count;
    this.decreaseItemCount = decreaseItemCount;
    this.image = image;
    this.itemDiscount = itemDiscount;
    this.itemFreeGift = itemFreeGift;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemVariant = itemVariant;
    this.subscriptionView = subscriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This still lets a given parent supply layout
    // params, and the step below adds the view itself. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break out of this labeled block therefore leaves id
    // holding the missing view's id, which the code after the block turns into a name.
    missingId: {
      id = R.id.addItemCount;
      TextView addItemCount = rootView.findViewById(id);
      if (addItemCount == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.decreaseItemCount;
      TextView decreaseItemCount = rootView.findViewById(id);
      if (decreaseItemCount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemDiscount;
      TextView itemDiscount = rootView.findViewById(id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.itemFreeGift;
      TextView itemFreeGift = rootView.findViewById(id);
      if (itemFreeGift == null) {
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

      id = R.id.itemVariant;
      TextView itemVariant = rootView.findViewById(id);
      if (itemVariant == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      SubscriptionView subscriptionView = rootView.findViewById(id);
      if (subscriptionView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ItemProductBinding((LinearLayout) rootView, addItemCount, count, decreaseItemCount, image, itemDiscount, itemFreeGift, itemName, itemPrice, itemVariant, subscriptionView);
    }
    // getResourceName gives the full name (package, type and entry), so the message points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
