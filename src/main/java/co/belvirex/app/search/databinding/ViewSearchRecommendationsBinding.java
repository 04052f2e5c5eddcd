/*
 * Binds the search recommendations layout, exposing its RecyclerView and title TextView under a
 * ConstraintLayout root. Both inflate methods delegate to bind, which finds each child in order
 * and throws naming the first one absent.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.search.R;

public final class ViewSearchRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendationsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private ViewSearchRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendationsRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recommendationsRecyclerView = recommendationsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the recommendations root itself. The parent, if given,
    // only supplies layout params until it is added below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchRecommendationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recommendationsRecyclerView;
      // Only the lookup happens here. No adapter or layout manager is set on the list by this
      // method.
      RecyclerView recommendationsRecyclerView = rootView.findViewById(id);
      if (recommendationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ViewSearchRecommendationsBinding((ConstraintLayout) rootView,
          recommendationsRecyclerView, titleTextView);
    }
    // If the list is present but titleTextView is not, id is R.id.titleTextView and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
