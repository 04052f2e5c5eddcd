/*
 * View binding for the store locator's empty-state layout. The inflate methods build the layout
 * and hand it to bind. Bind looks up the three required child views by id and fails with an
 * exception naming the first one missing; the root itself must be a LinearLayout.
 */
package co.belvirex.app.storeLocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.storeLocator.R;

/**
 * Binding for view_empty_state_store_locator_list: an icon over a title and a description.
 */
public final class ViewEmptyStateStoreLocatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notSeenIcon;

  @NonNull
  public final TextView noResultsDescriptionLabel;

  @NonNull
  public final TextView noResultsLabel;

  private ViewEmptyStateStoreLocatorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView notSeenIcon, @NonNull TextView noResultsDescriptionLabel, @NonNull TextView noResultsLabel) {
    this.rootView = rootView;
    this.notSeenIcon = notSeenIcon;
    this.noResultsDescriptionLabel = noResultsDescriptionLabel;
    this.noResultsLabel = noResultsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateStoreLocatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateStoreLocatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply, then added by hand.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_state_store_locator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateStoreLocatorListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break it names the view that was not found.
    missingId: {
      id = R.id.notSeenIcon;
      ImageView notSeenIcon = rootView.findViewById(id);
      if (notSeenIcon == null) {
        break missingId;
      }

      id = R.id.noResultsDescriptionLabel;
      TextView noResultsDescriptionLabel = rootView.findViewById(id);
      if (noResultsDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.noResultsLabel;
      TextView noResultsLabel = rootView.findViewById(id);
      if (noResultsLabel == null) {
        break missingId;
      }

      // The root is cast, so a root of another view type throws ClassCastException.
      return new ViewEmptyStateStoreLocatorListBinding((LinearLayout) rootView, notSeenIcon, noResultsDescriptionLabel, noResultsLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
