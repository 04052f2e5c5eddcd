/*
 * Gives typed access to the four id-bearing views of the item_session layout: two TextViews and
 * two LinearLayout groups. inflate creates the layout and passes its root to bind. bind returns an
 * instance only after finding all four under that root; otherwise it throws, naming the first id
 * it could not find.
 */
package co.belvirex.app.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.checkout.R;

/**
 * Holds the views of the item_session layout: the signed-in email, or the sign-in prompt.
 */
public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final LinearLayout signedInLayout;

  /**
   * The parameters follow the alphabetical order of the ids, which is the order in which bind
   * checks them.
   */
  private ItemSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTextView, @NonNull LinearLayout signInLayout, @NonNull TextView signInTextView, @NonNull LinearLayout signedInLayout) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.signInLayout = signInLayout;
    this.signInTextView = signInTextView;
    this.signedInLayout = signedInLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false. bind needs that root,
    // not parent.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if signInLayout and signedInLayout are both absent, the check on signInLayout comes
    // first and breaks out, so the message names signInLayout.
    missingId: {
      id = R.id.emailTextView;
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }
      id = R.id.signInLayout;
      LinearLayout signInLayout = rootView.findViewById(id);
      if (signInLayout == null) {
        break missingId;
      }
      id = R.id.signInTextView;
      TextView signInTextView = rootView.findViewById(id);
      if (signInTextView == null) {
        break missingId;
      }
      id = R.id.signedInLayout;
      LinearLayout signedInLayout = rootView.findViewById(id);
      if (signedInLayout == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSessionBinding((LinearLayout) rootView, emailTextView, signInLayout, signInTextView, signedInLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
