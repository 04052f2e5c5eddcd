/*
 * Wraps an item view for a dashboard countdown timer and keeps direct references to its five text
 * views, each found once by id. Both inflate overloads end in bind, which looks each view up in a
 * fixed order and either builds the binding or throws, naming the first view it could not find.
 * getRoot then returns the root that bind was given.
 */
package co.belvirex.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.main.R;

/**
 * The constructor is private, so instances come only from bind, and each field is set once and is
 * non-null from then on.
 */
public final class ItemDashboardCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDays;

  @NonNull
  public final TextView textViewHours;

  @NonNull
  public final TextView textViewMinutes;

  @NonNull
  public final TextView textViewSeconds;

  @NonNull
  public final TextView textViewTitle;

  private ItemDashboardCountdownTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDays, @NonNull TextView textViewHours,
       @NonNull TextView textViewMinutes,
       @NonNull TextView textViewSeconds, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewDays = textViewDays;
    this.textViewHours = textViewHours;
    this.textViewMinutes = textViewMinutes;
    this.textViewSeconds = textViewSeconds;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is added to it below, and
    // only when attachToParent is true. A true flag with a null parent makes that addView call
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCountdownTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found;
    // if two are missing, the one earlier in this order is reported.
    missingId: {
      id = R.id.textViewDays;
      TextView textViewDays = rootView.findViewById(R.id.textViewDays);
      if (textViewDays == null) {
        break missingId;
      }

      id = R.id.textViewHours;
      TextView textViewHours = rootView.findViewById(R.id.textViewHours);
      if (textViewHours == null) {
        break missingId;
      }

      id = R.id.textViewMinutes;
      TextView textViewMinutes = rootView.findViewById(R.id.textViewMinutes);
      if (textViewMinutes == null) {
        break missingId;
      }

      id = R.id.textViewSeconds;
      TextView textViewSeconds = rootView.findViewById(R.id.textViewSeconds);
      if (textViewSeconds == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDashboardCountdownTimerBinding((ConstraintLayout) rootView, textViewDays,
          textViewHours, textViewMinutes, textViewSeconds, textViewTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a failed hours
    // lookup yields a message ending in id/textViewHours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
