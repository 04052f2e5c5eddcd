package co.belvirex.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.main.R;

/**
 * Typed handles to the views of item_dashboard_collections_carousel_item. The overlay and the
 * action button are only reached through hideableGroup, so they have no field of their own.
 */
public final class ItemDashboardCollectionsCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final Group hideableGroup;

  @NonNull
  public final ImageView itemImage;

  private ItemDashboardCollectionsCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionTitle, @NonNull Group hideableGroup,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.collectionTitle = collectionTitle;
    this.hideableGroup = hideableGroup;
    this.itemImage = itemImage;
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
  public static ItemDashboardCollectionsCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCollectionsCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; the root is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_collections_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCollectionsCarouselItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.collectionTitle;
      TextView collectionTitle = rootView.findViewById(id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.hideableGroup;
      Group hideableGroup = rootView.findViewById(id);
      if (hideableGroup == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new ItemDashboardCollectionsCarouselItemBinding((ConstraintLayout) rootView,
          collectionTitle, hideableGroup, itemImage);
    }
    // The message names the view, e.g. "package:id/collectionTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
