/*
 * View binding for the cart screen: inflate builds fragment_cart, and bind looks up its fifteen
 * child views by id in a fixed order before building the holder. The first id that finds no view
 * stops the lookups and throws with that id's resource name, so every field of a built binding is
 * non-null. The root must be a FrameLayout, since bind casts it.
 */
package co.belvirex.app.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.cart.R;

/**
 * Binding for fragment_cart: the cart's lines, its totals, discount and gift card, and its actions.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are public and final, set once in the constructor; callers reach the views through them
   * directly.
   */
  @NonNull
  public final CardView actionsCard;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CardView discountCard;

  @NonNull
  public final TextView discountCode;

  @NonNull
  public final TextView emptyCartTitle;

  @NonNull
  public final TextView finalSubtotal;

  @NonNull
  public final CardView giftCard;

  @NonNull
  public final TextView giftCardCode;

  @NonNull
  public final Button googlePay;

  @NonNull
  public final TextView itemsCount;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtotal;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCartBinding(@NonNull FrameLayout rootView,
      @NonNull CardView actionsCard,
      @NonNull Button checkoutButton,
      @NonNull Button continueButton,
      @NonNull CardView discountCard,
      @NonNull TextView discountCode,
      @NonNull TextView emptyCartTitle,
      @NonNull TextView finalSubtotal,
      @NonNull CardView giftCard,
      @NonNull TextView giftCardCode,
      @NonNull Button googlePay,
      @NonNull TextView itemsCount,
      @NonNull LinearLayout placeholder,
      @NonNull ProgressBar progressIndicator,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView subtotal) {
    this.rootView = rootView;
    this.actionsCard = actionsCard;
    this.checkoutButton = checkoutButton;
    this.continueButton = continueButton;
    this.discountCard = discountCard;
    this.discountCode = discountCode;
    this.emptyCartTitle = emptyCartTitle;
    this.finalSubtotal = finalSubtotal;
    this.giftCard = giftCard;
    this.giftCardCode = giftCardCode;
    this.googlePay = googlePay;
    this.itemsCount = itemsCount;
    this.placeholder = placeholder;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.subtotal = subtotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards only on request, so attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // A labeled block: break jumps past the return to the error path, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.actionsCard;
      CardView actionsCard = rootView.findViewById(id);
      if (actionsCard == null) {
        break missingId;
      }

      // If checkoutButton is absent, actionsCard has already been found, the throw names
      // checkoutButton, and the thirteen later ids are never looked up.
      id = R.id.checkoutButton;
      Button checkoutButton = rootView.findViewById(id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.discountCard;
      CardView discountCard = rootView.findViewById(id);
      if (discountCard == null) {
        break missingId;
      }

      id = R.id.discountCode;
      TextView discountCode = rootView.findViewById(id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.emptyCartTitle;
      TextView emptyCartTitle = rootView.findViewById(id);
      if (emptyCartTitle == null) {
        break missingId;
      }

      id = R.id.finalSubtotal;
      TextView finalSubtotal = rootView.findViewById(id);
      if (finalSubtotal == null) {
        break missingId;
      }

      id = R.id.giftCard;
      CardView giftCard = rootView.findViewById(id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.giftCardCode;
      TextView giftCardCode = rootView.findViewById(id);
      if (giftCardCode == null) {
        break missingId;
      }

      id = R.id.googlePay;
      Button googlePay = rootView.findViewById(id);
      if (googlePay == null) {
        break missingId;
      }

      id = R.id.itemsCount;
      TextView itemsCount = rootView.findViewById(id);
      if (itemsCount == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = rootView.findViewById(id);
      if (subtotal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; a view of another class under one of
      // these ids would already have thrown ClassCastException.
      return new FragmentCartBinding((FrameLayout) rootView, actionsCard, checkoutButton, continueButton, discountCard, discountCode, emptyCartTitle, finalSubtotal, giftCard, giftCardCode, googlePay, itemsCount, placeholder, progressIndicator, recyclerView, subtotal);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a missing view ends bind with this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
