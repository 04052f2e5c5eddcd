/*
 * Wraps the item_unclaimed_reward layout so callers get typed references to its description and
 * reward name text views instead of repeated lookups. Both inflate overloads end in bind, which
 * can also take a view that was inflated elsewhere. bind looks up each required child by id and
 * fails fast, naming the first one that is missing. The root ConstraintLayout is exposed twice,
 * through getRoot and through rootLayout, and both hold the same object.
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

public final class ItemUnclaimedRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView rewardNameTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemUnclaimedRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView rewardNameTextView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.rewardNameTextView = rewardNameTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnclaimedRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnclaimedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false keeps the returned view as the layout's own root rather than
    // the parent, while a non-null parent still supplies the layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_unclaimed_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnclaimedRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.rewardNameTextView;
      TextView rewardNameTextView = (TextView) rootView.findViewById(id);
      if (rewardNameTextView == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a found child, so it needs no null check. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemUnclaimedRewardBinding((ConstraintLayout) rootView, descriptionTextView,
          rewardNameTextView, rootLayout);
    }
    // getResourceName turns the int id into its full name of the form package:id/name, so a failed
    // second lookup reports rewardNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
