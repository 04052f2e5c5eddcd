/*
 * Wraps the fragment_store_locator_list layout, exposing a RecyclerView and the empty-state view
 * as a nested ViewEmptyStateStoreLocatorListBinding. bind looks up the list and the included
 * view's root by id. It then hands that root to the nested binding's own bind, so the included
 * layout's children are resolved by that class rather than here. The two inflate overloads inflate
 * the layout and finish in bind.
 */
package co.belvirex.app.storeLocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.storeLocator.R;

public final class FragmentStoreLocatorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewEmptyStateStoreLocatorListBinding viewEmptyState;

  private FragmentStoreLocatorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ViewEmptyStateStoreLocatorListBinding viewEmptyState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewEmptyState = viewEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_locator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmptyState;
      // The include is first found as a plain View; only its id is checked at this level.
      View viewEmptyState = rootView.findViewById(id);
      if (viewEmptyState == null) {
        break missingId;
      }
      // Any failure while binding the included layout comes from the nested bind, not from the
      // missingId path below.
      ViewEmptyStateStoreLocatorListBinding binding__viewEmptyState = ViewEmptyStateStoreLocatorListBinding.bind(viewEmptyState);

      return new FragmentStoreLocatorListBinding((ConstraintLayout) rootView, recyclerView,
          binding__viewEmptyState);
    }
    // getResourceName turns the failing integer id into its package-qualified resource name, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
