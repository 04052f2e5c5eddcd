/*
 * Gives typed, direct access to the views of the write-review layout, so callers avoid repeated id
 * lookups. inflate builds the view tree from the layout, may add it to a parent, and then hands
 * the root to bind. bind looks up each required child by id in a fixed order. It either returns a
 * binding that holds all eight views or throws, naming the first one it could not find. All fields
 * are final and are set once in the private constructor, so an instance always points at the same
 * views.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;
import co.belvirex.app.utils.customviews.InputFieldView;

public final class ActivityWriteReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputFieldView emailInputField;

  @NonNull
  public final InputFieldView messageInputField;

  @NonNull
  public final InputFieldView nameInputField;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final InputFieldView titleInputField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ActivityWriteReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputFieldView emailInputField, @NonNull InputFieldView messageInputField,
      @NonNull InputFieldView nameInputField, @NonNull ProgressBar progressIndicator,
      @NonNull RatingBar ratingBar, @NonNull AppCompatButton submitButton,
      @NonNull InputFieldView titleInputField, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailInputField = emailInputField;
    this.messageInputField = messageInputField;
    this.nameInputField = nameInputField;
    this.progressIndicator = progressIndicator;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
    this.titleInputField = titleInputField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params
    // here. Attaching happens below, which means bind receives the same root object in both cases.
    View root = inflater.inflate(R.layout.activity_write_review, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the shared error path with id still set to the lookup that failed. Example: if
    // messageInputField is absent, id holds its id at the break, so the error names that view even
    // though emailInputField was already found.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.emailInputField;
      InputFieldView emailInputField = rootView.findViewById(id);
      if (emailInputField == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.messageInputField;
      InputFieldView messageInputField = rootView.findViewById(id);
      if (messageInputField == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.nameInputField;
      InputFieldView nameInputField = rootView.findViewById(id);
      if (nameInputField == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.submitButton;
      AppCompatButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.titleInputField;
      InputFieldView titleInputField = rootView.findViewById(id);
      if (titleInputField == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityWriteReviewBinding((ConstraintLayout) rootView, emailInputField,
          messageInputField, nameInputField, progressIndicator, ratingBar, submitButton,
          titleInputField, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the absent view, so the failing layout entry
    // can be identified from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
