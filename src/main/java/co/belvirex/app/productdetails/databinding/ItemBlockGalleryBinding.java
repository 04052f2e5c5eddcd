/*
 * Binds a gallery block layout whose root is a LinearLayout. The children are a RecyclerView, a
 * ScrollingPagerIndicator and a SparkButton from their libraries, plus plain Android views.
 * inflate creates the tree and optionally adds it to a parent, then delegates to bind. bind finds
 * the eight children in order and builds the binding only when all are present. Otherwise it
 * throws with the name of the first missing one. The binding itself holds no state beyond these
 * final view references.
 */
package co.belvirex.app.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.productdetails.R;

import com.varunest.sparkbutton.SparkButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemBlockGalleryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator circleIndicator;

  @NonNull
  public final ImageView emptyPlaceholder;

  @NonNull
  public final SparkButton favoriteButton;

  @NonNull
  public final FrameLayout favoriteContainer;

  @NonNull
  public final View favoritingNotAllowed;

  @NonNull
  public final TextView promoBannerLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shopSimilarLayout;

  /**
   * Reachable only from bind, after every view has been checked for null.
   */
  private ItemBlockGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator circleIndicator, @NonNull ImageView emptyPlaceholder,
      @NonNull SparkButton favoriteButton, @NonNull FrameLayout favoriteContainer,
      @NonNull View favoritingNotAllowed, @NonNull TextView promoBannerLabel,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shopSimilarLayout) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.emptyPlaceholder = emptyPlaceholder;
    this.favoriteButton = favoriteButton;
    this.favoriteContainer = favoriteContainer;
    this.favoritingNotAllowed = favoritingNotAllowed;
    this.promoBannerLabel = promoBannerLabel;
    this.recyclerView = recyclerView;
    this.shopSimilarLayout = shopSimilarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The optional parent only informs layout params, and
    // attachment is done by addView below.
    View root = inflater.inflate(R.layout.item_block_gallery, parent, false);
    // Requesting attachment requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks here with id holding the absent view's id. Example: if favoriteButton
    // is missing, circleIndicator and emptyPlaceholder were found, and the error names
    // R.id.favoriteButton.
    missingId: {
      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.circleIndicator;
      ScrollingPagerIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emptyPlaceholder;
      ImageView emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.favoriteButton;
      SparkButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.favoriteContainer;
      FrameLayout favoriteContainer = rootView.findViewById(id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = R.id.favoritingNotAllowed;
      // Declared as plain View, so any view type with this id satisfies the lookup. The typed
      // lookups, by contrast, throw ClassCastException on a mismatched type.
      View favoritingNotAllowed = rootView.findViewById(id);
      if (favoritingNotAllowed == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.promoBannerLabel;
      TextView promoBannerLabel = rootView.findViewById(id);
      if (promoBannerLabel == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.belvirex.app.id_r6OgLZvkQR.productdetails.R.id.shopSimilarLayout;
      LinearLayout shopSimilarLayout = rootView.findViewById(id);
      if (shopSimilarLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to work; other root types throw
      // ClassCastException.
      return new ItemBlockGalleryBinding((LinearLayout) rootView, circleIndicator, emptyPlaceholder,
          favoriteButton, favoriteContainer, favoritingNotAllowed, promoBannerLabel, recyclerView,
          shopSimilarLayout);
    }
    // Converts the numeric id of the first missing view into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
