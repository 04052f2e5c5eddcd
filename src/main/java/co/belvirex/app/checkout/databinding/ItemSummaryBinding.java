/*
 * Gives typed access to the views of the item_summary layout: inflate builds the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up each
 * required child by ID and returns a binding only when all 28 are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. Every field is final and set once in the
 * private constructor, so a binding never holds a null reference. The layout's root view must be a
 * FrameLayout, because bind casts it to one.
 */
package co.belvirex.app.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.checkout.R;

public final class ItemSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract; it has the
   * FrameLayout type because bind casts the root to that type before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountCode;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final ImageView editNotes;

  /**
   * Declared as plain View, so any kind of view carrying the firstDivider ID is accepted by bind.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView freeShippingLabel;

  @NonNull
  public final TextView giftCardLabel;

  @NonNull
  public final RelativeLayout giftCardLayout;

  @NonNull
  public final TextView giftCardValue;

  @NonNull
  public final TextView itemsCount;

  @NonNull
  public final RelativeLayout notesLayout;

  @NonNull
  public final TextView orderNotes;

  /**
   * The only child of the androidx RecyclerView type; it is looked up and stored like the other
   * children.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView shippingLabel;

  @NonNull
  public final RelativeLayout shippingLayout;

  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final RelativeLayout subtotalLayout;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final RelativeLayout taxLayout;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalValue;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null; the parameter order must match the argument order in bind.
   */
  private ItemSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView discountCode,
      @NonNull TextView discountLabel, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountValue, @NonNull ImageView editNotes, @NonNull View firstDivider,
      @NonNull TextView freeShippingLabel, @NonNull TextView giftCardLabel,
      @NonNull RelativeLayout giftCardLayout, @NonNull TextView giftCardValue,
      @NonNull TextView itemsCount, @NonNull RelativeLayout notesLayout,
      @NonNull TextView orderNotes, @NonNull RecyclerView recyclerView, @NonNull View secondDivider,
      @NonNull TextView shippingLabel, @NonNull RelativeLayout shippingLayout,
      @NonNull TextView shippingValue, @NonNull TextView subtotalLabel,
      @NonNull RelativeLayout subtotalLayout, @NonNull TextView subtotalValue,
      @NonNull TextView summaryLabel, @NonNull TextView taxLabel, @NonNull RelativeLayout taxLayout,
      @NonNull TextView taxValue, @NonNull TextView totalLabel, @NonNull RelativeLayout totalLayout,
      @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.discountCode = discountCode;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.editNotes = editNotes;
    this.firstDivider = firstDivider;
    this.freeShippingLabel = freeShippingLabel;
    this.giftCardLabel = giftCardLabel;
    this.giftCardLayout = giftCardLayout;
    this.giftCardValue = giftCardValue;
    this.itemsCount = itemsCount;
    this.notesLayout = notesLayout;
    this.orderNotes = orderNotes;
    this.recyclerView = recyclerView;
    this.secondDivider = secondDivider;
    this.shippingLabel = shippingLabel;
    this.shippingLayout = shippingLayout;
    this.shippingValue = shippingValue;
    this.subtotalLabel = subtotalLabel;
    this.subtotalLayout = subtotalLayout;
    this.subtotalValue = subtotalValue;
    this.summaryLabel = summaryLabel;
    this.taxLabel = taxLabel;
    this.taxLayout = taxLayout;
    this.taxValue = taxValue;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so this call returns the layout's own
    // root rather than the parent, which is what bind needs; a non-null parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a required child is missing the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it; a successful run
    // never leaves the block normally, because it returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed, which the error message then uses.
      id = R.id.discountCode;
      // findViewById searches rootView and its descendants and returns the view as the declared
      // type; a view of another class under this ID raises a ClassCastException here instead of
      // the missing-view error.
      TextView discountCode = rootView.findViewById(id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      RelativeLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = rootView.findViewById(id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.editNotes;
      ImageView editNotes = rootView.findViewById(id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.freeShippingLabel;
      TextView freeShippingLabel = rootView.findViewById(id);
      if (freeShippingLabel == null) {
        break missingId;
      }

      id = R.id.giftCardLabel;
      TextView giftCardLabel = rootView.findViewById(id);
      if (giftCardLabel == null) {
        break missingId;
      }

      id = R.id.giftCardLayout;
      RelativeLayout giftCardLayout = rootView.findViewById(id);
      if (giftCardLayout == null) {
        break missingId;
      }

      id = R.id.giftCardValue;
      TextView giftCardValue = rootView.findViewById(id);
      if (giftCardValue == null) {
        break missingId;
      }

      id = R.id.itemsCount;
      TextView itemsCount = rootView.findViewById(id);
      if (itemsCount == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      RelativeLayout notesLayout = rootView.findViewById(id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.orderNotes;
      TextView orderNotes = rootView.findViewById(id);
      if (orderNotes == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Uses the same pattern as every other lookup: assign id, find, break on null; the order of
      // these lookups decides which ID is reported when several are missing.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.shippingLabel;
      TextView shippingLabel = rootView.findViewById(id);
      if (shippingLabel == null) {
        break missingId;
      }

      id = R.id.shippingLayout;
      RelativeLayout shippingLayout = rootView.findViewById(id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shippingValue;
      TextView shippingValue = rootView.findViewById(id);
      if (shippingValue == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = rootView.findViewById(id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotalLayout;
      RelativeLayout subtotalLayout = rootView.findViewById(id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.subtotalValue;
      TextView subtotalValue = rootView.findViewById(id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.summaryLabel;
      TextView summaryLabel = rootView.findViewById(id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.taxLabel;
      TextView taxLabel = rootView.findViewById(id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.taxLayout;
      RelativeLayout taxLayout = rootView.findViewById(id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.taxValue;
      TextView taxValue = rootView.findViewById(id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      RelativeLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast throws a ClassCastException if the
      // layout root is not a FrameLayout.
      return new ItemSummaryBinding((FrameLayout) rootView, discountCode, discountLabel,
          discountLayout, discountValue, editNotes, firstDivider, freeShippingLabel, giftCardLabel,
          giftCardLayout, giftCardValue, itemsCount, notesLayout, orderNotes, recyclerView,
          secondDivider, shippingLabel, shippingLayout, shippingValue, subtotalLabel,
          subtotalLayout, subtotalValue, summaryLabel, taxLabel, taxLayout, taxValue, totalLabel,
          totalLayout, totalValue);
    }
    // Converts the last assigned ID to its resource name in the package:type/entry form, so a
    // missing taxValue is reported with a name ending in id/taxValue rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, for example "Missing required
    // view with ID: " followed by that name; a caller of bind or inflate sees this unchecked
    // exception directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
