/*
 * Binds the installment-provider block layout: a ConstraintLayout root holding a logo ImageView
 * and a TextView. inflate builds the tree, may add it to a parent, and passes the root to bind.
 * bind fills installmentPaymentLayout from the root itself and looks up the other two views by id.
 * It throws naming the first one absent.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class ItemBlockInstallmentProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout installmentPaymentLayout;

  @NonNull
  public final ImageView installmentPaymentLogo;

  @NonNull
  public final TextView installmentPaymentText;

  private ItemBlockInstallmentProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout installmentPaymentLayout,
      @NonNull ImageView installmentPaymentLogo, @NonNull TextView installmentPaymentText) {
    this.rootView = rootView;
    this.installmentPaymentLayout = installmentPaymentLayout;
    this.installmentPaymentLogo = installmentPaymentLogo;
    this.installmentPaymentText = installmentPaymentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent, so it has no container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static ItemBlockInstallmentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockInstallmentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; a non-null parent is required below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_block_installment_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockInstallmentProviderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // No lookup and no null check are needed here, since the root is always present. As a
      // result, id is assigned only by the two searches that follow and can never name this view.
      ConstraintLayout installmentPaymentLayout = (ConstraintLayout) rootView;

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.installmentPaymentLogo;
      ImageView installmentPaymentLogo = rootView.findViewById(id);
      if (installmentPaymentLogo == null) {
        break missingId;
      }

      // The id is overwritten before this lookup, so if installmentPaymentText is missing, the
      // error names it and not the logo found earlier.
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.installmentPaymentText;
      TextView installmentPaymentText = rootView.findViewById(id);
      if (installmentPaymentText == null) {
        break missingId;
      }

      // Both the root argument and installmentPaymentLayout are the same casted root view.
      return new ItemBlockInstallmentProviderBinding((ConstraintLayout) rootView,
          installmentPaymentLayout, installmentPaymentLogo, installmentPaymentText);
    }
    // Reached only after a failed lookup; it turns that id into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
