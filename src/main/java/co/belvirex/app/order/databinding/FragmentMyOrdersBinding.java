/*
 * Gives typed access to the fragment_my_orders layout: its ConstraintLayout root plus a title
 * TextView, a LinearLayout, a ProgressBar and a RecyclerView. inflate turns the layout resource
 * into views and passes the root to bind. bind looks up the four children in a fixed order and
 * either returns a binding holding all of them or throws naming the first missing one. A binding
 * is never built with a null child, so callers may use the fields without null checks.
 */
package co.belvirex.app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.order.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noOrdersTitle;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noOrdersTitle, @NonNull LinearLayout placeholder,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noOrdersTitle = noOrdersTitle;
    this.placeholder = placeholder;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without LayoutParams from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root rather than parent,
    // while parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.order.R.id.noOrdersTitle;
      TextView noOrdersTitle = rootView.findViewById(id);
      if (noOrdersTitle == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.order.R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.order.R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.order.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, noOrdersTitle, placeholder,
          progressIndicator, recyclerView);
    }
    // Example: if noOrdersTitle and placeholder are found but progressIndicator is not, id still
    // holds the progressIndicator id, recyclerView is never looked up, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
