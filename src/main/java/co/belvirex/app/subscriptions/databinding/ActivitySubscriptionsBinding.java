/*
 * Wraps the subscriptions screen layout so callers reach its toolbar, pull-to-refresh container,
 * list, empty-state panel and start-shopping button as typed fields instead of repeated lookups.
 * Both inflate overloads build the view tree from activity_subscriptions and hand its root to
 * bind. bind finds each child by ID under a ConstraintLayout root and throws on the first one that
 * is absent. The private constructor sets every field once, so a binding keeps referring to the
 * view instances it was built from.
 */
package co.belvirex.app.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.subscriptions.R;
import co.belvirex.app.utils.customviews.ThemedBoundedButton;

public final class ActivitySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptySubscriptionsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThemedBoundedButton startShoppingButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptySubscriptionsLayout, @NonNull RecyclerView recyclerView,
      @NonNull ThemedBoundedButton startShoppingButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptySubscriptionsLayout = emptySubscriptionsLayout;
    this.recyclerView = recyclerView;
    this.startShoppingButton = startShoppingButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and stays
    // detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so its layout params apply to the root, and adding is
    // done separately below; passing attachToParent as true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the first missing view in the order emptySubscriptionsLayout, recyclerView,
    // startShoppingButton, swipeRefresh, toolbar; if only swipeRefresh is absent, the error names
    // swipeRefresh.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.emptySubscriptionsLayout;
      LinearLayout emptySubscriptionsLayout = rootView.findViewById(id);
      if (emptySubscriptionsLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.startShoppingButton;
      ThemedBoundedButton startShoppingButton = rootView.findViewById(id);
      if (startShoppingButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.subscriptions.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new ActivitySubscriptionsBinding((ConstraintLayout) rootView, emptySubscriptionsLayout,
          recyclerView, startShoppingButton, swipeRefresh, toolbar);
    }
    // Only a break reaches this point; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
