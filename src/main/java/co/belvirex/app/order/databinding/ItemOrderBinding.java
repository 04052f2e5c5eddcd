/*
 * Gives typed access to the item_order layout: a ConstraintLayout root with a divider View and
 * three TextViews. inflate builds the views from the layout and passes the root to bind, which
 * finds each child in order. bind returns a binding only if all four exist; otherwise it throws
 * naming the first one missing. The fields are final, so a binding always refers to the same views
 * it was built with.
 */
package co.belvirex.app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.order.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderDescription;

  @NonNull
  public final TextView orderTotal;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView orderDate, @NonNull TextView orderDescription,
      @NonNull TextView orderTotal) {
    this.rootView = rootView;
    this.divider = divider;
    this.orderDate = orderDate;
    this.orderDescription = orderDescription;
    this.orderTotal = orderTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The divider id comes from the imported R class, while the other three ids come from the
      // fully qualified R class.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.order.R.id.orderDate;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.order.R.id.orderDescription;
      TextView orderDescription = rootView.findViewById(id);
      if (orderDescription == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.order.R.id.orderTotal;
      TextView orderTotal = rootView.findViewById(id);
      if (orderTotal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when all four children are present.
      return new ItemOrderBinding((ConstraintLayout) rootView, divider, orderDate,
          orderDescription, orderTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
