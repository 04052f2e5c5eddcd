/*
 * Gives typed access to one inline option: a LinearLayout root holding a divider View, a title
 * TextView and a RecyclerView of values. inflate builds the layout and hands it to bind. bind
 * checks divider, title and list in that order, and returns a binding only when all three are
 * present. Otherwise it throws naming the first one missing.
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
 * Binds one option of the inline variant selector: divider, name and its values.
 */
public final class ItemInlineProductOptionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull public final View dividerView;
  @NonNull public final TextView titleTextView;
  @NonNull public final RecyclerView recyclerView;

  private ItemInlineProductOptionBinding(@NonNull LinearLayout rootView, @NonNull View dividerView, @NonNull TextView titleTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleTextView = titleTextView;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. Attaching is a
    // separate addView, so a null parent together with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_inline_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineProductOptionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The divider is checked first, so a layout missing the divider reports it even if the title
    // and list are missing too.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      // The root must be a LinearLayout. The constructor takes the views in the order they were
      // looked up.
      return new ItemInlineProductOptionBinding((LinearLayout) rootView, dividerView, titleTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
