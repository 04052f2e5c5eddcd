/*
 * Exposes the icon, title and subtitle of an inflated item_shipping_option tree as typed fields.
 * Both inflate overloads funnel into bind, which can also wrap a root inflated elsewhere. bind
 * resolves shippingIcon, shippingSubtitleLabel and shippingTitleLabel in that order and creates a
 * binding only when all three exist; otherwise it throws, naming the first absent view.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for item_shipping_option: a way of receiving the order, with its icon, title and explanation.
 */
public final class ItemShippingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shippingIcon;

  /**
   * Looked up before the title, so when both are absent the error names this subtitle.
   */
  @NonNull
  public final TextView shippingSubtitleLabel;

  @NonNull
  public final TextView shippingTitleLabel;

  private ItemShippingOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView shippingIcon, @NonNull TextView shippingSubtitleLabel, @NonNull TextView shippingTitleLabel) {
    this.rootView = rootView;
    this.shippingIcon = shippingIcon;
    this.shippingSubtitleLabel = shippingSubtitleLabel;
    this.shippingTitleLabel = shippingTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attaching off, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater only for building layout params; false makes it return this
    // layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_shipping_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shippingIcon;
      ImageView shippingIcon = rootView.findViewById(id);
      if (shippingIcon == null) {
        break missingId;
      }

      id = R.id.shippingSubtitleLabel;
      TextView shippingSubtitleLabel = rootView.findViewById(id);
      if (shippingSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.shippingTitleLabel;
      TextView shippingTitleLabel = rootView.findViewById(id);
      if (shippingTitleLabel == null) {
        break missingId;
      }

      return new ItemShippingOptionBinding((LinearLayout) rootView, shippingIcon, shippingSubtitleLabel, shippingTitleLabel);
    }
    // Converts the failed ID into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
