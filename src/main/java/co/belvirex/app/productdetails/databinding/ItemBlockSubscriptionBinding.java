/*
 * Gives typed access to the subscription block: a FrameLayout root holding one SubscriptionView.
 * inflate builds the layout and passes it to bind. bind finds that view by id and throws naming
 * the id when it is missing.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;
import co.belvirex.app.utils.customviews.SubscriptionView;

/**
 * Binds the subscription block: its subscribe-and-save label.
 */
public final class ItemBlockSubscriptionBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final SubscriptionView subscriptionView;

  private ItemBlockSubscriptionBinding(@NonNull FrameLayout rootView, @NonNull SubscriptionView subscriptionView) {
    this.rootView = rootView;
    this.subscriptionView = subscriptionView;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added to parent by hand, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_block_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.subscriptionView;
      // The found view is assigned to SubscriptionView without a check, so if that id belongs to a
      // different view class, the assignment raises ClassCastException.
      SubscriptionView subscriptionView = rootView.findViewById(id);
      if (subscriptionView == null) break missingId;
      // Requires the layout's root to be a FrameLayout.
      return new ItemBlockSubscriptionBinding((FrameLayout) rootView, subscriptionView);
    }
    // Only reached when the lookup returned null; the id is translated to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
