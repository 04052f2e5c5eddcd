/*
 * Wraps an option item view and keeps direct references to a divider, a flag image, an icon frame
 * and two text views, each found once by id. Both inflate overloads end in bind, which checks the
 * views in a fixed order and either builds the binding or throws, naming the first missing view.
 */
package co.belvirex.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.main.R;

/**
 * The constructor is private, so instances come only from bind, and each field is set once and is
 * non-null from then on.
 */
public final class ItemOptionSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final FrameLayout optionIconItemLayout;

  @NonNull
  public final TextView optionItemTextView;

  @NonNull
  public final TextView symbolTextView;

  private ItemOptionSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView flagImageView, @NonNull FrameLayout optionIconItemLayout,
      @NonNull TextView optionItemTextView, @NonNull TextView symbolTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.flagImageView = flagImageView;
    this.optionIconItemLayout = optionIconItemLayout;
    this.optionItemTextView = optionItemTextView;
    this.symbolTextView = symbolTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is added to it below, and only when
    // attachToParent is true. That case needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_option_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the value left after a break names the view just
    // searched for; if both divider and symbolTextView are missing, divider is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flagImageView;
      ImageView flagImageView = rootView.findViewById(R.id.flagImageView);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.optionIconItemLayout;
      FrameLayout optionIconItemLayout = rootView.findViewById(R.id.optionIconItemLayout);
      if (optionIconItemLayout == null) {
        break missingId;
      }

      id = R.id.optionItemTextView;
      TextView optionItemTextView = rootView.findViewById(R.id.optionItemTextView);
      if (optionItemTextView == null) {
        break missingId;
      }

      id = R.id.symbolTextView;
      TextView symbolTextView = rootView.findViewById(R.id.symbolTextView);
      if (symbolTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOptionSpinnerBinding((ConstraintLayout) rootView, divider, flagImageView,
          optionIconItemLayout, optionItemTextView, symbolTextView);
    }
    // The message carries the full package:type/entry name, for example ending in id/flagImageView
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
