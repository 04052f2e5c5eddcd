/*
 * Gives typed access to the product video block layout, a FrameLayout root around one TextView.
 * Inflating always goes through bind. bind finds the text view by id and throws a
 * NullPointerException naming that id when it is absent, so callers never see a binding with a
 * null field.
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
 * Binds the product video block: its label with the video icon.
 */
public final class ItemBlockProductVideoBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView productVideoTextView;

  private ItemBlockProductVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView productVideoTextView) {
    this.rootView = rootView;
    this.productVideoTextView = productVideoTextView;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockProductVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_block_product_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockProductVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.productVideoTextView;
      TextView productVideoTextView = rootView.findViewById(id);
      if (productVideoTextView == null) break missingId;
      // Casting the root means this binding only accepts a layout whose root is a FrameLayout.
      return new ItemBlockProductVideoBinding((FrameLayout) rootView, productVideoTextView);
    }
    // Reached only through the break. The numeric id is turned into its full resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
