/*
 * Gives typed access to the tags block layout, whose root is a FrameLayout holding a single
 * RecyclerView. Both inflate overloads end in bind. Callers can also call bind on a view they
 * already inflated. bind looks the list up by id and throws if it is absent, so a returned binding
 * always holds both views.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

/**
 * Binds the tags block: the row of tag labels.
 */
public final class ItemBlockProductTagsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView tagsRecyclerView;

  private ItemBlockProductTagsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView tagsRecyclerView) {
    this.rootView = rootView;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockProductTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockProductTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params for the root. Attaching
    // is done by hand below, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_block_product_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockProductTagsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = rootView.findViewById(id);
      // Breaking out leaves id holding the list's id, which the code after the block turns into
      // the error message.
      if (tagsRecyclerView == null) break missingId;
      // The cast requires the layout's root to be a FrameLayout; any other root raises
      // ClassCastException.
      return new ItemBlockProductTagsBinding((FrameLayout) rootView, tagsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
