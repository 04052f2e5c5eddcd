package co.belvirex.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.main.R;

/**
 * Typed handle to the spinner of spinner_item_menu.
 */
public final class SpinnerItemMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner menuItemSpinner;

  private SpinnerItemMenuBinding(@NonNull FrameLayout rootView, @NonNull Spinner menuItemSpinner) {
    this.rootView = rootView;
    this.menuItemSpinner = menuItemSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes wait until the view is added
   * to a container.
   */
  @NonNull
  public static SpinnerItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; the root is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.menuItemSpinner;
      Spinner menuItemSpinner = rootView.findViewById(id);
      if (menuItemSpinner == null) {
        break missingId;
      }

      // The root of the layout must be a FrameLayout; any other root fails here with
      // ClassCastException.
      return new SpinnerItemMenuBinding((FrameLayout) rootView, menuItemSpinner);
    }
    // The message names the view, e.g. "package:id/menuItemSpinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
