/*
 * Gives typed access to the activity_product_description layout: a LinearLayout root with a
 * WebView and a Toolbar. inflate builds the views and hands the root to bind. bind finds the
 * WebView and then the Toolbar and returns a binding holding both, or throws naming the first
 * missing id. The binding only stores references and does not configure either view.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class ActivityProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProductDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull WebView descriptionWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.descriptionWebView = descriptionWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The WebView is looked up first, so when both views are missing the exception names the
      // WebView id.
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.descriptionWebView;
      WebView descriptionWebView = rootView.findViewById(id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; any other root throws
      // ClassCastException here.
      return new ActivityProductDescriptionBinding((LinearLayout) rootView, descriptionWebView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
