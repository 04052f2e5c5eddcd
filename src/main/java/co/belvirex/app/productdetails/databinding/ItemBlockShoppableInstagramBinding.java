/*
 * Gives typed access to the shoppable Instagram block, a LinearLayout root holding a title
 * TextView, a view-all TextView and a RecyclerView of posts. inflate builds the layout and always
 * delegates to bind. bind checks the three views in order: title, view-all, then list. Any missing
 * view aborts with a NullPointerException naming it, so a returned binding has all three.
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
 * Binds the shoppable Instagram block: its title, view-all link and posts row.
 */
public final class ItemBlockShoppableInstagramBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleTextView;
  /**
   * A separate TextView from the title, so the two can take text and click handling independently.
   */
  @NonNull public final TextView viewAllTextView;
  @NonNull public final RecyclerView shoppableInstagramRecyclerView;

  private ItemBlockShoppableInstagramBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView viewAllTextView, @NonNull RecyclerView shoppableInstagramRecyclerView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.viewAllTextView = viewAllTextView;
    this.shoppableInstagramRecyclerView = shoppableInstagramRecyclerView;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockShoppableInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockShoppableInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. When attachToParent is true, the root is
    // added to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_block_shoppable_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockShoppableInstagramBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the view currently being looked up, so after a break it points at the first
    // absent one. For example, a layout lacking only the view-all text fails with that id even
    // though the list is never checked.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.viewAllTextView;
      TextView viewAllTextView = rootView.findViewById(id);
      if (viewAllTextView == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.shoppableInstagramRecyclerView;
      RecyclerView shoppableInstagramRecyclerView = rootView.findViewById(id);
      if (shoppableInstagramRecyclerView == null) break missingId;
      // The root has to be a LinearLayout, or the cast throws ClassCastException before any
      // binding exists.
      return new ItemBlockShoppableInstagramBinding((LinearLayout) rootView, titleTextView, viewAllTextView, shoppableInstagramRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
