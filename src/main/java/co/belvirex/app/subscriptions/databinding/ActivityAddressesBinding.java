/*
 * Inflates or wraps the address-list screen's layout and keeps typed references to its six views,
 * so callers reach them through fields instead of repeated lookups. An instance comes either from
 * inflate, which builds the tree from R.layout.activity_addresses and hands it to bind, or from
 * bind on a tree built elsewhere. bind resolves each view by id and stops with a named error at
 * the first absent one, so every field of a constructed instance is non-null.
 */
package co.belvirex.app.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.subscriptions.R;
import co.belvirex.app.utils.customviews.ThemedBoundedButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAddressesBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final FloatingActionButton addNewAddressButton;

    public final ProgressBar progressIndicator;

    public final RecyclerView recyclerView;

    public final ThemedBoundedButton saveButton;

    public final CardView saveButtonCard;

    public final Toolbar toolbar;

    private ActivityAddressesBinding(RelativeLayout rootView, FloatingActionButton addNewAddressButton,
            ProgressBar progressIndicator, RecyclerView recyclerView, ThemedBoundedButton saveButton,
            CardView saveButtonCard, Toolbar toolbar) {
        this.rootView = rootView;
        this.addNewAddressButton = addNewAddressButton;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.saveButtonCard = saveButtonCard;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddressesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the layout's own root rather
        // than parent, which bind needs. A non-null parent still supplies layout parameters.
        // Attaching is then done by hand, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddressesBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAddressesBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.addNewAddressButton;
            FloatingActionButton addNewAddressButton = rootView.findViewById(id);
            if (addNewAddressButton == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            ProgressBar progressIndicator = rootView.findViewById(id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ThemedBoundedButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.saveButtonCard;
            CardView saveButtonCard = rootView.findViewById(id);
            if (saveButtonCard == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // all six views were found.
            return new ActivityAddressesBinding((RelativeLayout) rootView, addNewAddressButton, progressIndicator, recyclerView, saveButton, saveButtonCard, toolbar);
        }
        // Reached only through a break, with id still holding the first id whose lookup returned
        // null. For example, a tree lacking saveButton passes three lookups and stops at
        // R.id.saveButton, so the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
