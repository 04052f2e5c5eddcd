package co.belvirex.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.main.R;
import co.belvirex.app.utils.customviews.CartIconView;

/**
 * Typed handles to the views of activity_main: the toolbar with its logo, cart icon and logout
 * button. The fragment container is reached through R.id.container, not through a field.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final CartIconView cartIconView;

  @NonNull
  public final FrameLayout logoutButton;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull CartIconView cartIconView, @NonNull FrameLayout logoutButton,
      @NonNull ImageView logoutIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.cartIconView = cartIconView;
    this.logoutButton = logoutButton;
    this.logoutIcon = logoutIcon;
    this.toolbar = toolbar;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; the root is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.appLogo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.cartIconView;
      CartIconView cartIconView = rootView.findViewById(id);
      if (cartIconView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.logoutButton;
      FrameLayout logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.logoutIcon;
      ImageView logoutIcon = rootView.findViewById(id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.main.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, appLogo, cartIconView,
          logoutButton, logoutIcon, toolbar);
    }
    // The message names the view, e.g. "package:id/appLogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
