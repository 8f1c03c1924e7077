/*
 * Binds the activity_vip_clock_in layout, whose root is a LinearLayout, to eighteen typed fields,
 * among them a CalendarLayout and CalendarView from the com.haibin.calendarview library. inflate
 * creates the view tree and passes its root to bind. bind looks each id up in declaration order
 * and constructs the binding only when all are present. A missing id ends the search at once and
 * becomes a NullPointerException naming that id, so a caller never receives a partly filled
 * binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jz.jzkjapp.R;

public final class ActivityVipClockInBinding implements ViewBinding {
  /**
   * Set only from bind's argument after casting it to LinearLayout. getRoot exposes it, and every
   * field below was found by searching this view's subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipClockInLastMonth;

  @NonNull
  public final ImageView ivVipClockInNextMonth;

  @NonNull
  public final CalendarLayout layoutCalendar;

  @NonNull
  public final LinearLayout llVipClockInBtn;

  @NonNull
  public final LinearLayout llVipClockInBtnRoot;

  @NonNull
  public final NestedScrollView slVipClockIn;

  @NonNull
  public final TextView tvVipClockInBtnDes;

  @NonNull
  public final TextView tvVipClockInBtnTitle;

  @NonNull
  public final TextView tvVipClockInCalendarDate;

  @NonNull
  public final TextView tvVipClockInDate;

  @NonNull
  public final TextView tvVipClockInDaysFirst;

  @NonNull
  public final TextView tvVipClockInDaysSecond;

  @NonNull
  public final TextView tvVipClockInDaysThird;

  @NonNull
  public final TextView tvVipClockInPoints;

  @NonNull
  public final TextView tvVipClockInPoster;

  @NonNull
  public final TextView tvVipClockInRule;

  @NonNull
  public final TextView tvVipClockInTips;

  @NonNull
  public final CalendarView viewCalendar;

  /**
   * Private and called only from bind once every lookup has succeeded, so each of the eighteen
   * fields is non-null for the life of the binding. The fields are final, so they keep pointing at
   * these views even if the layout is later changed.
   */
  private ActivityVipClockInBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipClockInLastMonth, @NonNull ImageView ivVipClockInNextMonth,
      @NonNull CalendarLayout layoutCalendar, @NonNull LinearLayout llVipClockInBtn,
      @NonNull LinearLayout llVipClockInBtnRoot, @NonNull NestedScrollView slVipClockIn,
      @NonNull TextView tvVipClockInBtnDes, @NonNull TextView tvVipClockInBtnTitle,
      @NonNull TextView tvVipClockInCalendarDate, @NonNull TextView tvVipClockInDate,
      @NonNull TextView tvVipClockInDaysFirst, @NonNull TextView tvVipClockInDaysSecond,
      @NonNull TextView tvVipClockInDaysThird, @NonNull TextView tvVipClockInPoints,
      @NonNull TextView tvVipClockInPoster, @NonNull TextView tvVipClockInRule,
      @NonNull TextView tvVipClockInTips, @NonNull CalendarView viewCalendar) {
    this.rootView = rootView;
    this.ivVipClockInLastMonth = ivVipClockInLastMonth;
    this.ivVipClockInNextMonth = ivVipClockInNextMonth;
    this.layoutCalendar = layoutCalendar;
    this.llVipClockInBtn = llVipClockInBtn;
    this.llVipClockInBtnRoot = llVipClockInBtnRoot;
    this.slVipClockIn = slVipClockIn;
    this.tvVipClockInBtnDes = tvVipClockInBtnDes;
    this.tvVipClockInBtnTitle = tvVipClockInBtnTitle;
    this.tvVipClockInCalendarDate = tvVipClockInCalendarDate;
    this.tvVipClockInDate = tvVipClockInDate;
    this.tvVipClockInDaysFirst = tvVipClockInDaysFirst;
    this.tvVipClockInDaysSecond = tvVipClockInDaysSecond;
    this.tvVipClockInDaysThird = tvVipClockInDaysThird;
    this.tvVipClockInPoints = tvVipClockInPoints;
    this.tvVipClockInPoster = tvVipClockInPoster;
    this.tvVipClockInRule = tvVipClockInRule;
    this.tvVipClockInTips = tvVipClockInTips;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the root that was inflated or passed to bind. Adding this view to a window or
    // parent is left to the caller unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityVipClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. That way inflate returns the layout's
    // own root, which is what bind and the LinearLayout cast need, and parent serves only to
    // supply layout params.
    View root = inflater.inflate(R.layout.activity_vip_clock_in, parent, false);
    // A true flag with a null parent is a caller error: addView is then invoked on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipClockInBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported below.
    int id;
    // The success path returns from inside this block, so the statements after it run only after a
    // break, with id left at the failing id.
    missingId: {
      // Lookups run in this fixed order, and each one overwrites id before searching, so id always
      // names the view currently being sought.
      id = R.id.iv_vip_clock_in_last_month;
      ImageView ivVipClockInLastMonth = rootView.findViewById(id);
      if (ivVipClockInLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_vip_clock_in_next_month;
      ImageView ivVipClockInNextMonth = rootView.findViewById(id);
      if (ivVipClockInNextMonth == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      CalendarLayout layoutCalendar = rootView.findViewById(id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.ll_vip_clock_in_btn;
      LinearLayout llVipClockInBtn = rootView.findViewById(id);
      if (llVipClockInBtn == null) {
        break missingId;
      }

      id = R.id.ll_vip_clock_in_btn_root;
      LinearLayout llVipClockInBtnRoot = rootView.findViewById(id);
      if (llVipClockInBtnRoot == null) {
        break missingId;
      }

      id = R.id.sl_vip_clock_in;
      NestedScrollView slVipClockIn = rootView.findViewById(id);
      if (slVipClockIn == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_btn_des;
      TextView tvVipClockInBtnDes = rootView.findViewById(id);
      if (tvVipClockInBtnDes == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_btn_title;
      TextView tvVipClockInBtnTitle = rootView.findViewById(id);
      if (tvVipClockInBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_calendar_date;
      TextView tvVipClockInCalendarDate = rootView.findViewById(id);
      if (tvVipClockInCalendarDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_date;
      TextView tvVipClockInDate = rootView.findViewById(id);
      if (tvVipClockInDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_days_first;
      TextView tvVipClockInDaysFirst = rootView.findViewById(id);
      if (tvVipClockInDaysFirst == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_days_second;
      TextView tvVipClockInDaysSecond = rootView.findViewById(id);
      if (tvVipClockInDaysSecond == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_days_third;
      TextView tvVipClockInDaysThird = rootView.findViewById(id);
      if (tvVipClockInDaysThird == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_points;
      TextView tvVipClockInPoints = rootView.findViewById(id);
      if (tvVipClockInPoints == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_poster;
      TextView tvVipClockInPoster = rootView.findViewById(id);
      if (tvVipClockInPoster == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_rule;
      TextView tvVipClockInRule = rootView.findViewById(id);
      if (tvVipClockInRule == null) {
        break missingId;
      }

      id = R.id.tv_vip_clock_in_tips;
      TextView tvVipClockInTips = rootView.findViewById(id);
      if (tvVipClockInTips == null) {
        break missingId;
      }

      // viewCalendar is the last check; if every view up to here exists but this one does not, the
      // thrown message names view_calendar.
      id = R.id.view_calendar;
      CalendarView viewCalendar = rootView.findViewById(id);
      if (viewCalendar == null) {
        break missingId;
      }

      // If the root passed to bind is not a LinearLayout, this cast throws ClassCastException even
      // though all eighteen views were found.
      return new ActivityVipClockInBinding((LinearLayout) rootView, ivVipClockInLastMonth,
          ivVipClockInNextMonth, layoutCalendar, llVipClockInBtn, llVipClockInBtnRoot, slVipClockIn,
          tvVipClockInBtnDes, tvVipClockInBtnTitle, tvVipClockInCalendarDate, tvVipClockInDate,
          tvVipClockInDaysFirst, tvVipClockInDaysSecond, tvVipClockInDaysThird, tvVipClockInPoints,
          tvVipClockInPoster, tvVipClockInRule, tvVipClockInTips, viewCalendar);
    }
    // Example: when iv_vip_clock_in_last_month exists but iv_vip_clock_in_next_month does not, the
    // second check breaks with id set to R.id.iv_vip_clock_in_next_month, and getResourceName
    // turns that number into its package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying a readable name rather than a null return, so
    // a layout that lacks a view fails at bind time and not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
