/*
 * Gives typed access to the view_product_marker layout, whose only named child is a plain View
 * behind the marker. inflate builds the layout and passes the root to bind. bind requires that
 * child, or it throws with its resource name. The root is cast to FrameLayout.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for view_product_marker: a pulsing circle behind a dot that marks a product in a picture.
 */
public final class ViewProductMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific API from this field.
   */
  @NonNull
  public final View markerBackgroundView;

  private ViewProductMarkerBinding(@NonNull FrameLayout rootView, @NonNull View markerBackgroundView) {
    this.rootView = rootView;
    this.markerBackgroundView = markerBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; an attach asked for is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_product_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a thrown error always names markerBackgroundView.
      id = R.id.markerBackgroundView;
      View markerBackgroundView = rootView.findViewById(id);
      if (markerBackgroundView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a FrameLayout.
      return new ViewProductMarkerBinding((FrameLayout) rootView, markerBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
