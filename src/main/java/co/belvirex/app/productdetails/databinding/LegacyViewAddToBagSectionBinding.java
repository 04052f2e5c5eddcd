/*
 * Groups the six views of the legacy_view_add_to_bag_section layout, such as the add-to-bag and
 * sold-out buttons and the notify-when-available controls, into one binding object. inflate
 * creates the layout and passes its root to bind. bind resolves each child by id and fails fast
 * with a NullPointerException naming the first one it cannot find. Every field is final and
 * non-null once construction succeeds. The layout root must be a FrameLayout.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class LegacyViewAddToBagSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton addToBagButton;

  @NonNull
  public final LinearLayout addToBagLayout;

  @NonNull
  public final RelativeLayout googlePayButton;

  @NonNull
  public final TextView notifyTextView;

  @NonNull
  public final FrameLayout notifyWhenAvailableButton;

  @NonNull
  public final AppCompatButton soldOut;

  /**
   * Reached only through bind, after every lookup has returned a non-null view.
   */
  private LegacyViewAddToBagSectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton addToBagButton, @NonNull LinearLayout addToBagLayout,
      @NonNull RelativeLayout googlePayButton, @NonNull TextView notifyTextView,
      @NonNull FrameLayout notifyWhenAvailableButton, @NonNull AppCompatButton soldOut) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.addToBagLayout = addToBagLayout;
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
  public static LegacyViewAddToBagSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyViewAddToBagSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the FrameLayout root itself,
    // and attaching is handled separately below.
    View root = inflater.inflate(R.layout.legacy_view_add_to_bag_section, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyViewAddToBagSectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Lookups run in field order, so if both googlePayButton and soldOut are absent, id holds
    // googlePayButton's identifier when the block is left and that is the name reported.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.addToBagButton;
      AppCompatButton addToBagButton = rootView.findViewById(id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.addToBagLayout;
      LinearLayout addToBagLayout = rootView.findViewById(id);
      if (addToBagLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.googlePayButton;
      RelativeLayout googlePayButton = rootView.findViewById(id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.notifyTextView;
      // findViewById is generic, so a view with this id but of another type throws
      // ClassCastException at this assignment instead of reaching the null check.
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
      AppCompatButton soldOut = rootView.findViewById(id);
      if (soldOut == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new LegacyViewAddToBagSectionBinding((FrameLayout) rootView, addToBagButton,
          addToBagLayout, googlePayButton, notifyTextView, notifyWhenAvailableButton, soldOut);
    }
    // Reached only via a break, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
