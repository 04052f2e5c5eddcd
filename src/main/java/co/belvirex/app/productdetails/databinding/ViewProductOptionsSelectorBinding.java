/*
 * Holds the seven views of the view_product_options_selector layout: three option spinners, the
 * layouts for the second and third, and two container layouts. inflate builds the hierarchy and
 * bind resolves each child by id, then constructs the binding in one step. A missing child aborts
 * bind with a NullPointerException naming the first one not found. The root view must be a
 * FrameLayout for the final cast to succeed.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class ViewProductOptionsSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner firstProductOptionSpinner;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout secondProductOptionLayout;

  @NonNull
  public final Spinner secondProductOptionSpinner;

  @NonNull
  public final LinearLayout spinnerLayouts;

  @NonNull
  public final LinearLayout thirdProductOptionLayout;

  @NonNull
  public final Spinner thirdProductOptionSpinner;

  /**
   * Only bind calls this, once all seven views have been found, so every public field is non-null.
   */
  private ViewProductOptionsSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner firstProductOptionSpinner, @NonNull LinearLayout optionsContainer,
      @NonNull LinearLayout secondProductOptionLayout, @NonNull Spinner secondProductOptionSpinner,
      @NonNull LinearLayout spinnerLayouts, @NonNull LinearLayout thirdProductOptionLayout,
      @NonNull Spinner thirdProductOptionSpinner) {
    this.rootView = rootView;
    this.firstProductOptionSpinner = firstProductOptionSpinner;
    this.optionsContainer = optionsContainer;
    this.secondProductOptionLayout = secondProductOptionLayout;
    this.secondProductOptionSpinner = secondProductOptionSpinner;
    this.spinnerLayouts = spinnerLayouts;
    this.thirdProductOptionLayout = thirdProductOptionLayout;
    this.thirdProductOptionSpinner = thirdProductOptionSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the selector detached from any parent; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters; attachToRoot is false so the
    // FrameLayout root is what comes back.
    View root = inflater.inflate(R.layout.view_product_options_selector, parent, false);
    if (attachToParent) {
      // Attaching manually needs parent to be non-null; a null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOptionsSelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Seven lookups run in field order and the first null one ends the block. If, say, the
    // spinners all exist but thirdProductOptionLayout is missing, six lookups pass and the message
    // names thirdProductOptionLayout.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.firstProductOptionSpinner;
      // findViewById infers Spinner from the variable type, so a non-Spinner view under this id
      // throws ClassCastException here.
      Spinner firstProductOptionSpinner = rootView.findViewById(id);
      if (firstProductOptionSpinner == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.secondProductOptionLayout;
      LinearLayout secondProductOptionLayout = rootView.findViewById(id);
      if (secondProductOptionLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.secondProductOptionSpinner;
      Spinner secondProductOptionSpinner = rootView.findViewById(id);
      if (secondProductOptionSpinner == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.spinnerLayouts;
      LinearLayout spinnerLayouts = rootView.findViewById(id);
      if (spinnerLayouts == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.thirdProductOptionLayout;
      LinearLayout thirdProductOptionLayout = rootView.findViewById(id);
      if (thirdProductOptionLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.thirdProductOptionSpinner;
      Spinner thirdProductOptionSpinner = rootView.findViewById(id);
      if (thirdProductOptionSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ViewProductOptionsSelectorBinding((FrameLayout) rootView,
          firstProductOptionSpinner, optionsContainer, secondProductOptionLayout,
          secondProductOptionSpinner, spinnerLayouts, thirdProductOptionLayout,
          thirdProductOptionSpinner);
    }
    // id still holds the identifier of the failed lookup, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
