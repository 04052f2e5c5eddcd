/*
 * Binds the view_loyalty_smile_balance layout, which embeds the shared balance layout beside a
 * tier text view. bind finds the embedded root by id, then delegates to
 * ViewLoyaltyBalanceBinding.bind to build a nested binding for it. Callers therefore reach the
 * balance text and image through balanceView, and the tier text directly.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;

public final class ViewLoyaltySmileBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoyaltyBalanceBinding balanceView;

  @NonNull
  public final TextView tierTextView;

  private ViewLoyaltySmileBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoyaltyBalanceBinding balanceView, @NonNull TextView tierTextView) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.tierTextView = tierTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltySmileBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltySmileBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always returns the layout root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_loyalty_smile_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltySmileBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.balanceView;
      View balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }
      // The nested bind runs before tierTextView is checked, so a child missing inside the
      // embedded layout throws its own error first. It is not caught here, and the message then
      // names that inner id, not tierTextView.
      ViewLoyaltyBalanceBinding binding_balanceView = ViewLoyaltyBalanceBinding.bind(balanceView);

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.tierTextView;
      TextView tierTextView = (TextView) rootView.findViewById(id);
      if (tierTextView == null) {
        break missingId;
      }

      return new ViewLoyaltySmileBalanceBinding((ConstraintLayout) rootView, binding_balanceView,
          tierTextView);
    }
    // Reached with id set to balanceView or tierTextView, whichever check broke out; the first
    // failure ends the method, so at most one missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
