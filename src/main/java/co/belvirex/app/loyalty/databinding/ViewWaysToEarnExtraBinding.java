/*
 * Binds the view_ways_to_earn_extra layout, a LinearLayout holding a divider, an expand action
 * text view and a RecyclerView. The inflate overloads produce the view tree and delegate to bind.
 * bind checks all three children in order and returns an immutable holder. The recyclerView is
 * exposed unconfigured; setting its adapter and layout manager is left to the caller.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;

public final class ViewWaysToEarnExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the divider id is accepted with no cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView expandActionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewWaysToEarnExtraBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView expandActionTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.expandActionTextView = expandActionTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaysToEarnExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaysToEarnExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. That keeps the return value as the layout root, and
    // the later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_ways_to_earn_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaysToEarnExtraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.dividerView;
      // No cast is applied here, so the only way this lookup fails is a missing view.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.expandActionTextView;
      TextView expandActionTextView = (TextView) rootView.findViewById(id);
      if (expandActionTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.recyclerView;
      // A view under this id that is not a RecyclerView throws ClassCastException rather than the
      // missing-view error below.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewWaysToEarnExtraBinding((LinearLayout) rootView, dividerView,
          expandActionTextView, recyclerView);
    }
    // With the divider present but expandActionTextView missing, id still holds
    // expandActionTextView, and recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
