/*
 * Gives typed access to the card, title text and unavailable mark of one inflated
 * item_product_option row. inflate builds the tree and calls bind, which requires all three
 * children and throws with the first missing ID otherwise.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import co.belvirex.app.R;

/**
 * Binding for item_product_option: one option value in a card, with a mark shown when it cannot be bought.
 */
public final class ItemProductOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind's lookup throws ClassCastException if the view with this ID is not a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView filterTitle;

  /**
   * Typed only as View, so bind accepts any widget that carries this ID.
   */
  @NonNull
  public final View unavailableOptionView;

  private ItemProductOptionBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull TextView filterTitle, @NonNull View unavailableOptionView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.filterTitle = filterTitle;
    this.unavailableOptionView = unavailableOptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach makes it return the layout root itself, which bind must
    // receive; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOptionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cardView, filterTitle, unavailableOptionView; a null at any step skips the rest
    // and reaches the throw with that step's ID.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.unavailableOptionView;
      View unavailableOptionView = rootView.findViewById(id);
      if (unavailableOptionView == null) {
        break missingId;
      }

      return new ItemProductOptionBinding((LinearLayout) rootView, cardView, filterTitle, unavailableOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
