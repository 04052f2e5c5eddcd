/*
 * Binds the my-rewards screen layout and gives typed access to the balance card, the setup text,
 * the share and ways-to-earn custom views, the swipe-to-refresh container and the toolbar. Both
 * inflate overloads inflate R.layout.activity_my_rewards and pass the root to bind. bind resolves
 * each child by ID in a fixed order and throws a NullPointerException naming the first one that is
 * missing. The binding only holds these view references and keeps no other state.
 */
package co.belvirex.app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.loyalty.R;
import co.belvirex.app.loyalty.utils.customviews.ShareWithFriendsView;
import co.belvirex.app.loyalty.utils.customviews.WaysToEarnExtraView;

public final class ActivityMyRewardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView balanceSectionContainer;

    @NonNull
    public final TextView settingUpTextView;

    @NonNull
    public final ShareWithFriendsView shareWithFriendsView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WaysToEarnExtraView waysToEarnExtraView;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private ActivityMyRewardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView balanceSectionContainer, @NonNull TextView settingUpTextView,
            @NonNull ShareWithFriendsView shareWithFriendsView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
            @NonNull WaysToEarnExtraView waysToEarnExtraView) {
        this.rootView = rootView;
        this.balanceSectionContainer = balanceSectionContainer;
        this.settingUpTextView = settingUpTextView;
        this.shareWithFriendsView = shareWithFriendsView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.waysToEarnExtraView = waysToEarnExtraView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating a detached view, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; that happens below. A true attachToParent needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_my_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyRewardsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out and is reported by its resource name.
        int id;
        // id always holds the ID of the lookup in progress, and the failure path reads it after a
        // break.
        missingId: {
            id = R.id.balanceSectionContainer;
            CardView balanceSectionContainer = rootView.findViewById(id);
            if (balanceSectionContainer == null) {
                break missingId;
            }

            id = R.id.settingUpTextView;
            TextView settingUpTextView = rootView.findViewById(id);
            if (settingUpTextView == null) {
                break missingId;
            }

            id = R.id.shareWithFriendsView;
            // findViewById only confirms that a view with this ID exists. If the layout puts a
            // class other than ShareWithFriendsView under the ID, the assignment to this typed
            // local throws a ClassCastException.
            ShareWithFriendsView shareWithFriendsView = rootView.findViewById(id);
            if (shareWithFriendsView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            // Lookups stop at the first miss, so if swipeRefresh is absent the toolbar and the
            // ways-to-earn view are never searched for.
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.waysToEarnExtraView;
            WaysToEarnExtraView waysToEarnExtraView = rootView.findViewById(id);
            if (waysToEarnExtraView == null) {
                break missingId;
            }

            // This cast assumes the layout's top element is a ConstraintLayout.
            return new ActivityMyRewardsBinding((ConstraintLayout) rootView,
                    balanceSectionContainer, settingUpTextView, shareWithFriendsView, swipeRefresh,
                    toolbar, waysToEarnExtraView);
        }
        // getResourceName turns the numeric ID into a readable name; a missing toolbar, for
        // example, gives package:id/toolbar in the message. It throws Resources.NotFoundException
        // if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
