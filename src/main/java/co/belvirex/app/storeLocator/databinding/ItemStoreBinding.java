/*
 * Wraps the item_store layout, exposing a favorite SparkButton, a marker image, a selection marker
 * and several TextViews for the name, phone, hours, three info lines and a temporarily-closed
 * notice. Instances come from inflate, which inflates the layout and delegates to bind, or from
 * bind on an existing root. bind resolves all ten children in a fixed order and returns only when
 * each is found, so no field of a built binding is null. On the first missing child it throws
 * NullPointerException naming that child's resource entry.
 */
package co.belvirex.app.storeLocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.storeLocator.R;

import com.varunest.sparkbutton.SparkButton;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SparkButton favoriteButton;

  @NonNull
  public final TextView info1Label;

  @NonNull
  public final TextView info2Label;

  @NonNull
  public final TextView info3Label;

  @NonNull
  public final ImageView markerImageView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneNumberLabel;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup, unlike the
   * typed fields around it.
   */
  @NonNull
  public final View selectedMarker;

  @NonNull
  public final TextView storeHoursLabel;

  @NonNull
  public final TextView temporarilyClosedLabel;

  private ItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SparkButton favoriteButton, @NonNull TextView info1Label,
      @NonNull TextView info2Label, @NonNull TextView info3Label,
      @NonNull ImageView markerImageView, @NonNull TextView nameLabel,
      @NonNull TextView phoneNumberLabel, @NonNull View selectedMarker,
      @NonNull TextView storeHoursLabel, @NonNull TextView temporarilyClosedLabel) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.info1Label = info1Label;
    this.info2Label = info2Label;
    this.info3Label = info3Label;
    this.markerImageView = markerImageView;
    this.nameLabel = nameLabel;
    this.phoneNumberLabel = phoneNumberLabel;
    this.selectedMarker = selectedMarker;
    this.storeHoursLabel = storeHoursLabel;
    this.temporarilyClosedLabel = temporarilyClosedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true it is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if favoriteButton through phoneNumberLabel resolve but selectedMarker does not, id
    // holds R.id.selectedMarker and the message names that entry.
    missingId: {
      id = R.id.favoriteButton;
      SparkButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.info1Label;
      TextView info1Label = rootView.findViewById(id);
      if (info1Label == null) {
        break missingId;
      }

      id = R.id.info2Label;
      TextView info2Label = rootView.findViewById(id);
      if (info2Label == null) {
        break missingId;
      }

      id = R.id.info3Label;
      TextView info3Label = rootView.findViewById(id);
      if (info3Label == null) {
        break missingId;
      }

      id = R.id.markerImageView;
      ImageView markerImageView = rootView.findViewById(id);
      if (markerImageView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = rootView.findViewById(id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      // Typed as View here, so the null check is the only condition on this child.
      id = R.id.selectedMarker;
      View selectedMarker = rootView.findViewById(id);
      if (selectedMarker == null) {
        break missingId;
      }

      id = R.id.storeHoursLabel;
      TextView storeHoursLabel = rootView.findViewById(id);
      if (storeHoursLabel == null) {
        break missingId;
      }

      id = R.id.temporarilyClosedLabel;
      TextView temporarilyClosedLabel = rootView.findViewById(id);
      if (temporarilyClosedLabel == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several adjacent parameters are
      // TextViews, so swapping two of them still compiles but binds the wrong label.
      return new ItemStoreBinding((ConstraintLayout) rootView, favoriteButton, info1Label,
          info2Label, info3Label, markerImageView, nameLabel, phoneNumberLabel, selectedMarker,
          storeHoursLabel, temporarilyClosedLabel);
    }
    // Reached only through a break, so id is always the id of an actual missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
