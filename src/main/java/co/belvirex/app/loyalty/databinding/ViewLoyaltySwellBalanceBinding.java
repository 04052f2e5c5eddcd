/*
 * Binds the view_loyalty_swell_balance layout, which adds tier name and level text and a progress
 * section to the shared balance layout. bind first resolves the embedded balance root and wraps it
 * with ViewLoyaltyBalanceBinding.bind. It then resolves the max-progress text, progress bar,
 * progress layout, progress text and the two tier text views, in that order. Any missing view
 * stops the sequence and raises an error naming it. The finished binding holds all seven
 * references as final fields, so they stay fixed for the life of the view tree.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;

public final class ViewLoyaltySwellBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoyaltyBalanceBinding balanceView;

  @NonNull
  public final TextView maxProgressTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView tierLevelTextView;

  @NonNull
  public final TextView tierNameTextView;

  /**
   * Private so that instances come only from bind, which has checked every argument for null.
   */
  private ViewLoyaltySwellBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoyaltyBalanceBinding balanceView, @NonNull TextView maxProgressTextView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressLayout,
      @NonNull TextView progressTextView, @NonNull TextView tierLevelTextView,
      @NonNull TextView tierNameTextView) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.maxProgressTextView = maxProgressTextView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressTextView = progressTextView;
    this.tierLevelTextView = tierLevelTextView;
    this.tierNameTextView = tierNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltySwellBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltySwellBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the layout itself; the manual addView then attaches it
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loyalty_swell_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltySwellBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other lookups, balanceView is taken from R without a package prefix.
      id = R.id.balanceView;
      View balanceView = rootView.findViewById(id);
      if (balanceView == null) {
        break missingId;
      }
      // A missing view inside the embedded balance layout throws from this nested bind, before any
      // progress or tier view is looked up.
      ViewLoyaltyBalanceBinding binding_balanceView = ViewLoyaltyBalanceBinding.bind(balanceView);

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.maxProgressTextView;
      TextView maxProgressTextView = (TextView) rootView.findViewById(id);
      if (maxProgressTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.progressLayout;
      // progressLayout is a ConstraintLayout found by id, separate from the root; a view of
      // another type under this id throws ClassCastException.
      ConstraintLayout progressLayout = (ConstraintLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.progressTextView;
      TextView progressTextView = (TextView) rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.tierLevelTextView;
      TextView tierLevelTextView = (TextView) rootView.findViewById(id);
      if (tierLevelTextView == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so with both tier views missing the error names
      // tierLevelTextView, which is checked before tierNameTextView.
      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.tierNameTextView;
      TextView tierNameTextView = (TextView) rootView.findViewById(id);
      if (tierNameTextView == null) {
        break missingId;
      }

      return new ViewLoyaltySwellBalanceBinding((ConstraintLayout) rootView, binding_balanceView,
          maxProgressTextView, progressBar, progressLayout, progressTextView, tierLevelTextView,
          tierNameTextView);
    }
    // id always holds the last id tried. Since each failed check breaks at once, that is the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
