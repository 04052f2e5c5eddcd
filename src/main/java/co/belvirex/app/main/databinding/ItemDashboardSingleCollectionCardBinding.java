package co.belvirex.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.main.R;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Typed handles to the views of item_dashboard_single_collection_card: a title row with its
 * "view all" link above the scroll view of product cards.
 */
public final class ItemDashboardSingleCollectionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final DiscreteScrollView recyclerView;

  @NonNull
  public final TextView viewAll;

  private ItemDashboardSingleCollectionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionTitle, @NonNull DiscreteScrollView recyclerView,
      @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.collectionTitle = collectionTitle;
    this.recyclerView = recyclerView;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes wait until the view is added
   * to a container.
   */
  @NonNull
  public static ItemDashboardSingleCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSingleCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; the root is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_single_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSingleCollectionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.collectionTitle;
      TextView collectionTitle = rootView.findViewById(id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.recyclerView;
      DiscreteScrollView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.viewAll;
      TextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new ItemDashboardSingleCollectionCardBinding((ConstraintLayout) rootView,
          collectionTitle, recyclerView, viewAll);
    }
    // The message names the view, e.g. "package:id/collectionTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
