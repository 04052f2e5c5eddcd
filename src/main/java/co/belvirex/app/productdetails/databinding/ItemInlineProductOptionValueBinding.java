/*
 * Gives typed access to one inline option value: a FrameLayout root holding a background View, a
 * name TextView and an unavailable-mark View. inflate creates the layout and passes it to bind.
 * bind resolves background, name and mark in that order and stops at the first absent view,
 * throwing a NullPointerException with its resource name.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

/**
 * Binds one value of an inline option: its chip, name and the unavailable mark.
 */
public final class ItemInlineProductOptionValueBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * A plain View, so the layout may use any view class under this id.
   */
  @NonNull public final View backgroundView;
  @NonNull public final TextView nameTextView;
  /**
   * Also a plain View, and bound whether or not it is shown. Showing or hiding it is up to the
   * caller.
   */
  @NonNull public final View unavailableOptionView;

  private ItemInlineProductOptionValueBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull TextView nameTextView, @NonNull View unavailableOptionView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.nameTextView = nameTextView;
    this.unavailableOptionView = unavailableOptionView;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineProductOptionValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineProductOptionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params at this point. When attachToParent is true, the root
    // is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_inline_product_option_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineProductOptionValueBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned just before each lookup, so after a break it names the view that failed.
    // For example, a missing name text reports nameTextView while the unavailable mark is never
    // looked up.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.unavailableOptionView;
      View unavailableOptionView = rootView.findViewById(id);
      if (unavailableOptionView == null) break missingId;
      // A FrameLayout root is required for this cast.
      return new ItemInlineProductOptionValueBinding((FrameLayout) rootView, backgroundView, nameTextView, unavailableOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
