/*
 * Binds the installment-payment dialog layout to typed fields: four ImageViews, eight TextViews
 * and the root ConstraintLayout. inflate creates the tree from the layout and may attach it to a
 * parent. Either way it passes the root to bind, which resolves all twelve children in declaration
 * order. A binding exists only if every one of them was found. Otherwise bind throws with the
 * resource name of the first missing view. getRoot exposes the top-level view; the other fields
 * are public and final for direct use by the caller.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

public final class FragmentInstallmentPaymentDialogBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choosePaymentDescriptionTextView;

  @NonNull
  public final TextView choosePaymentTitleTextView;

  @NonNull
  public final ImageView closeDialogImageView;

  @NonNull
  public final TextView howToPayDescriptionTextView;

  @NonNull
  public final TextView howToPayTitleTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView installmentPaymentLogoImageView;

  @NonNull
  public final TextView paymentDescriptionTextView;

  @NonNull
  public final TextView paymentTitleTextView;

  @NonNull
  public final TextView whenToPayDescriptionTextView;

  @NonNull
  public final TextView whenToPayTitleTextView;

  /**
   * Takes every view already resolved by bind. Keeping the constructor private guarantees that no
   * field is ever null.
   */
  private FragmentInstallmentPaymentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choosePaymentDescriptionTextView, @NonNull TextView choosePaymentTitleTextView,
      @NonNull ImageView closeDialogImageView, @NonNull TextView howToPayDescriptionTextView,
      @NonNull TextView howToPayTitleTextView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView installmentPaymentLogoImageView, @NonNull TextView paymentDescriptionTextView,
      @NonNull TextView paymentTitleTextView, @NonNull TextView whenToPayDescriptionTextView,
      @NonNull TextView whenToPayTitleTextView) {
    this.rootView = rootView;
    this.choosePaymentDescriptionTextView = choosePaymentDescriptionTextView;
    this.choosePaymentTitleTextView = choosePaymentTitleTextView;
    this.closeDialogImageView = closeDialogImageView;
    this.howToPayDescriptionTextView = howToPayDescriptionTextView;
    this.howToPayTitleTextView = howToPayTitleTextView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.installmentPaymentLogoImageView = installmentPaymentLogoImageView;
    this.paymentDescriptionTextView = paymentDescriptionTextView;
    this.paymentTitleTextView = paymentTitleTextView;
    this.whenToPayDescriptionTextView = whenToPayDescriptionTextView;
    this.whenToPayTitleTextView = whenToPayTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if given, only shapes layout
    // params, and attaching is done explicitly below so both paths return the same root.
    View root = inflater.inflate(R.layout.fragment_installment_payment_dialog, parent, false);
    // The caller must supply a non-null parent when requesting attachment, since addView is
    // invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentPaymentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the view that
    // was missing. Example: if closeDialogImageView is absent, the two text views before it were
    // found, and the third lookup breaks with id set to R.id.closeDialogImageView.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.choosePaymentDescriptionTextView;
      TextView choosePaymentDescriptionTextView = rootView.findViewById(id);
      if (choosePaymentDescriptionTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.choosePaymentTitleTextView;
      TextView choosePaymentTitleTextView = rootView.findViewById(id);
      if (choosePaymentTitleTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.closeDialogImageView;
      // findViewById searches the whole subtree under rootView, not just direct children, and
      // returns null when no view has this id. Assigning the result to an ImageView means a view
      // of an incompatible type with this id throws ClassCastException.
      ImageView closeDialogImageView = rootView.findViewById(id);
      if (closeDialogImageView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.howToPayDescriptionTextView;
      TextView howToPayDescriptionTextView = rootView.findViewById(id);
      if (howToPayDescriptionTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.howToPayTitleTextView;
      TextView howToPayTitleTextView = rootView.findViewById(id);
      if (howToPayTitleTextView == null) {
        break missingId;
      }

      // These three lookups take their ids from the imported R class, while the lookups around
      // them use the fully qualified R class. Both give an int that findViewById matches against
      // the tree.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.installmentPaymentLogoImageView;
      ImageView installmentPaymentLogoImageView = rootView.findViewById(id);
      if (installmentPaymentLogoImageView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.paymentDescriptionTextView;
      TextView paymentDescriptionTextView = rootView.findViewById(id);
      if (paymentDescriptionTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.paymentTitleTextView;
      TextView paymentTitleTextView = rootView.findViewById(id);
      if (paymentTitleTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.whenToPayDescriptionTextView;
      TextView whenToPayDescriptionTextView = rootView.findViewById(id);
      if (whenToPayDescriptionTextView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.whenToPayTitleTextView;
      TextView whenToPayTitleTextView = rootView.findViewById(id);
      if (whenToPayTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The twelve views are passed
      // in the same order the constructor declares them.
      return new FragmentInstallmentPaymentDialogBinding((ConstraintLayout) rootView,
          choosePaymentDescriptionTextView, choosePaymentTitleTextView, closeDialogImageView,
          howToPayDescriptionTextView, howToPayTitleTextView, imageView2, imageView3, imageView4,
          installmentPaymentLogoImageView, paymentDescriptionTextView, paymentTitleTextView,
          whenToPayDescriptionTextView, whenToPayTitleTextView);
    }
    // This code runs only after a break, when id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, for example a package:id/name
    // string for the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
