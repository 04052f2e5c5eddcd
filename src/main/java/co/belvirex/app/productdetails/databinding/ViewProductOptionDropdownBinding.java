/*
 * Gives typed access to one option dropdown: a FrameLayout root holding a Spinner. Both inflate
 * overloads end in bind. bind finds the spinner by id and throws a NullPointerException naming the
 * id when it is missing, so a returned binding always has a spinner.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

/**
 * Binds the dropdown of one product option.
 */
public final class ViewProductOptionDropdownBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final Spinner spinner;

  private ViewProductOptionDropdownBinding(@NonNull FrameLayout rootView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOptionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOptionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_option_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOptionDropdownBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.spinner;
      // The result is assigned to Spinner unchecked, so a different view class under this id makes
      // the assignment throw ClassCastException.
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) break missingId;
      // Requires the layout root to be a FrameLayout.
      return new ViewProductOptionDropdownBinding((FrameLayout) rootView, spinner);
    }
    // The numeric id becomes its resource name, so the thrown message identifies the missing
    // spinner readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
