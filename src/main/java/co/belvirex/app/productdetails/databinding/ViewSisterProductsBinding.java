/*
 * Binds the view_sister_products layout, a LinearLayout root holding a RecyclerView and a title
 * TextView, to typed final fields. inflate creates the layout and delegates to bind. bind resolves
 * both children in order and throws if either is missing. Callers use recyclerView and
 * titleTextView directly afterwards, without further lookups.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class ViewSisterProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private ViewSisterProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSisterProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSisterProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.view_sister_products, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSisterProductsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // recyclerView is looked up first, so if both children are absent the message names
    // recyclerView.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root passed to bind is another view
      // type.
      return new ViewSisterProductsBinding((LinearLayout) rootView, recyclerView, titleTextView);
    }
    // id holds whichever of the two lookups failed, turned into its qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
