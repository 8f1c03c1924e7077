/*
 * Binds a LinearLayout root to its two text views, found by id, and exposes the root a second time
 * under its own field. Both inflate methods end in bind, which returns the full binding or throws
 * naming the first id it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewBackToCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewBackToCalendarBtn;

  @NonNull
  public final TextView tvViewBackToCalendarCountdown;

  /**
   * Refers to the same object as getRoot, not to a child, so changes through either reference
   * affect the one root view.
   */
  @NonNull
  public final LinearLayout vsBackToCalendarInflated;

  private ViewBackToCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvViewBackToCalendarBtn,
      @NonNull TextView tvViewBackToCalendarCountdown,
      @NonNull LinearLayout vsBackToCalendarInflated) {
    this.rootView = rootView;
    this.tvViewBackToCalendarBtn = tvViewBackToCalendarBtn;
    this.tvViewBackToCalendarCountdown = tvViewBackToCalendarCountdown;
    this.vsBackToCalendarInflated = vsBackToCalendarInflated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_back_to_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackToCalendarBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.tv_view_back_to_calendar_btn;
      TextView tvViewBackToCalendarBtn = rootView.findViewById(id);
      if (tvViewBackToCalendarBtn == null) {
        break missingId;
      }

      id = R.id.tv_view_back_to_calendar_countdown;
      TextView tvViewBackToCalendarCountdown = rootView.findViewById(id);
      if (tvViewBackToCalendarCountdown == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, so it cannot be missing and needs no null
      // check; the cast requires the root to be a LinearLayout, as the constructor call also does.
      LinearLayout vsBackToCalendarInflated = (LinearLayout) rootView;

      return new ViewBackToCalendarBinding((LinearLayout) rootView, tvViewBackToCalendarBtn,
          tvViewBackToCalendarCountdown, vsBackToCalendarInflated);
    }
    // Only a failed text view lookup reaches here, so id is one of the two ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
