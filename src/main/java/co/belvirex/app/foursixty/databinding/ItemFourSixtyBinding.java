/*
 * Wraps the item_four_sixty layout in typed fields; its RelativeLayout root holds an anchors
 * layout, an image, a card and an EmbeddedPopup. Both inflate overloads route the inflated root
 * through bind, which checks the four children in order and throws naming the first absent id.
 * Only a binding with every field found is returned.
 */
package co.belvirex.app.foursixty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.foursixty.R;
import co.belvirex.app.utils.customviews.EmbeddedPopup;

public final class ItemFourSixtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout anchorsLayout;

  @NonNull
  public final ImageView fourSixtyImage;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final EmbeddedPopup popup;

  private ItemFourSixtyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout anchorsLayout, @NonNull ImageView fourSixtyImage,
      @NonNull CardView imageCard, @NonNull EmbeddedPopup popup) {
    this.rootView = rootView;
    this.anchorsLayout = anchorsLayout;
    this.fourSixtyImage = fourSixtyImage;
    this.imageCard = imageCard;
    this.popup = popup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourSixtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourSixtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and attachment is done manually below. So parent
    // cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_four_sixty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourSixtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before its null check, so after a break id names exactly the view
    // that failed. For example, a missing card leaves id at imageCard's id even though
    // anchorsLayout and fourSixtyImage were found.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.anchorsLayout;
      RelativeLayout anchorsLayout = rootView.findViewById(id);
      if (anchorsLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.fourSixtyImage;
      ImageView fourSixtyImage = rootView.findViewById(id);
      if (fourSixtyImage == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.popup;
      EmbeddedPopup popup = rootView.findViewById(id);
      if (popup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, matching getRoot's return
      // type.
      return new ItemFourSixtyBinding((RelativeLayout) rootView, anchorsLayout, fourSixtyImage,
          imageCard, popup);
    }
    // getResourceName turns the saved integer id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
