/*
 * Gives typed access to the activity_store_credit layout: a LinearLayout root with a TextView and
 * a Toolbar. inflate builds the views and passes the root to bind. bind looks up the TextView and
 * then the Toolbar and returns a binding holding both, or throws naming the first missing id.
 * Nothing else is stored; the binding only gives access to those views.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class ActivityStoreCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeCreditTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStoreCreditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeCreditTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.storeCreditTextView = storeCreditTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCreditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // If the TextView is missing, the Toolbar is never looked up and the message names the
      // TextView id.
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.storeCreditTextView;
      TextView storeCreditTextView = rootView.findViewById(id);
      if (storeCreditTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ActivityStoreCreditBinding((LinearLayout) rootView, storeCreditTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
