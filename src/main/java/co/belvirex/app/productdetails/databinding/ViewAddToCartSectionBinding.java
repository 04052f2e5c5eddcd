/*
 * Binds the six views of the view_add_to_cart_section layout, including two ThemedBoundedButton
 * instances, a ConstraintLayout pay button and the notify-when-available text and frame, to final
 * typed fields. Inflation goes through inflate, which delegates to bind. bind resolves each child
 * in turn. A missing child stops bind with a NullPointerException that carries its resource name.
 * The layout root is expected to be a FrameLayout.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;
import co.belvirex.app.utils.customviews.ThemedBoundedButton;

public final class ViewAddToCartSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemedBoundedButton addToCartButton;

  @NonNull
  public final LinearLayout addToCartLayout;

  @NonNull
  public final ConstraintLayout googlePayButton;

  @NonNull
  public final TextView notifyTextView;

  @NonNull
  public final FrameLayout notifyWhenAvailableButton;

  @NonNull
  public final ThemedBoundedButton soldOut;

  /**
   * Private constructor: bind is the single entry point, so no field is ever null.
   */
  private ViewAddToCartSectionBinding(@NonNull FrameLayout rootView,
      @NonNull ThemedBoundedButton addToCartButton, @NonNull LinearLayout addToCartLayout,
      @NonNull ConstraintLayout googlePayButton, @NonNull TextView notifyTextView,
      @NonNull FrameLayout notifyWhenAvailableButton, @NonNull ThemedBoundedButton soldOut) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartLayout = addToCartLayout;
    this.googlePayButton = googlePayButton;
    this.notifyTextView = notifyTextView;
    this.notifyWhenAvailableButton = notifyWhenAvailableButton;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddToCartSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddToCartSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent supplies layout parameters.
    View root = inflater.inflate(R.layout.view_add_to_cart_section, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddToCartSectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Each failed lookup breaks here with id left at the failing identifier. For example, if
    // addToCartButton and addToCartLayout resolve but googlePayButton does not, the notifyTextView
    // lookup is never attempted.
    missingId: {
      id = R.id.addToCartButton;
      // Because findViewById is generic, a view with this id that is not a ThemedBoundedButton
      // raises ClassCastException on assignment rather than leaving the variable null.
      ThemedBoundedButton addToCartButton = rootView.findViewById(id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.addToCartLayout;
      LinearLayout addToCartLayout = rootView.findViewById(id);
      if (addToCartLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.googlePayButton;
      ConstraintLayout googlePayButton = rootView.findViewById(id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.notifyTextView;
      TextView notifyTextView = rootView.findViewById(id);
      if (notifyTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.notifyWhenAvailableButton;
      FrameLayout notifyWhenAvailableButton = rootView.findViewById(id);
      if (notifyWhenAvailableButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.soldOut;
      ThemedBoundedButton soldOut = rootView.findViewById(id);
      if (soldOut == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the root passed to bind to be a FrameLayout.
      return new ViewAddToCartSectionBinding((FrameLayout) rootView, addToCartButton,
          addToCartLayout, googlePayButton, notifyTextView, notifyWhenAvailableButton, soldOut);
    }
    // Converts the numeric id to its qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
