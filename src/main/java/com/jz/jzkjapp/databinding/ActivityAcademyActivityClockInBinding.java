/*
 * Holds typed references to the views of the activity_academy_activity_clock_in layout, so callers
 * can reach them without their own lookups. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required view by id, in field order, and
 * throws on the first one that is absent. Only bind calls the private constructor, so every public
 * field of a returned instance is non-null, and getRoot returns the same LinearLayout that bind
 * received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jz.jzkjapp.R;

/**
 * All 25 fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was created from.
 */
public final class ActivityAcademyActivityClockInBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so a layout whose top element
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the view that bind found under the id with the matching
   * snake_case name, for example R.id.iv_academy_activity_clock_in_calendar_btn here. bind never
   * passes null for any of them.
   */
  @NonNull
  public final ImageView ivAcademyActivityClockInCalendarBtn;

  @NonNull
  public final ImageView ivAcademyActivityClockInLastMonth;

  @NonNull
  public final ImageView ivAcademyActivityClockInNextMonth;

  /**
   * CalendarLayout here and CalendarView in viewCalendar come from the com.haibin.calendarview
   * library. bind types the lookups of R.id.layout_calendar and R.id.view_calendar as these
   * classes.
   */
  @NonNull
  public final CalendarLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutCalendarRoot;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final LinearLayout llAcademyActivityAssignmentRoot;

  @NonNull
  public final LinearLayout llAcademyActivityClockInBtn;

  @NonNull
  public final LinearLayout llAcademyActivityClockInCalendarBtn;

  /**
   * The binding only holds this reference and sets nothing on it, so any adapter comes from the
   * caller.
   */
  @NonNull
  public final RecyclerView rlvAcademyActivityAssignment;

  @NonNull
  public final TextView tvAcademyActivityClockInBtnDes;

  @NonNull
  public final TextView tvAcademyActivityClockInBtnTitle;

  @NonNull
  public final TextView tvAcademyActivityClockInCalendarBtn;

  @NonNull
  public final TextView tvAcademyActivityClockInCalendarDate;

  @NonNull
  public final TextView tvAcademyActivityClockInDate;

  @NonNull
  public final TextView tvAcademyActivityClockInDaysFirst;

  @NonNull
  public final TextView tvAcademyActivityClockInDaysSecond;

  @NonNull
  public final TextView tvAcademyActivityClockInDaysThird;

  @NonNull
  public final TextView tvAcademyActivityClockInOpenTips;

  @NonNull
  public final TextView tvAcademyActivityClockInPoints;

  @NonNull
  public final TextView tvAcademyActivityClockInPoster;

  @NonNull
  public final TextView tvAcademyActivityClockInRule;

  @NonNull
  public final TextView tvAcademyActivityClockInSuccessTips;

  @NonNull
  public final CalendarView viewCalendar;

  /**
   * Private so that bind is the only way to create a binding. It stores the arguments as given and
   * checks nothing, because bind has already rejected null lookups.
   */
  private ActivityAcademyActivityClockInBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAcademyActivityClockInCalendarBtn,
      @NonNull ImageView ivAcademyActivityClockInLastMonth,
      @NonNull ImageView ivAcademyActivityClockInNextMonth, @NonNull CalendarLayout layoutCalendar,
      @NonNull LinearLayout layoutCalendarRoot, @NonNull LinearLayout layoutTips,
      @NonNull LinearLayout llAcademyActivityAssignmentRoot,
      @NonNull LinearLayout llAcademyActivityClockInBtn,
      @NonNull LinearLayout llAcademyActivityClockInCalendarBtn,
      @NonNull RecyclerView rlvAcademyActivityAssignment,
      @NonNull TextView tvAcademyActivityClockInBtnDes,
      @NonNull TextView tvAcademyActivityClockInBtnTitle,
      @NonNull TextView tvAcademyActivityClockInCalendarBtn,
      @NonNull TextView tvAcademyActivityClockInCalendarDate,
      @NonNull TextView tvAcademyActivityClockInDate,
      @NonNull TextView tvAcademyActivityClockInDaysFirst,
      @NonNull TextView tvAcademyActivityClockInDaysSecond,
      @NonNull TextView tvAcademyActivityClockInDaysThird,
      @NonNull TextView tvAcademyActivityClockInOpenTips,
      @NonNull TextView tvAcademyActivityClockInPoints,
      @NonNull TextView tvAcademyActivityClockInPoster,
      @NonNull TextView tvAcademyActivityClockInRule,
      @NonNull TextView tvAcademyActivityClockInSuccessTips, @NonNull CalendarView viewCalendar) {
    this.rootView = rootView;
    this.ivAcademyActivityClockInCalendarBtn = ivAcademyActivityClockInCalendarBtn;
    this.ivAcademyActivityClockInLastMonth = ivAcademyActivityClockInLastMonth;
    this.ivAcademyActivityClockInNextMonth = ivAcademyActivityClockInNextMonth;
    this.layoutCalendar = layoutCalendar;
    this.layoutCalendarRoot = layoutCalendarRoot;
    this.layoutTips = layoutTips;
    this.llAcademyActivityAssignmentRoot = llAcademyActivityAssignmentRoot;
    this.llAcademyActivityClockInBtn = llAcademyActivityClockInBtn;
    this.llAcademyActivityClockInCalendarBtn = llAcademyActivityClockInCalendarBtn;
    this.rlvAcademyActivityAssignment = rlvAcademyActivityAssignment;
    this.tvAcademyActivityClockInBtnDes = tvAcademyActivityClockInBtnDes;
    this.tvAcademyActivityClockInBtnTitle = tvAcademyActivityClockInBtnTitle;
    this.tvAcademyActivityClockInCalendarBtn = tvAcademyActivityClockInCalendarBtn;
    this.tvAcademyActivityClockInCalendarDate = tvAcademyActivityClockInCalendarDate;
    this.tvAcademyActivityClockInDate = tvAcademyActivityClockInDate;
    this.tvAcademyActivityClockInDaysFirst = tvAcademyActivityClockInDaysFirst;
    this.tvAcademyActivityClockInDaysSecond = tvAcademyActivityClockInDaysSecond;
    this.tvAcademyActivityClockInDaysThird = tvAcademyActivityClockInDaysThird;
    this.tvAcademyActivityClockInOpenTips = tvAcademyActivityClockInOpenTips;
    this.tvAcademyActivityClockInPoints = tvAcademyActivityClockInPoints;
    this.tvAcademyActivityClockInPoster = tvAcademyActivityClockInPoster;
    this.tvAcademyActivityClockInRule = tvAcademyActivityClockInRule;
    this.tvAcademyActivityClockInSuccessTips = tvAcademyActivityClockInSuccessTips;
    this.viewCalendar = viewCalendar;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the XML root element
   * are not resolved against any parent. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityAcademyActivityClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters that fit that parent,
   * and always with attach false. Attaching happens below with addView, so the inflater returns
   * the layout root itself rather than the parent.
   */
  @NonNull
  public static ActivityAcademyActivityClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_academy_activity_clock_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout that lacks a required view fails here, at inflation,
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one built by inflate. Its root must be a LinearLayout, and it
   * must hold all 24 required ids with the expected view types; otherwise the method throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static ActivityAcademyActivityClockInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // at the end of the block means every lookup succeeded.
    missingId: {
      // id is updated before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.iv_academy_activity_clock_in_calendar_btn;
      // findViewById searches rootView and its descendants. The generic result is cast to
      // ImageView on assignment, so a view of another class under this id raises
      // ClassCastException rather than giving null.
      ImageView ivAcademyActivityClockInCalendarBtn = rootView.findViewById(id);
      if (ivAcademyActivityClockInCalendarBtn == null) {
        break missingId;
      }

      id = R.id.iv_academy_activity_clock_in_last_month;
      ImageView ivAcademyActivityClockInLastMonth = rootView.findViewById(id);
      if (ivAcademyActivityClockInLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_academy_activity_clock_in_next_month;
      ImageView ivAcademyActivityClockInNextMonth = rootView.findViewById(id);
      if (ivAcademyActivityClockInNextMonth == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      CalendarLayout layoutCalendar = rootView.findViewById(id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_calendar_root;
      LinearLayout layoutCalendarRoot = rootView.findViewById(id);
      if (layoutCalendarRoot == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      LinearLayout layoutTips = rootView.findViewById(id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.ll_academy_activity_assignment_root;
      LinearLayout llAcademyActivityAssignmentRoot = rootView.findViewById(id);
      if (llAcademyActivityAssignmentRoot == null) {
        break missingId;
      }

      id = R.id.ll_academy_activity_clock_in_btn;
      LinearLayout llAcademyActivityClockInBtn = rootView.findViewById(id);
      if (llAcademyActivityClockInBtn == null) {
        break missingId;
      }

      id = R.id.ll_academy_activity_clock_in_calendar_btn;
      LinearLayout llAcademyActivityClockInCalendarBtn = rootView.findViewById(id);
      if (llAcademyActivityClockInCalendarBtn == null) {
        break missingId;
      }

      id = R.id.rlv_academy_activity_assignment;
      RecyclerView rlvAcademyActivityAssignment = rootView.findViewById(id);
      if (rlvAcademyActivityAssignment == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_btn_des;
      TextView tvAcademyActivityClockInBtnDes = rootView.findViewById(id);
      if (tvAcademyActivityClockInBtnDes == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_btn_title;
      TextView tvAcademyActivityClockInBtnTitle = rootView.findViewById(id);
      if (tvAcademyActivityClockInBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_calendar_btn;
      TextView tvAcademyActivityClockInCalendarBtn = rootView.findViewById(id);
      if (tvAcademyActivityClockInCalendarBtn == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_calendar_date;
      TextView tvAcademyActivityClockInCalendarDate = rootView.findViewById(id);
      if (tvAcademyActivityClockInCalendarDate == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_date;
      TextView tvAcademyActivityClockInDate = rootView.findViewById(id);
      if (tvAcademyActivityClockInDate == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_days_first;
      TextView tvAcademyActivityClockInDaysFirst = rootView.findViewById(id);
      if (tvAcademyActivityClockInDaysFirst == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_days_second;
      TextView tvAcademyActivityClockInDaysSecond = rootView.findViewById(id);
      if (tvAcademyActivityClockInDaysSecond == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_days_third;
      TextView tvAcademyActivityClockInDaysThird = rootView.findViewById(id);
      if (tvAcademyActivityClockInDaysThird == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_open_tips;
      TextView tvAcademyActivityClockInOpenTips = rootView.findViewById(id);
      if (tvAcademyActivityClockInOpenTips == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_points;
      TextView tvAcademyActivityClockInPoints = rootView.findViewById(id);
      if (tvAcademyActivityClockInPoints == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_poster;
      TextView tvAcademyActivityClockInPoster = rootView.findViewById(id);
      if (tvAcademyActivityClockInPoster == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_rule;
      TextView tvAcademyActivityClockInRule = rootView.findViewById(id);
      if (tvAcademyActivityClockInRule == null) {
        break missingId;
      }

      id = R.id.tv_academy_activity_clock_in_success_tips;
      TextView tvAcademyActivityClockInSuccessTips = rootView.findViewById(id);
      if (tvAcademyActivityClockInSuccessTips == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      CalendarView viewCalendar = rootView.findViewById(id);
      if (viewCalendar == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views. The cast of rootView happens last, so a
      // wrong root type is reported only after every child has been found.
      return new ActivityAcademyActivityClockInBinding((LinearLayout) rootView,
          ivAcademyActivityClockInCalendarBtn, ivAcademyActivityClockInLastMonth,
          ivAcademyActivityClockInNextMonth, layoutCalendar, layoutCalendarRoot, layoutTips,
          llAcademyActivityAssignmentRoot, llAcademyActivityClockInBtn,
          llAcademyActivityClockInCalendarBtn, rlvAcademyActivityAssignment,
          tvAcademyActivityClockInBtnDes, tvAcademyActivityClockInBtnTitle,
          tvAcademyActivityClockInCalendarBtn, tvAcademyActivityClockInCalendarDate,
          tvAcademyActivityClockInDate, tvAcademyActivityClockInDaysFirst,
          tvAcademyActivityClockInDaysSecond, tvAcademyActivityClockInDaysThird,
          tvAcademyActivityClockInOpenTips, tvAcademyActivityClockInPoints,
          tvAcademyActivityClockInPoster, tvAcademyActivityClockInRule,
          tvAcademyActivityClockInSuccessTips, viewCalendar);
    }
    // Turns the failed id into its full resource name for the message. For example, if every
    // lookup before R.id.layout_tips succeeds but that one returns null, id holds R.id.layout_tips
    // and the message ends with a name ending in id/layout_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers get an unchecked exception and never a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
