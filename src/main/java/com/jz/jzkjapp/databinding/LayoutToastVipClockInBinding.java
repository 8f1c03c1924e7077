/*
 * Wraps the layout_toast_vip_clock_in layout: it inflates that layout or accepts an already
 * inflated view, finds two required TextViews beneath a LinearLayout root, and keeps them with the
 * root in final fields. Both inflate overloads end in bind, so every instance passes the same
 * lookup and fails the same way when a view is absent.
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

public final class LayoutToastVipClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToastVipClockInMsg;

  @NonNull
  public final TextView tvToastVipClockInTitle;

  private LayoutToastVipClockInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToastVipClockInMsg, @NonNull TextView tvToastVipClockInTitle) {
    this.rootView = rootView;
    this.tvToastVipClockInMsg = tvToastVipClockInMsg;
    this.tvToastVipClockInTitle = tvToastVipClockInTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastVipClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastVipClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_toast_vip_clock_in, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, since the one-argument inflate passes
      // null only together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastVipClockInBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // e.g. if the message view exists but the title does not, id is tv_toast_vip_clock_in_title.
    missingId: {
      id = R.id.tv_toast_vip_clock_in_msg;
      TextView tvToastVipClockInMsg = rootView.findViewById(id);
      if (tvToastVipClockInMsg == null) {
        break missingId;
      }

      id = R.id.tv_toast_vip_clock_in_title;
      TextView tvToastVipClockInTitle = rootView.findViewById(id);
      if (tvToastVipClockInTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutToastVipClockInBinding((LinearLayout) rootView, tvToastVipClockInMsg,
          tvToastVipClockInTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
