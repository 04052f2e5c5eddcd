/*
 * Exposes the image, title and text field of an inflated dialog_input tree as typed fields.
 * Inflation goes through inflate, which hands the root to bind; bind resolves the three children
 * in order and returns a binding only when all are present, otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

/**
 * Binding for dialog_input: a dialog with an image, a title and one text field.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImageView;

  /**
   * bind's lookup throws ClassCastException if the view carrying this ID is not an EditText.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView titleTextView;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogImageView, @NonNull EditText input, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogImageView = dialogImageView;
    this.input = input;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true; a null parent makes addView
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dialogImageView, input, titleTextView; the first null one breaks out with its ID
    // left in id.
    missingId: {
      id = R.id.dialogImageView;
      ImageView dialogImageView = rootView.findViewById(id);
      if (dialogImageView == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogInputBinding((LinearLayout) rootView, dialogImageView, input, titleTextView);
    }
    // Resolves the ID to a readable package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
