/*
 * Binds the views of the dialog_pick_time layout: six WheelViews for year through second, a
 * LinearLayout holding them, a RelativeLayout and two text views, all under a LinearLayout root.
 * The inflate methods inflate the layout and call bind. bind checks each required view by ID and
 * returns a binding holding all ten. If one is missing, it throws with that view's resource name.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.jz.jzkjapp.R;

/**
 * Pick time.
 */
public final class DialogPickTimeBinding implements ViewBinding {
  /**
   * The root is kept privately and exposed only through getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvDialogPickTimeCancel;

  @NonNull
  public final TextView tvDialogPickTimeConfirm;

  @NonNull
  public final WheelView year;

  private DialogPickTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull RelativeLayout rvTopbar, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tvDialogPickTimeCancel,
      @NonNull TextView tvDialogPickTimeConfirm, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.rvTopbar = rvTopbar;
    this.second = second;
    this.timepicker = timepicker;
    this.tvDialogPickTimeCancel = tvDialogPickTimeCancel;
    this.tvDialogPickTimeConfirm = tvDialogPickTimeConfirm;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the parent's layout params without
    // attaching. A true attachToParent needs a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.dialog_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical order of the ID names rather than the order of the wheels on
    // screen. Example: if both month and year are missing, day, hour and min pass, the break
    // happens at month, and the message names month, not year.
    missingId: {
      id = R.id.day;
      // The found view is cast to WheelView; a view with this ID but another type throws
      // ClassCastException rather than reaching the break.
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rv_topbar;
      RelativeLayout rvTopbar = rootView.findViewById(id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // timepicker is checked like any other view, so a layout that drops the wheel container
      // fails here even if every wheel is present.
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pick_time_cancel;
      TextView tvDialogPickTimeCancel = rootView.findViewById(id);
      if (tvDialogPickTimeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pick_time_confirm;
      TextView tvDialogPickTimeConfirm = rootView.findViewById(id);
      if (tvDialogPickTimeConfirm == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Constructor arguments follow the same alphabetical order as the lookups; the root must be
      // a LinearLayout, or the cast throws ClassCastException.
      return new DialogPickTimeBinding((LinearLayout) rootView, day, hour, min, month, rvTopbar,
          second, timepicker, tvDialogPickTimeCancel, tvDialogPickTimeConfirm, year);
    }
    // Converts the first missing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
