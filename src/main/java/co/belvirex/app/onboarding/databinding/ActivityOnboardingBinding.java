/*
 * Gives the onboarding activity typed access to its layout. inflate builds the activity_onboarding
 * tree, and bind looks up two buttons, an image, a progress bar and a skip label beneath the root
 * before it builds the binding. Both inflate overloads go through bind, so the same all-or-nothing
 * check applies to new views and to views that already exist.
 */
package co.belvirex.app.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.onboarding.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView skipLabel;

  /**
   * Private, so every instance comes from bind after all five lookups returned non-null views.
   */
  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull Button createAccountButton, @NonNull ImageView imageView,
      @NonNull Button loginButton, @NonNull ProgressBar progressIndicator,
      @NonNull TextView skipLabel) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.progressIndicator = progressIndicator;
    this.skipLabel = skipLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters without adding
    // the view. The addView call attaches it instead, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still names the view whose
    // lookup failed.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.onboarding.R.id.createAccountButton;
      Button createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.onboarding.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.onboarding.R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.onboarding.R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.onboarding.R.id.skipLabel;
      TextView skipLabel = rootView.findViewById(id);
      if (skipLabel == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityOnboardingBinding((FrameLayout) rootView, createAccountButton, imageView,
          loginButton, progressIndicator, skipLabel);
    }
    // Reached only through a break. If loginButton is absent while the first two views exist, id
    // still holds loginButton, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
