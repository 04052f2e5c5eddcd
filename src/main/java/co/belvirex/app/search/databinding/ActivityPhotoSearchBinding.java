/*
 * Gives typed access to the photo-search screen, whose root is a ScrollView, by holding nine child
 * views found once at bind time. Callers either inflate through one of the two overloads or bind a
 * tree that is already inflated. Both paths run the same lookups in field order, and the first
 * absent view aborts with a NullPointerException naming its resource, so a returned binding always
 * has every field set.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.search.R;

public final class ActivityPhotoSearchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView featureDescriptionTextView;

  @NonNull
  public final TextView feedDescriptionTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button selectPhotoButton;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final TextView titleTextView;

  private ActivityPhotoSearchBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView closeImageView,
      @NonNull TextView featureDescriptionTextView, @NonNull TextView feedDescriptionTextView,
      @NonNull ImageView photoImageView, @NonNull ProgressBar progress,
      @NonNull Button selectPhotoButton, @NonNull Button takePhotoButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeImageView = closeImageView;
    this.featureDescriptionTextView = featureDescriptionTextView;
    this.feedDescriptionTextView = feedDescriptionTextView;
    this.photoImageView = photoImageView;
    this.progress = progress;
    this.selectPhotoButton = selectPhotoButton;
    this.takePhotoButton = takePhotoButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, though the parent, if given, still
    // shapes its layout parameters. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_photo_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSearchBinding bind(@NonNull View rootView) {
    // This is declared outside the labeled block so the id of the failing lookup survives the
    // break and can be turned into a resource name for the error message.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.featureDescriptionTextView;
      TextView featureDescriptionTextView = rootView.findViewById(id);
      if (featureDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.feedDescriptionTextView;
      TextView feedDescriptionTextView = rootView.findViewById(id);
      if (feedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectPhotoButton;
      Button selectPhotoButton = rootView.findViewById(id);
      if (selectPhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      Button takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast requires the layout's
      // root to be a ScrollView.
      return new ActivityPhotoSearchBinding((ScrollView) rootView, buttonLayout, closeImageView,
          featureDescriptionTextView, feedDescriptionTextView, photoImageView, progress,
          selectPhotoButton, takePhotoButton, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a layout
    // without the progress bar reports the name of R.id.progress rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
