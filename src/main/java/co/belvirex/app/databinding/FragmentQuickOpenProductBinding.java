/*
 * Gives typed, non-null references to the eight child views of the fragment_quick_open_product
 * layout, together with its ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind looks up each child in field order and builds the instance only when every one is present.
 * The first absent child stops the search and raises a NullPointerException whose message names
 * that view's resource. Callers can then reach the button, texts, image, divider and list
 * directly, without further findViewById calls.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.R;

public final class FragmentQuickOpenProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton baseDoneButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView viewProduct;

  private FragmentQuickOpenProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton baseDoneButton, @NonNull View dividerView,
      @NonNull CardView imageCard, @NonNull TextView itemName, @NonNull TextView priceTextView,
      @NonNull ImageView productImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView viewProduct) {
    this.rootView = rootView;
    this.baseDoneButton = baseDoneButton;
    this.dividerView = dividerView;
    this.imageCard = imageCard;
    this.itemName = itemName;
    this.priceTextView = priceTextView;
    this.productImage = productImage;
    this.recyclerView = recyclerView;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickOpenProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the root's own layout
    // attributes are not applied until a caller adds it to a container with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickOpenProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, because inflating with true would return parent rather
    // than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_quick_open_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickOpenProductBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first miss. For example, if baseDoneButton
    // and dividerView are found but imageCard is not, the break leaves id at R.id.imageCard and
    // the other five views are never searched.
    missingId: {
      id = R.id.baseDoneButton;
      AppCompatButton baseDoneButton = rootView.findViewById(id);
      if (baseDoneButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewProduct;
      TextView viewProduct = rootView.findViewById(id);
      if (viewProduct == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed, which is what makes every
      // public field non-null.
      return new FragmentQuickOpenProductBinding((ConstraintLayout) rootView, baseDoneButton,
          dividerView, imageCard, itemName, priceTextView, productImage, recyclerView, viewProduct);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
