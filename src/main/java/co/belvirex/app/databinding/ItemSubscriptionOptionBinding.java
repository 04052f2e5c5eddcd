/*
 * Gives typed access to the frequency, price and saving texts of an inflated
 * item_subscription_option row. Rows are created through inflate, whose result passes through
 * bind; bind finds the three text views in order and throws if any is missing, naming the first
 * such ID, so each binding holds three non-null views.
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

import co.belvirex.app.R;

/**
 * Binding for item_subscription_option: a purchase option's frequency, price and saving.
 */
public final class ItemSubscriptionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView price;

  /**
   * bind requires the view with this ID to be a TextView; another type throws ClassCastException
   * during lookup.
   */
  @NonNull
  public final TextView subscriptionView;

  private ItemSubscriptionOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView frequencyText, @NonNull TextView price, @NonNull TextView subscriptionView) {
    this.rootView = rootView;
    this.frequencyText = frequencyText;
    this.price = price;
    this.subscriptionView = subscriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_option, parent, false);
    // Attaching by hand after inflating lets the inflater return the row's root rather than
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionOptionBinding bind(@NonNull View rootView) {
    int id;
    // Order is frequencyText, price, subscriptionView; if price and subscriptionView are both
    // absent, the message names price.
    missingId: {
      id = R.id.frequencyText;
      TextView frequencyText = rootView.findViewById(id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      TextView subscriptionView = rootView.findViewById(id);
      if (subscriptionView == null) {
        break missingId;
      }

      return new ItemSubscriptionOptionBinding((LinearLayout) rootView, frequencyText, price, subscriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
