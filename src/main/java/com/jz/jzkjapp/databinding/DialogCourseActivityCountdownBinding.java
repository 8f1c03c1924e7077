/*
 * Wraps the dialog_course_activity_countdown layout in a holder that exposes its RelativeLayout
 * root and seven child views as typed final fields. Both inflate overloads end in bind. bind looks
 * up each child id in turn and builds the holder only when every lookup succeeds; otherwise it
 * throws, naming the first id it could not find. The holder keeps no other state, so callers read
 * the fields after one successful inflate or bind call.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCourseActivityCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogCourseActivityCountdownTitle;

  @NonNull
  public final LinearLayout llDialogCountdownBg;

  @NonNull
  public final TextView tvDialogCountdownCancel;

  @NonNull
  public final TextView tvDialogCountdownConfirm;

  @NonNull
  public final TextView tvDialogCountdownHour;

  @NonNull
  public final TextView tvDialogCountdownMinute;

  @NonNull
  public final TextView tvDialogCountdownSecond;

  /**
   * Private, so bind is the only way to build the holder, and every field is already non-null when
   * a caller sees it.
   */
  private DialogCourseActivityCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogCourseActivityCountdownTitle,
      @NonNull LinearLayout llDialogCountdownBg, @NonNull TextView tvDialogCountdownCancel,
      @NonNull TextView tvDialogCountdownConfirm, @NonNull TextView tvDialogCountdownHour,
      @NonNull TextView tvDialogCountdownMinute, @NonNull TextView tvDialogCountdownSecond) {
    this.rootView = rootView;
    this.ivDialogCourseActivityCountdownTitle = ivDialogCourseActivityCountdownTitle;
    this.llDialogCountdownBg = llDialogCountdownBg;
    this.tvDialogCountdownCancel = tvDialogCountdownCancel;
    this.tvDialogCountdownConfirm = tvDialogCountdownConfirm;
    this.tvDialogCountdownHour = tvDialogCountdownHour;
    this.tvDialogCountdownMinute = tvDialogCountdownMinute;
    this.tvDialogCountdownSecond = tvDialogCountdownSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseActivityCountdownBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseActivityCountdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params, and the explicit
    // addView below adds the root exactly once. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_course_activity_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseActivityCountdownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all seven ids were found.
    missingId: {
      id = R.id.iv_dialog_course_activity_countdown_title;
      ImageView ivDialogCourseActivityCountdownTitle = rootView.findViewById(id);
      if (ivDialogCourseActivityCountdownTitle == null) {
        break missingId;
      }

      id = R.id.ll_dialog_countdown_bg;
      LinearLayout llDialogCountdownBg = rootView.findViewById(id);
      if (llDialogCountdownBg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_countdown_cancel;
      TextView tvDialogCountdownCancel = rootView.findViewById(id);
      if (tvDialogCountdownCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_countdown_confirm;
      TextView tvDialogCountdownConfirm = rootView.findViewById(id);
      if (tvDialogCountdownConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_countdown_hour;
      TextView tvDialogCountdownHour = rootView.findViewById(id);
      if (tvDialogCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_dialog_countdown_minute;
      TextView tvDialogCountdownMinute = rootView.findViewById(id);
      if (tvDialogCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_dialog_countdown_second;
      TextView tvDialogCountdownSecond = rootView.findViewById(id);
      if (tvDialogCountdownSecond == null) {
        break missingId;
      }

      // If the view passed to bind is not a RelativeLayout, this cast throws ClassCastException.
      return new DialogCourseActivityCountdownBinding((RelativeLayout) rootView,
          ivDialogCourseActivityCountdownTitle, llDialogCountdownBg, tvDialogCountdownCancel,
          tvDialogCountdownConfirm, tvDialogCountdownHour, tvDialogCountdownMinute,
          tvDialogCountdownSecond);
    }
    // getResourceName gives the full package:type/entry name. For example, if only the minute view
    // is absent, the message ends in id/tv_dialog_countdown_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
