/*
 * Wraps the inflated rewards-balance action view and gives callers typed references to its balance
 * text, its dot views and its image. Both inflate overloads inflate
 * R.layout.action_view_rewards_balance and hand the root to bind. bind is the only path to an
 * instance: it looks up each required child and throws, naming the child's resource, if one is
 * absent.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;

public final class ActionViewRewardsBalanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceTextView;

    @NonNull
    public final FrameLayout dotLayout;

    @NonNull
    public final View dotView;

    @NonNull
    public final View dotViewBackground;

    @NonNull
    public final ImageView imageView;

    /**
     * Private, so instances come only from bind, and every field arrives already checked as
     * non-null.
     */
    private ActionViewRewardsBalanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView balanceTextView, @NonNull FrameLayout dotLayout,
            @NonNull View dotView, @NonNull View dotViewBackground,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.balanceTextView = balanceTextView;
        this.dotLayout = dotLayout;
        this.dotView = dotView;
        this.dotViewBackground = dotViewBackground;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionViewRewardsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionViewRewardsBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters, and
        // attaching is done by hand below. When attachToParent is true a parent must be given,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.action_view_rewards_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionViewRewardsBalanceBinding bind(@NonNull View rootView) {
        // Any missing view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // Each lookup stores its ID in id before searching, so whichever check breaks out
            // leaves the failing ID behind. Only the first missing view is reported.
            id = R.id.balanceTextView;
            TextView balanceTextView = rootView.findViewById(id);
            if (balanceTextView == null) {
                break missingId;
            }

            id = R.id.dotLayout;
            FrameLayout dotLayout = rootView.findViewById(id);
            if (dotLayout == null) {
                break missingId;
            }

            id = R.id.dotView;
            View dotView = rootView.findViewById(id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.dotViewBackground;
            View dotViewBackground = rootView.findViewById(id);
            if (dotViewBackground == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException instead of the missing-view error.
            return new ActionViewRewardsBalanceBinding((ConstraintLayout) rootView, balanceTextView,
                    dotLayout, dotView, dotViewBackground, imageView);
        }
        // For example, if dotView is absent, id still holds R.id.dotView, and the message ends
        // with a name of the form package:id/dotView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
