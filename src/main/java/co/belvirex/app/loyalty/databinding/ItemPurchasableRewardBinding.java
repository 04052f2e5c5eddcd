/*
 * Binds one purchasable-reward item and exposes its name and description texts, its lock image and
 * its root. Both inflate overloads inflate R.layout.item_purchasable_reward and pass the root to
 * bind. bind requires three child IDs and fails with the resource name of the first one missing.
 * The root is held twice, as rootView behind getRoot and as the public rootLayout.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;

public final class ItemPurchasableRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView lockImageView;

    @NonNull
    public final TextView rewardNameTextView;

    /**
     * The same instance that getRoot returns; bind takes it from the root and never searches for
     * it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private ItemPurchasableRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionTextView, @NonNull ImageView lockImageView,
            @NonNull TextView rewardNameTextView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.lockImageView = lockImageView;
        this.rewardNameTextView = rewardNameTextView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchasableRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchasableRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the item layout parameters from that
        // parent but leaves it detached. With attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.item_purchasable_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchasableRewardBinding bind(@NonNull View rootView) {
        // Any missing view breaks out and is reported by its resource name.
        int id;
        // Only three children are searched, in the order descriptionTextView, lockImageView,
        // rewardNameTextView, so the error can name only one of these.
        missingId: {
            id = R.id.descriptionTextView;
            TextView descriptionTextView = rootView.findViewById(id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.lockImageView;
            ImageView lockImageView = rootView.findViewById(id);
            if (lockImageView == null) {
                break missingId;
            }

            id = R.id.rewardNameTextView;
            TextView rewardNameTextView = rootView.findViewById(id);
            if (rewardNameTextView == null) {
                break missingId;
            }

            // This cast and the one in the return both need a ConstraintLayout root; any other
            // root type throws a ClassCastException instead of the missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ItemPurchasableRewardBinding((ConstraintLayout) rootView,
                    descriptionTextView, lockImageView, rewardNameTextView, rootLayout);
        }
        // For example, a missing lockImageView leaves id at R.id.lockImageView, so
        // rewardNameTextView is never looked up and the message ends with
        // package:id/lockImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
