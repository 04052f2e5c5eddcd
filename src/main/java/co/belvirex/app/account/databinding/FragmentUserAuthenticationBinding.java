/*
 * Binds fragment_user_authentication, whose root is a ConstraintLayout, and exposes its logo, the
 * containerView FrameLayout, the two swap TextViews, the change password TextView, the progress
 * bar and a constraint Group named swapGroup. inflate creates the tree from the layout resource
 * and forwards it to bind. bind finds all seven ids under the root and builds the binding only
 * when each one resolves; otherwise it throws, naming the first absent id.
 */
package co.belvirex.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.account.R;

/**
 * Typed handles to the views of fragment_user_authentication: the logo, the login/sign up container, the swap hint and action, the change password link and the progress bar.
 */
public final class FragmentUserAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final TextView fragmentSwapActionTextView;

  @NonNull
  public final TextView fragmentSwapHintTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group is a helper that draws nothing; setting its visibility changes the
   * visibility of each view it references, so callers can show or hide several views together
   * through this one field.
   */
  @NonNull
  public final Group swapGroup;

  @NonNull
  public final TextView textViewChangePassword;

  private FragmentUserAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerView,
      @NonNull TextView fragmentSwapActionTextView,
      @NonNull TextView fragmentSwapHintTextView,
      @NonNull ImageView logoImageView,
      @NonNull ProgressBar progressBar,
      @NonNull Group swapGroup,
      @NonNull TextView textViewChangePassword) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.fragmentSwapActionTextView = fragmentSwapActionTextView;
    this.fragmentSwapHintTextView = fragmentSwapHintTextView;
    this.logoImageView = logoImageView;
    this.progressBar = progressBar;
    this.swapGroup = swapGroup;
    this.textViewChangePassword = textViewChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent; same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.fragmentSwapActionTextView;
      TextView fragmentSwapActionTextView = rootView.findViewById(id);
      if (fragmentSwapActionTextView == null) {
        break missingId;
      }

      id = R.id.fragmentSwapHintTextView;
      TextView fragmentSwapHintTextView = rootView.findViewById(id);
      if (fragmentSwapHintTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swapGroup;
      // A Group is found by id like any other child because it is itself a View inside the
      // ConstraintLayout.
      Group swapGroup = rootView.findViewById(id);
      if (swapGroup == null) {
        break missingId;
      }

      id = R.id.textViewChangePassword;
      TextView textViewChangePassword = rootView.findViewById(id);
      if (textViewChangePassword == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a tree with another root type throws
      // ClassCastException after all lookups succeed.
      return new FragmentUserAuthenticationBinding((ConstraintLayout) rootView, containerView, fragmentSwapActionTextView, fragmentSwapHintTextView, logoImageView, progressBar, swapGroup, textViewChangePassword);
    }
    // If neither swap TextView exists, the lookups stop at fragmentSwapActionTextView, the first
    // absent id in order, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
