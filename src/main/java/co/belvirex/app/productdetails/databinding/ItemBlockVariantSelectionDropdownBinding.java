/*
 * Gives typed access to the dropdown variant selector layout, a FrameLayout root around one
 * LinearLayout. Both inflate overloads and bind lead to the same check. bind finds the row by id
 * and throws a NullPointerException naming it if absent, so a returned binding always carries the
 * row.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

/**
 * Binds the dropdown variant selector: the row its dropdowns are added to.
 */
public final class ItemBlockVariantSelectionDropdownBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * Exposed publicly and never changed after construction, so callers add or remove children on
   * this row rather than replacing it.
   */
  @NonNull public final LinearLayout linearLayout;

  private ItemBlockVariantSelectionDropdownBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockVariantSelectionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockVariantSelectionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the inflater attaching. The manual addView below then
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_block_variant_selection_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockVariantSelectionDropdownBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      // Breaking here leaves id set to the row's id, which the code after the block reports.
      if (linearLayout == null) break missingId;
      // The cast requires a FrameLayout root.
      return new ItemBlockVariantSelectionDropdownBinding((FrameLayout) rootView, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
