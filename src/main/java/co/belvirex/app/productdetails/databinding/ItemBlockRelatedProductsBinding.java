/*
 * Gives typed access to the related products block, a LinearLayout root with a title TextView and
 * a RecyclerView of products. Each inflate overload builds the layout and passes it to bind. bind
 * resolves the title first and then the list. It returns a binding only when both exist, and
 * otherwise throws naming the first one it could not find.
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

/**
 * Binds the related products block: its title and product row.
 */
public final class ItemBlockRelatedProductsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  /**
   * Filled by bind only after the title lookup succeeded, so it is never reached with a null
   * title.
   */
  @NonNull public final RecyclerView relatedProductsRecyclerView;

  private ItemBlockRelatedProductsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView relatedProductsRecyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.relatedProductsRecyclerView = relatedProductsRecyclerView;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockRelatedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockRelatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent lend its layout params without adding the view. The
    // manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_block_related_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockRelatedProductsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      // From here a failure reports the list's id rather than the title's, because id was
      // reassigned just above.
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.relatedProductsRecyclerView;
      RecyclerView relatedProductsRecyclerView = rootView.findViewById(id);
      if (relatedProductsRecyclerView == null) break missingId;
      return new ItemBlockRelatedProductsBinding((LinearLayout) rootView, title, relatedProductsRecyclerView);
    }
    // The resource name replaces the bare integer id in the message, which makes a layout mismatch
    // easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
