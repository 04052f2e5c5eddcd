/*
 * View binding for item_block_product_description. inflate inflates the layout without attaching
 * it and passes the root to bind. bind finds the arrow button and then the description text by id,
 * in that order. It returns a binding holding both, or throws for the first one it cannot find.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;
import co.belvirex.app.utils.customviews.ArrowButton;

/**
 * Binds the description block: its arrow button and the text an accordion unfolds.
 */
public final class ItemBlockProductDescriptionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Both public views are non-null after bind, because a failed lookup throws before the
   * constructor runs.
   */
  @NonNull public final ArrowButton pdpDescriptionButton;
  @NonNull public final TextView pdpDescriptionHtml;

  private ItemBlockProductDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ArrowButton pdpDescriptionButton, @NonNull TextView pdpDescriptionHtml) {
    this.rootView = rootView;
    this.pdpDescriptionButton = pdpDescriptionButton;
    this.pdpDescriptionHtml = pdpDescriptionHtml;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached every time and attaches through addView only on request. attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_block_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockProductDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookups run in order, button first. If both views are missing, the error names only the
    // button, because the first failed check breaks out with id still pointing at it.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.pdp_description_button;
      ArrowButton pdpDescriptionButton = rootView.findViewById(id);
      if (pdpDescriptionButton == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.pdp_description_html;
      TextView pdpDescriptionHtml = rootView.findViewById(id);
      if (pdpDescriptionHtml == null) break missingId;
      // Casting the root requires a LinearLayout, so a layout with a different root throws a
      // ClassCastException here.
      return new ItemBlockProductDescriptionBinding((LinearLayout) rootView, pdpDescriptionButton, pdpDescriptionHtml);
    }
    // getResourceName returns the package:type/entry form for the id. It throws
    // Resources.NotFoundException if no name exists for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
