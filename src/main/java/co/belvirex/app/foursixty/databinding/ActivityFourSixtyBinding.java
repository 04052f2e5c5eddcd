/*
 * Wraps the activity_four_sixty layout in typed fields for its recycler view, progress bar and
 * toolbar, with the root returned by getRoot. Inflation always goes through bind, which checks the
 * three children in order and throws naming the first absent id. Since the constructor is private
 * and only bind calls it, a returned binding has no null field.
 */
package co.belvirex.app.foursixty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.foursixty.R;

public final class ActivityFourSixtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fourSixtyRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFourSixtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fourSixtyRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fourSixtyRecyclerView = fourSixtyRecyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFourSixtyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourSixtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps one path for both cases.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_four_sixty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourSixtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // If the recycler view is found but the progress bar is not, the break leaves id set to
      // progressBar's id, and the thrown message names it.
      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.fourSixtyRecyclerView;
      RecyclerView fourSixtyRecyclerView = rootView.findViewById(id);
      if (fourSixtyRecyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.foursixty.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityFourSixtyBinding((ConstraintLayout) rootView, fourSixtyRecyclerView,
          progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
