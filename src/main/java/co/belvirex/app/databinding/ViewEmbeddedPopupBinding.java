/*
 * Gives typed access to the views of the view_embedded_popup layout. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up the arrows and the two containers by id, and
 * it creates the binding only when all four are found; otherwise it throws with the first missing
 * id. The root must be a FrameLayout, because bind casts it to one.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for view_embedded_popup: the popup content between an arrow above and an arrow below.
 */
public final class ViewEmbeddedPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowTop;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ViewEmbeddedPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowDown, @NonNull ImageView arrowTop, @NonNull RelativeLayout container, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowTop = arrowTop;
    this.container = container;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmbeddedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmbeddedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params, and bind works on the
    // popup's own root. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_embedded_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmbeddedPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block, past the constructor. At that point id
    // still holds the id that was not found, and the error message is built from it.
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrowTop;
      ImageView arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
      return new ViewEmbeddedPopupBinding((FrameLayout) rootView, arrowDown, arrowTop, container, contentContainer);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
