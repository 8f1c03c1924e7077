/*
 * Wraps the dialog_checkin_calendar layout, whose FrameLayout root holds a month calendar, month
 * navigation images, a header layout, two reward rows and several tip and count text views, and
 * exposes each as a typed final field. Both inflate overloads build the tree and route it through
 * bind. bind resolves the children by id in a fixed order and passes them to the private
 * constructor, or throws naming the first id it could not find. checkInCalendarFl is never looked
 * up: it is the root itself, so it and getRoot refer to the same FrameLayout.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.jz.jzkjapp.R;

public final class DialogCheckinCalendarBinding implements ViewBinding {
  /**
   * The same object as checkInCalendarFl, since both come from casting the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomTipsTv;

  @NonNull
  public final ImageView checkInCalendarCloseIv;

  /**
   * Not a separate child. bind assigns the root FrameLayout here, so changing this view's size,
   * padding or visibility changes the whole dialog.
   */
  @NonNull
  public final FrameLayout checkInCalendarFl;

  /**
   * This is the CalendarView from the com.haibin.calendarview library, not
   * android.widget.CalendarView, so its methods and listeners are that library's.
   */
  @NonNull
  public final CalendarView checkInCalendarView;

  @NonNull
  public final TextView checkInDayTipsTv;

  @NonNull
  public final TextView checkInNumTv;

  @NonNull
  public final TextView checkInRemindTv;

  @NonNull
  public final ImageView checkInReward1Iv;

  @NonNull
  public final LinearLayout checkInReward1Ll;

  @NonNull
  public final TextView checkInReward1Tv;

  @NonNull
  public final LinearLayout checkInReward2Ll;

  @NonNull
  public final TextView checkInReward2Tv;

  @NonNull
  public final ImageView checkInRightBgIv;

  @NonNull
  public final TextView checkInRightTitleTv;

  @NonNull
  public final TextView checkInSumTipsTv;

  @NonNull
  public final ConstraintLayout headerBgLayout;

  @NonNull
  public final ImageView monthNextIv;

  @NonNull
  public final ImageView monthPreIv;

  @NonNull
  public final TextView monthTitleTv;

  @NonNull
  public final TextView resignAllTv;

  /**
   * Takes the root plus twenty views, many of the same type. The positional order must match the
   * constructor call in bind exactly: swapping two TextViews would compile and silently bind the
   * wrong views.
   */
  private DialogCheckinCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomTipsTv, @NonNull ImageView checkInCalendarCloseIv,
      @NonNull FrameLayout checkInCalendarFl, @NonNull CalendarView checkInCalendarView,
      @NonNull TextView checkInDayTipsTv, @NonNull TextView checkInNumTv,
      @NonNull TextView checkInRemindTv, @NonNull ImageView checkInReward1Iv,
      @NonNull LinearLayout checkInReward1Ll, @NonNull TextView checkInReward1Tv,
      @NonNull LinearLayout checkInReward2Ll, @NonNull TextView checkInReward2Tv,
      @NonNull ImageView checkInRightBgIv, @NonNull TextView checkInRightTitleTv,
      @NonNull TextView checkInSumTipsTv, @NonNull ConstraintLayout headerBgLayout,
      @NonNull ImageView monthNextIv, @NonNull ImageView monthPreIv, @NonNull TextView monthTitleTv,
      @NonNull TextView resignAllTv) {
    this.rootView = rootView;
    this.bottomTipsTv = bottomTipsTv;
    this.checkInCalendarCloseIv = checkInCalendarCloseIv;
    this.checkInCalendarFl = checkInCalendarFl;
    this.checkInCalendarView = checkInCalendarView;
    this.checkInDayTipsTv = checkInDayTipsTv;
    this.checkInNumTv = checkInNumTv;
    this.checkInRemindTv = checkInRemindTv;
    this.checkInReward1Iv = checkInReward1Iv;
    this.checkInReward1Ll = checkInReward1Ll;
    this.checkInReward1Tv = checkInReward1Tv;
    this.checkInReward2Ll = checkInReward2Ll;
    this.checkInReward2Tv = checkInReward2Tv;
    this.checkInRightBgIv = checkInRightBgIv;
    this.checkInRightTitleTv = checkInRightTitleTv;
    this.checkInSumTipsTv = checkInSumTipsTv;
    this.headerBgLayout = headerBgLayout;
    this.monthNextIv = monthNextIv;
    this.monthPreIv = monthPreIv;
    this.monthTitleTv = monthTitleTv;
    this.resignAllTv = resignAllTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckinCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to add getRoot to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, layout parameters are built for it, but attaching is left to the
    // explicit addView below. Passing attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_checkin_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_tips_tv;
      TextView bottomTipsTv = rootView.findViewById(id);
      if (bottomTipsTv == null) {
        break missingId;
      }

      id = R.id.check_in_calendar_close_iv;
      ImageView checkInCalendarCloseIv = rootView.findViewById(id);
      if (checkInCalendarCloseIv == null) {
        break missingId;
      }

      // There is no id lookup here. The bound view is cast straight to FrameLayout, and if the
      // root is another type the ClassCastException is thrown before any later child is checked.
      FrameLayout checkInCalendarFl = (FrameLayout) rootView;

      id = R.id.check_in_calendar_view;
      // findViewById is generic, so the cast to CalendarView happens at this assignment. A view
      // with this id but of another type throws ClassCastException here instead of taking the
      // missing-view path.
      CalendarView checkInCalendarView = rootView.findViewById(id);
      if (checkInCalendarView == null) {
        break missingId;
      }

      id = R.id.check_in_day_tips_tv;
      TextView checkInDayTipsTv = rootView.findViewById(id);
      if (checkInDayTipsTv == null) {
        break missingId;
      }

      id = R.id.check_in_num_tv;
      TextView checkInNumTv = rootView.findViewById(id);
      if (checkInNumTv == null) {
        break missingId;
      }

      id = R.id.check_in_remind_tv;
      TextView checkInRemindTv = rootView.findViewById(id);
      if (checkInRemindTv == null) {
        break missingId;
      }

      id = R.id.check_in_reward1_iv;
      ImageView checkInReward1Iv = rootView.findViewById(id);
      if (checkInReward1Iv == null) {
        break missingId;
      }

      id = R.id.check_in_reward1_ll;
      LinearLayout checkInReward1Ll = rootView.findViewById(id);
      if (checkInReward1Ll == null) {
        break missingId;
      }

      id = R.id.check_in_reward1_tv;
      TextView checkInReward1Tv = rootView.findViewById(id);
      if (checkInReward1Tv == null) {
        break missingId;
      }

      id = R.id.check_in_reward2_ll;
      LinearLayout checkInReward2Ll = rootView.findViewById(id);
      if (checkInReward2Ll == null) {
        break missingId;
      }

      id = R.id.check_in_reward2_tv;
      TextView checkInReward2Tv = rootView.findViewById(id);
      if (checkInReward2Tv == null) {
        break missingId;
      }

      id = R.id.check_in_right_bg_iv;
      ImageView checkInRightBgIv = rootView.findViewById(id);
      if (checkInRightBgIv == null) {
        break missingId;
      }

      id = R.id.check_in_right_title_tv;
      TextView checkInRightTitleTv = rootView.findViewById(id);
      if (checkInRightTitleTv == null) {
        break missingId;
      }

      id = R.id.check_in_sum_tips_tv;
      TextView checkInSumTipsTv = rootView.findViewById(id);
      if (checkInSumTipsTv == null) {
        break missingId;
      }

      id = R.id.header_bg_layout;
      ConstraintLayout headerBgLayout = rootView.findViewById(id);
      if (headerBgLayout == null) {
        break missingId;
      }

      id = R.id.month_next_iv;
      ImageView monthNextIv = rootView.findViewById(id);
      if (monthNextIv == null) {
        break missingId;
      }

      id = R.id.month_pre_iv;
      ImageView monthPreIv = rootView.findViewById(id);
      if (monthPreIv == null) {
        break missingId;
      }

      id = R.id.month_title_tv;
      TextView monthTitleTv = rootView.findViewById(id);
      if (monthTitleTv == null) {
        break missingId;
      }

      id = R.id.resign_all_tv;
      TextView resignAllTv = rootView.findViewById(id);
      if (resignAllTv == null) {
        break missingId;
      }

      // Reached only once all nineteen looked-up views are non-null. The root is cast again here
      // and is the same object already assigned to checkInCalendarFl.
      return new DialogCheckinCalendarBinding((FrameLayout) rootView, bottomTipsTv,
          checkInCalendarCloseIv, checkInCalendarFl, checkInCalendarView, checkInDayTipsTv,
          checkInNumTv, checkInRemindTv, checkInReward1Iv, checkInReward1Ll, checkInReward1Tv,
          checkInReward2Ll, checkInReward2Tv, checkInRightBgIv, checkInRightTitleTv,
          checkInSumTipsTv, headerBgLayout, monthNextIv, monthPreIv, monthTitleTv, resignAllTv);
    }
    // getResourceName turns the failed id into a package:type/entry name for the message. For
    // example, if only the month title view is absent, the message ends in id/month_title_tv. The
    // exception type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
