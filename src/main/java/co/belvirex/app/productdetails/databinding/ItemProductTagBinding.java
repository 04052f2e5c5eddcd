/*
 * Gives typed access to one tag label: a FrameLayout root around a single TextView. Inflating
 * always goes through bind. bind finds the text view by id and throws with the id's resource name
 * if it is absent.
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
 * Binds one tag label of the tags block.
 */
public final class ItemProductTagBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView productTag;

  private ItemProductTagBinding(@NonNull FrameLayout rootView, @NonNull TextView productTag) {
    this.rootView = rootView;
    this.productTag = productTag;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTagBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.productTag;
      TextView productTag = rootView.findViewById(id);
      // Breaking leaves id on the tag's id for the error path.
      if (productTag == null) break missingId;
      // The root must be a FrameLayout for the cast to succeed.
      return new ItemProductTagBinding((FrameLayout) rootView, productTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
