/*
 * Holds typed references to the twenty-six views of the R.layout.activity_subscription_details
 * tree plus its ConstraintLayout root. inflate builds that tree and passes it to bind, and bind
 * can also be called directly on a tree built elsewhere. bind looks up every view by id in a fixed
 * order and throws at the first absent one, so a constructed instance never has a null field. The
 * class only stores references; it reads and changes no view state.
 */
package co.belvirex.app.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.subscriptions.R;
import co.belvirex.app.utils.customviews.ThemedBoundedButton;

public final class ActivitySubscriptionDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, and handed back by getRoot.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout billingLayout;

    public final ImageView editAddress;

    public final ImageView editFrequency;

    public final TextView frequency;

    public final CardView frequencyCard;

    public final TextView frequencyLabel;

    public final ImageView image;

    public final CardView imageCard;

    public final RelativeLayout infoLayout;

    public final TextView nameLabel;

    public final TextView nextBillingLabel;

    public final LinearLayout nextBillingLayout;

    public final ConstraintLayout parentLayout;

    public final TextView priceLabel;

    public final ProgressBar progressIndicator;

    public final ImageView quantityArrow;

    public final TextView quantityLabel;

    public final LinearLayout quantityLayout;

    public final ThemedBoundedButton reactivateButton;

    public final ThemedBoundedButton saveButton;

    public final TextView shippingAddressLabel;

    public final CardView shippingAddressLayout;

    public final TextView shippingLabel;

    public final TextView skippedOrderLabel;

    public final LinearLayout subscriptionPausedLayout;

    public final Toolbar toolbar;

    /**
     * Private so that instances come only through bind, which has already checked every argument
     * for null; the parameter order must match the call at the end of bind.
     */
    private ActivitySubscriptionDetailsBinding(ConstraintLayout rootView, LinearLayout billingLayout,
            ImageView editAddress, ImageView editFrequency, TextView frequency, CardView frequencyCard,
            TextView frequencyLabel, ImageView image, CardView imageCard, RelativeLayout infoLayout,
            TextView nameLabel, TextView nextBillingLabel, LinearLayout nextBillingLayout,
            ConstraintLayout parentLayout, TextView priceLabel, ProgressBar progressIndicator,
            ImageView quantityArrow, TextView quantityLabel, LinearLayout quantityLayout,
            ThemedBoundedButton reactivateButton, ThemedBoundedButton saveButton,
            TextView shippingAddressLabel, CardView shippingAddressLayout, TextView shippingLabel,
            TextView skippedOrderLabel, LinearLayout subscriptionPausedLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.billingLayout = billingLayout;
        this.editAddress = editAddress;
        this.editFrequency = editFrequency;
        this.frequency = frequency;
        this.frequencyCard = frequencyCard;
        this.frequencyLabel = frequencyLabel;
        this.image = image;
        this.imageCard = imageCard;
        this.infoLayout = infoLayout;
        this.nameLabel = nameLabel;
        this.nextBillingLabel = nextBillingLabel;
        this.nextBillingLayout = nextBillingLayout;
        this.parentLayout = parentLayout;
        this.priceLabel = priceLabel;
        this.progressIndicator = progressIndicator;
        this.quantityArrow = quantityArrow;
        this.quantityLabel = quantityLabel;
        this.quantityLayout = quantityLayout;
        this.reactivateButton = reactivateButton;
        this.saveButton = saveButton;
        this.shippingAddressLabel = shippingAddressLabel;
        this.shippingAddressLayout = shippingAddressLayout;
        this.shippingLabel = shippingLabel;
        this.skippedOrderLabel = skippedOrderLabel;
        this.subscriptionPausedLayout = subscriptionPausedLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySubscriptionDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached so that bind receives the layout's own root rather than
        // parent. parent, when given, still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_subscription_details, parent, false);
        if (attachToParent) {
            // parent must be non-null on this branch; the single-argument inflate never reaches it
            // because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubscriptionDetailsBinding inflate(LayoutInflater inflater) {
        // Without a container, the root gets no layout parameters from a parent, and the caller
        // decides where to add it.
        return inflate(inflater, null, false);
    }

    public static ActivitySubscriptionDetailsBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labelled block is a single exit point: any break skips the constructor and falls
        // through to the error below, while reaching the return ends the method normally.
        missingId: {
            // Lookups run in field order, so when several views are missing, only the first in
            // this order is reported. Each assignment casts findViewById's generic result to the
            // declared type, so a view with the right id but an incompatible class throws
            // ClassCastException rather than being reported as missing.
            id = R.id.billingLayout;
            LinearLayout billingLayout = rootView.findViewById(id);
            if (billingLayout == null) {
                break missingId;
            }

            id = R.id.editAddress;
            ImageView editAddress = rootView.findViewById(id);
            if (editAddress == null) {
                break missingId;
            }

            id = R.id.editFrequency;
            ImageView editFrequency = rootView.findViewById(id);
            if (editFrequency == null) {
                break missingId;
            }

            id = R.id.frequency;
            TextView frequency = rootView.findViewById(id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.frequencyCard;
            CardView frequencyCard = rootView.findViewById(id);
            if (frequencyCard == null) {
                break missingId;
            }

            id = R.id.frequencyLabel;
            TextView frequencyLabel = rootView.findViewById(id);
            if (frequencyLabel == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageCard;
            CardView imageCard = rootView.findViewById(id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            RelativeLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.nameLabel;
            TextView nameLabel = rootView.findViewById(id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.nextBillingLabel;
            TextView nextBillingLabel = rootView.findViewById(id);
            if (nextBillingLabel == null) {
                break missingId;
            }

            id = R.id.nextBillingLayout;
            LinearLayout nextBillingLayout = rootView.findViewById(id);
            if (nextBillingLayout == null) {
                break missingId;
            }

            // findViewById also checks the view it is called on. If the root itself carries
            // R.id.parentLayout, this field is the same object as rootView; otherwise it is a
            // nested ConstraintLayout.
            id = R.id.parentLayout;
            ConstraintLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            TextView priceLabel = rootView.findViewById(id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            ProgressBar progressIndicator = rootView.findViewById(id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.quantityArrow;
            ImageView quantityArrow = rootView.findViewById(id);
            if (quantityArrow == null) {
                break missingId;
            }

            id = R.id.quantityLabel;
            TextView quantityLabel = rootView.findViewById(id);
            if (quantityLabel == null) {
                break missingId;
            }

            id = R.id.quantityLayout;
            LinearLayout quantityLayout = rootView.findViewById(id);
            if (quantityLayout == null) {
                break missingId;
            }

            id = R.id.reactivateButton;
            ThemedBoundedButton reactivateButton = rootView.findViewById(id);
            if (reactivateButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ThemedBoundedButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.shippingAddressLabel;
            TextView shippingAddressLabel = rootView.findViewById(id);
            if (shippingAddressLabel == null) {
                break missingId;
            }

            id = R.id.shippingAddressLayout;
            CardView shippingAddressLayout = rootView.findViewById(id);
            if (shippingAddressLayout == null) {
                break missingId;
            }

            id = R.id.shippingLabel;
            TextView shippingLabel = rootView.findViewById(id);
            if (shippingLabel == null) {
                break missingId;
            }

            id = R.id.skippedOrderLabel;
            TextView skippedOrderLabel = rootView.findViewById(id);
            if (skippedOrderLabel == null) {
                break missingId;
            }

            id = R.id.subscriptionPausedLayout;
            LinearLayout subscriptionPausedLayout = rootView.findViewById(id);
            if (subscriptionPausedLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException when the tree's root is
            // another type, even after all twenty-six lookups succeed.
            return new ActivitySubscriptionDetailsBinding((ConstraintLayout) rootView, billingLayout, editAddress, editFrequency, frequency, frequencyCard, frequencyLabel, image, imageCard, infoLayout, nameLabel, nextBillingLabel, nextBillingLayout, parentLayout, priceLabel, progressIndicator, quantityArrow, quantityLabel, quantityLayout, reactivateButton, saveButton, shippingAddressLabel, shippingAddressLayout, shippingLabel, skippedOrderLabel, subscriptionPausedLayout, toolbar);
        }
        // Example: a tree built without the skipped-order label passes the first twenty-four
        // lookups and breaks with id equal to R.id.skippedOrderLabel. The resource name of that id
        // is what gets appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it. A missing view fails at binding time instead of at its first use later on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
