/*
 * Gives typed access to the image and message views of an inflated dialog_image_with_message tree.
 * The inflate overloads create the tree and pass its root to bind, which finds both children by ID
 * and throws if either is missing, naming the first it could not find.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for dialog_image_with_message: an image above a message.
 */
public final class DialogImageWithMessageBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImageView;

  @NonNull
  public final TextView messageTextView;

  private DialogImageWithMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogImageView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.dialogImageView = dialogImageView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater only uses parent for the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_image_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageWithMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup jumps out of this block to the throw below, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.dialogImageView;
      ImageView dialogImageView = rootView.findViewById(id);
      if (dialogImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      return new DialogImageWithMessageBinding((LinearLayout) rootView, dialogImageView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
