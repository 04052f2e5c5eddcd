/*
 * View binding for item_block_link. Both inflate overloads inflate the layout without attaching it
 * and pass the root to bind. bind looks up the two required children by id, then either builds the
 * binding or throws, naming the first child that is missing.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;
import co.belvirex.app.utils.customviews.ArrowButton;

/**
 * Binds the link block: its arrow button and the image an accordion link unfolds.
 */
public final class ItemBlockLinkBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Non-null once bind returns, because bind throws rather than build a binding with a missing
   * view.
   */
  @NonNull public final ArrowButton linkButton;
  @NonNull public final ImageView linkImage;

  private ItemBlockLinkBinding(@NonNull LinearLayout rootView, @NonNull ArrowButton linkButton, @NonNull ImageView linkImage) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.linkImage = linkImage;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view itself. A true attachToParent therefore needs
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_block_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockLinkBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves id holding the failed lookup and jumps to the throw below. The return inside
    // the block is the only normal exit.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.link_button;
      ArrowButton linkButton = rootView.findViewById(id);
      if (linkButton == null) break missingId;
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.link_image;
      ImageView linkImage = rootView.findViewById(id);
      if (linkImage == null) break missingId;
      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ItemBlockLinkBinding((LinearLayout) rootView, linkButton, linkImage);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
