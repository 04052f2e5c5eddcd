/*
 * Gives typed access to the description text view and share button of the view_share_with_friends
 * layout, whose root is a LinearLayout. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up both children and builds the binding only when both exist. Otherwise it
 * throws an error that names the missing id.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;

public final class ViewShareWithFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatButton shareButton;

  private ViewShareWithFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull AppCompatButton shareButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareWithFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWithFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout root for bind. The parent is still passed so it
    // can supply layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_share_with_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareWithFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.loyalty.R.id.shareButton;
      // The cast is to AppCompatButton. A plain Button under this id would throw
      // ClassCastException, not the missing-view error.
      AppCompatButton shareButton = (AppCompatButton) rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both children are found, so a root of the
      // wrong type fails here instead of in the lookups.
      return new ViewShareWithFriendsBinding((LinearLayout) rootView, descriptionTextView,
          shareButton);
    }
    // Only the description or share button id can reach this point; getResourceName gives the id's
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
