/*
 * Binds the my-rewards dialog layout. It gives typed references to the toolbar, the scrolling
 * content, the card image, the balance text, the unclaimed and purchasable reward lists, the
 * applied-discount banner and its text, the apply button, the empty-state text and the progress
 * indicator. Both inflate overloads inflate R.layout.dialog_fragment_my_rewards and pass the root
 * to bind. bind searches for twelve children in a fixed order and throws a NullPointerException
 * naming the first one absent. The root FrameLayout is held twice, behind getRoot and as the
 * public editName.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;
import co.belvirex.app.utils.customviews.CardImageView;
import co.belvirex.app.utils.customviews.ThemedBoundedButton;

public final class DialogFragmentMyRewardsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout appliedDiscountBannerLayout;

    @NonNull
    public final TextView appliedRewardTextView;

    @NonNull
    public final ThemedBoundedButton applyRewardButton;

    /**
     * CardImageView and ThemedBoundedButton come from the shared customviews package rather than
     * this loyalty package, so a change to them affects this binding too.
     */
    @NonNull
    public final CardImageView cardImageView;

    @NonNull
    public final ScrollView contentLayout;

    /**
     * The same instance that getRoot returns. bind never searches for it, so this field can never
     * cause the missing-view error.
     */
    @NonNull
    public final FrameLayout editName;

    @NonNull
    public final TextView emptyStateView;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final RecyclerView purchasableRewardsRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout unclaimedRewardsLayout;

    @NonNull
    public final RecyclerView unclaimedRewardsRecyclerView;

    @NonNull
    public final TextView yourBalanceTextView;

    /**
     * Takes fourteen views: the root twice, as rootView and as editName, plus the twelve children
     * found by lookup.
     */
    private DialogFragmentMyRewardsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout appliedDiscountBannerLayout,
            @NonNull TextView appliedRewardTextView,
            @NonNull ThemedBoundedButton applyRewardButton,
            @NonNull CardImageView cardImageView, @NonNull ScrollView contentLayout,
            @NonNull FrameLayout editName, @NonNull TextView emptyStateView,
            @NonNull ProgressBar progressIndicator,
            @NonNull RecyclerView purchasableRewardsRecyclerView, @NonNull Toolbar toolbar,
            @NonNull LinearLayout unclaimedRewardsLayout,
            @NonNull RecyclerView unclaimedRewardsRecyclerView,
            @NonNull TextView yourBalanceTextView) {
        this.rootView = rootView;
        this.appliedDiscountBannerLayout = appliedDiscountBannerLayout;
        this.appliedRewardTextView = appliedRewardTextView;
        this.applyRewardButton = applyRewardButton;
        this.cardImageView = cardImageView;
        this.contentLayout = contentLayout;
        this.editName = editName;
        this.emptyStateView = emptyStateView;
        this.progressIndicator = progressIndicator;
        this.purchasableRewardsRecyclerView = purchasableRewardsRecyclerView;
        this.toolbar = toolbar;
        this.unclaimedRewardsLayout = unclaimedRewardsLayout;
        this.unclaimedRewardsRecyclerView = unclaimedRewardsRecyclerView;
        this.yourBalanceTextView = yourBalanceTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent for layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_fragment_my_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentMyRewardsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out and is reported by its resource name.
        int id;
        // Before each search, id is set to the ID about to be looked up, so a break carries the
        // failing ID to the error path.
        missingId: {
            id = R.id.appliedDiscountBannerLayout;
            FrameLayout appliedDiscountBannerLayout = rootView.findViewById(id);
            if (appliedDiscountBannerLayout == null) {
                break missingId;
            }

            id = R.id.appliedRewardTextView;
            TextView appliedRewardTextView = rootView.findViewById(id);
            if (appliedRewardTextView == null) {
                break missingId;
            }

            id = R.id.applyRewardButton;
            // A view found under this ID that is not a ThemedBoundedButton makes this assignment
            // throw a ClassCastException rather than the missing-view error.
            ThemedBoundedButton applyRewardButton = rootView.findViewById(id);
            if (applyRewardButton == null) {
                break missingId;
            }

            id = R.id.cardImageView;
            CardImageView cardImageView = rootView.findViewById(id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ScrollView contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // edit_name is the root view itself
            FrameLayout editName = (FrameLayout) rootView;

            // The root was already cast to FrameLayout for editName. If the root is another type,
            // bind fails there with a ClassCastException before this or any later lookup runs.
            id = R.id.emptyStateView;
            TextView emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            ProgressBar progressIndicator = rootView.findViewById(id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.purchasableRewardsRecyclerView;
            RecyclerView purchasableRewardsRecyclerView = rootView.findViewById(id);
            if (purchasableRewardsRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.unclaimedRewardsLayout;
            // This container must be a LinearLayout; changing its type in the layout breaks this
            // assignment.
            LinearLayout unclaimedRewardsLayout = rootView.findViewById(id);
            if (unclaimedRewardsLayout == null) {
                break missingId;
            }

            id = R.id.unclaimedRewardsRecyclerView;
            RecyclerView unclaimedRewardsRecyclerView = rootView.findViewById(id);
            if (unclaimedRewardsRecyclerView == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return means all twelve children were
            // found.
            id = R.id.yourBalanceTextView;
            TextView yourBalanceTextView = rootView.findViewById(id);
            if (yourBalanceTextView == null) {
                break missingId;
            }

            // The same root goes in as both rootView and editName, so getRoot() and editName are
            // one object.
            return new DialogFragmentMyRewardsBinding((FrameLayout) rootView,
                    appliedDiscountBannerLayout, appliedRewardTextView, applyRewardButton,
                    cardImageView, contentLayout, editName, emptyStateView, progressIndicator,
                    purchasableRewardsRecyclerView, toolbar, unclaimedRewardsLayout,
                    unclaimedRewardsRecyclerView, yourBalanceTextView);
        }
        // For example, if purchasableRewardsRecyclerView is missing, id holds that ID, the toolbar
        // and the lookups after it never run, and the message ends with
        // package:id/purchasableRewardsRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
