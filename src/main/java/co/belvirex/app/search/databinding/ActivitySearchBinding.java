/*
 * Binds the main search screen, a RelativeLayout holding a search bar, a recommendations view, a
 * result list, an empty-state view, a progress bar, a toolbar, and two layouts for barcode
 * scanning and photo search. inflate builds the view tree and passes it to bind, which resolves
 * all eight children in declaration order so they can be read as fields without further lookups. A
 * child that is not found stops binding with a NullPointerException carrying its resource name, so
 * a partly filled binding is never returned.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.search.R;
import co.belvirex.app.search.utils.customviews.SearchBar;
import co.belvirex.app.search.utils.customviews.SearchRecommendationsView;
import co.belvirex.app.utils.customviews.EmptyStateView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barcodeScannerLayout;

  @NonNull
  public final LinearLayout photoSearchLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final EmptyStateView searchEmptyStateView;

  @NonNull
  public final SearchRecommendationsView searchRecommendationsView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barcodeScannerLayout, @NonNull LinearLayout photoSearchLayout,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar, @NonNull EmptyStateView searchEmptyStateView,
      @NonNull SearchRecommendationsView searchRecommendationsView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barcodeScannerLayout = barcodeScannerLayout;
    this.photoSearchLayout = photoSearchLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchEmptyStateView = searchEmptyStateView;
    this.searchRecommendationsView = searchRecommendationsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id set to that view's id. This skips both
    // the remaining lookups and the constructor.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.barcodeScannerLayout;
      LinearLayout barcodeScannerLayout = rootView.findViewById(id);
      if (barcodeScannerLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.photoSearchLayout;
      LinearLayout photoSearchLayout = rootView.findViewById(id);
      if (photoSearchLayout == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.progressIndicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.searchBar;
      // findViewById's generic result is cast to the declared type on assignment, so a view of a
      // different type under this id throws a ClassCastException instead of returning null.
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.searchEmptyStateView;
      EmptyStateView searchEmptyStateView = rootView.findViewById(id);
      if (searchEmptyStateView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.searchRecommendationsView;
      SearchRecommendationsView searchRecommendationsView = rootView.findViewById(id);
      if (searchRecommendationsView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.search.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and every field passed here is non-null
      // by the checks above.
      return new ActivitySearchBinding((RelativeLayout) rootView, barcodeScannerLayout,
          photoSearchLayout, progressIndicator, recyclerView, searchBar, searchEmptyStateView,
          searchRecommendationsView, toolbar);
    }
    // The resource name lets the error say which layout child is absent, for example the toolbar's
    // id name when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
