/*
 * View binding for the province row: inflate builds item_province, and bind pulls its single text
 * view out of the inflated root, so a built binding always holds that view.
 */
package co.belvirex.app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.address.R;

/**
 * Holds the views of the item_province layout: one province of the list.
 */
public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView provinceTextView;

  private ItemProvinceBinding(@NonNull FrameLayout rootView, @NonNull TextView provinceTextView) {
    this.rootView = rootView;
    this.provinceTextView = provinceTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards only on request, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.provinceTextView;
      TextView provinceTextView = rootView.findViewById(id);
      if (provinceTextView == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemProvinceBinding((FrameLayout) rootView, provinceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
