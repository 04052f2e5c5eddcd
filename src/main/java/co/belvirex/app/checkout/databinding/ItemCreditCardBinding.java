/*
 * Gives typed access to the thirteen id-bearing views of the item_credit_card layout. inflate
 * creates the layout and passes its root to bind. bind looks every view up under that root, then
 * either builds an instance holding all of them or throws. The constructor is private and called
 * only from bind after every check passes, so no field is null.
 */
package co.belvirex.app.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.checkout.R;

/**
 * Holds the views of the item_credit_card layout: the card and the billing address.
 */
public final class ItemCreditCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding.getRoot declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ItemShippingBinding also uses the id name addAddressButton. bind searches only under the root
   * it is given, so each binding gets the button of its own layout.
   */
  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final Button addPaymentButton;

  @NonNull
  public final TextView billingAddress;

  @NonNull
  public final LinearLayout billingAddressLayout;

  @NonNull
  public final TextView billingPlaceholder;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView editBillingAddress;

  @NonNull
  public final ImageView editPayment;

  @NonNull
  public final LinearLayout paymentContent;

  @NonNull
  public final TextView paymentInformation;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentPlaceholderLayout;

  /**
   * Declared as a TextView. If the layout gives this id to a view of another type, the assignment
   * in bind throws ClassCastException before the null check is reached.
   */
  @NonNull
  public final TextView sameAsShippingLayout;

  /**
   * The parameters follow the alphabetical order of the ids, which is the order in which bind
   * checks them.
   */
  private ItemCreditCardBinding(@NonNull LinearLayout rootView, @NonNull Button addAddressButton, @NonNull Button addPaymentButton, @NonNull TextView billingAddress, @NonNull LinearLayout billingAddressLayout, @NonNull TextView billingPlaceholder, @NonNull ImageView cardIcon, @NonNull ImageView editBillingAddress, @NonNull ImageView editPayment, @NonNull LinearLayout paymentContent, @NonNull TextView paymentInformation, @NonNull LinearLayout paymentLayout, @NonNull TextView paymentPlaceholderLayout, @NonNull TextView sameAsShippingLayout) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addPaymentButton = addPaymentButton;
    this.billingAddress = billingAddress;
    this.billingAddressLayout = billingAddressLayout;
    this.billingPlaceholder = billingPlaceholder;
    this.cardIcon = cardIcon;
    this.editBillingAddress = editBillingAddress;
    this.editPayment = editPayment;
    this.paymentContent = paymentContent;
    this.paymentInformation = paymentInformation;
    this.paymentLayout = paymentLayout;
    this.paymentPlaceholderLayout = paymentPlaceholderLayout;
    this.sameAsShippingLayout = sameAsShippingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind casts to
    // LinearLayout. With true it would return parent instead. parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return and goes to the throw, with id still holding the id just looked
    // up. Example: if cardIcon and editPayment are both missing, cardIcon is checked first, so the
    // message names cardIcon.
    missingId: {
      id = R.id.addAddressButton;
      Button addAddressButton = rootView.findViewById(id);
      if (addAddressButton == null) {
        break missingId;
      }
      id = R.id.addPaymentButton;
      Button addPaymentButton = rootView.findViewById(id);
      if (addPaymentButton == null) {
        break missingId;
      }
      id = R.id.billingAddress;
      TextView billingAddress = rootView.findViewById(id);
      if (billingAddress == null) {
        break missingId;
      }
      id = R.id.billingAddressLayout;
      LinearLayout billingAddressLayout = rootView.findViewById(id);
      if (billingAddressLayout == null) {
        break missingId;
      }
      id = R.id.billingPlaceholder;
      TextView billingPlaceholder = rootView.findViewById(id);
      if (billingPlaceholder == null) {
        break missingId;
      }
      id = R.id.cardIcon;
      ImageView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }
      id = R.id.editBillingAddress;
      ImageView editBillingAddress = rootView.findViewById(id);
      if (editBillingAddress == null) {
        break missingId;
      }
      id = R.id.editPayment;
      ImageView editPayment = rootView.findViewById(id);
      if (editPayment == null) {
        break missingId;
      }
      id = R.id.paymentContent;
      LinearLayout paymentContent = rootView.findViewById(id);
      if (paymentContent == null) {
        break missingId;
      }
      id = R.id.paymentInformation;
      TextView paymentInformation = rootView.findViewById(id);
      if (paymentInformation == null) {
        break missingId;
      }
      id = R.id.paymentLayout;
      LinearLayout paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }
      id = R.id.paymentPlaceholderLayout;
      TextView paymentPlaceholderLayout = rootView.findViewById(id);
      if (paymentPlaceholderLayout == null) {
        break missingId;
      }
      id = R.id.sameAsShippingLayout;
      TextView sameAsShippingLayout = rootView.findViewById(id);
      if (sameAsShippingLayout == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ItemCreditCardBinding((LinearLayout) rootView, addAddressButton, addPaymentButton, billingAddress, billingAddressLayout, billingPlaceholder, cardIcon, editBillingAddress, editPayment, paymentContent, paymentInformation, paymentLayout, paymentPlaceholderLayout, sameAsShippingLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
