/*
 * Binds the view_loyalty_balance layout, a ConstraintLayout with a balance text view and an image
 * view, into one holder. The other balance bindings reuse this one through their own bind methods,
 * by passing it their balanceView child. The holder takes no part in layout inflation in that
 * case. bind is the single place that checks the required children, and it throws when any is
 * absent.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;

public final class ViewLoyaltyBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ImageView imageView;

  private ViewLoyaltyBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTextView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the view is added after inflation so that
    // root stays the inflated layout root.
    View root = inflater.inflate(R.layout.view_loyalty_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.balanceTextView;
      TextView balanceTextView = (TextView) rootView.findViewById(id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.imageView;
      // The unchecked cast assumes the imageView id names an ImageView; a view of another type
      // throws ClassCastException rather than the missing-view error.
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewLoyaltyBalanceBinding((ConstraintLayout) rootView, balanceTextView, imageView);
    }
    // The message carries the resource name rather than the raw int, so a missing imageView reads
    // as its id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
