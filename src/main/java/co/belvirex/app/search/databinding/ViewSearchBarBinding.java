/*
 * Wraps the search bar layout: a FrameLayout root holding a text field, barcode and photo search
 * icons, and a search icon container. bind looks up four children by id and reuses the root itself
 * as searchBar. It then builds the holder that the inflate methods return, and a missing child
 * makes it throw with that child's resource name.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.search.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView photoSearchImageView;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final RelativeLayout searchIcon;

  private ViewSearchBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView barcodeImageView,
      @NonNull EditText editText, @NonNull ImageView photoSearchImageView,
      @NonNull FrameLayout searchBar, @NonNull RelativeLayout searchIcon) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.editText = editText;
    this.photoSearchImageView = photoSearchImageView;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the FrameLayout root. Adding it to parent afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.barcodeImageView;
      ImageView barcodeImageView = rootView.findViewById(id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.photoSearchImageView;
      ImageView photoSearchImageView = rootView.findViewById(id);
      if (photoSearchImageView == null) {
        break missingId;
      }

      // searchBar is the root view itself, not a lookup, so it can never be missing and is the
      // same object getRoot returns. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout searchBar = (FrameLayout) rootView;

      // Because lookups run in order, a missing searchIcon is reported only after the three views
      // above were found.
      id = R.id.searchIcon;
      RelativeLayout searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      return new ViewSearchBarBinding((FrameLayout) rootView, barcodeImageView, editText,
          photoSearchImageView, searchBar, searchIcon);
    }
    // For example, if barcodeImageView exists but editText does not, id is R.id.editText, the
    // photo and search icons are never looked up, and the message names editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
