/*
 * Gives typed access to the recently viewed block: a LinearLayout root holding a title TextView
 * and a RecyclerView. inflate creates the layout and hands it to bind. bind checks the two views
 * in order, title then list, and returns a binding only when both are found. Otherwise the first
 * missing one is named in the thrown NullPointerException.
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
 * Binds the recently viewed block: its title and product row.
 */
public final class ItemBlockRecentlyViewedBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final RecyclerView recyclerView;

  private ItemBlockRecentlyViewedBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, the view is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_block_recently_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockRecentlyViewedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      // id is overwritten only after the title was found, so on a break it always names the view
      // that failed. If both views are missing, the message names only the title.
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBlockRecentlyViewedBinding((LinearLayout) rootView, title, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
