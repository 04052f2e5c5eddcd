/*
 * Binds fragment_my_account and keeps typed references to its ten child views: the hiUserLabel
 * greeting, the account menu list, the favorites and recently viewed sections each with a
 * RecyclerView and an EmptyStateView, a progress indicator and the viewAll TextView. The inflate
 * overloads build the tree and pass it to bind, which constructs the binding only when all ten ids
 * resolve under a LinearLayout root. Because resolution happens once, holders read the fields
 * directly instead of searching the tree again.
 */
package co.belvirex.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.utils.customviews.EmptyStateView;

import co.belvirex.app.account.R;

/**
 * Typed handles to the views of fragment_my_account: greeting, account menu, favorites and recently viewed sections.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountMenuRecyclerView;

  @NonNull
  public final EmptyStateView favoriteEmptyStateView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final LinearLayout favoritesSectionLayout;

  @NonNull
  public final TextView hiUserLabel;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final EmptyStateView recentlyViewedEmptyStateView;

  @NonNull
  public final RecyclerView recentlyViewedRecyclerView;

  @NonNull
  public final LinearLayout recentlyViewedSection;

  @NonNull
  public final TextView viewAll;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountMenuRecyclerView,
      @NonNull EmptyStateView favoriteEmptyStateView,
      @NonNull RecyclerView favoritesRecyclerView,
      @NonNull LinearLayout favoritesSectionLayout,
      @NonNull TextView hiUserLabel,
      @NonNull ProgressBar progressIndicator,
      @NonNull EmptyStateView recentlyViewedEmptyStateView,
      @NonNull RecyclerView recentlyViewedRecyclerView,
      @NonNull LinearLayout recentlyViewedSection,
      @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.accountMenuRecyclerView = accountMenuRecyclerView;
    this.favoriteEmptyStateView = favoriteEmptyStateView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.favoritesSectionLayout = favoritesSectionLayout;
    this.hiUserLabel = hiUserLabel;
    this.progressIndicator = progressIndicator;
    this.recentlyViewedEmptyStateView = recentlyViewedEmptyStateView;
    this.recentlyViewedRecyclerView = recentlyViewedRecyclerView;
    this.recentlyViewedSection = recentlyViewedSection;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added afterwards with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so if both hiUserLabel and viewAll were absent the
      // exception would name hiUserLabel and stop there.
      id = R.id.accountMenuRecyclerView;
      RecyclerView accountMenuRecyclerView = rootView.findViewById(id);
      if (accountMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoriteEmptyStateView;
      // Only the id is checked; if the view under this id is not an EmptyStateView or a subclass,
      // assigning the findViewById result throws ClassCastException instead of the missing-view
      // exception.
      EmptyStateView favoriteEmptyStateView = rootView.findViewById(id);
      if (favoriteEmptyStateView == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = rootView.findViewById(id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoritesSectionLayout;
      LinearLayout favoritesSectionLayout = rootView.findViewById(id);
      if (favoritesSectionLayout == null) {
        break missingId;
      }

      id = R.id.hiUserLabel;
      TextView hiUserLabel = rootView.findViewById(id);
      if (hiUserLabel == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recentlyViewedEmptyStateView;
      EmptyStateView recentlyViewedEmptyStateView = rootView.findViewById(id);
      if (recentlyViewedEmptyStateView == null) {
        break missingId;
      }

      id = R.id.recentlyViewedRecyclerView;
      RecyclerView recentlyViewedRecyclerView = rootView.findViewById(id);
      if (recentlyViewedRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentlyViewedSection;
      LinearLayout recentlyViewedSection = rootView.findViewById(id);
      if (recentlyViewedSection == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // All ten references are passed positionally in the constructor's parameter order; the cast
      // demands a LinearLayout root.
      return new FragmentMyAccountBinding((LinearLayout) rootView, accountMenuRecyclerView, favoriteEmptyStateView, favoritesRecyclerView, favoritesSectionLayout, hiUserLabel, progressIndicator, recentlyViewedEmptyStateView, recentlyViewedRecyclerView, recentlyViewedSection, viewAll);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
