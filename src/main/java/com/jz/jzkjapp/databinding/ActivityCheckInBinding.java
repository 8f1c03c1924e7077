/*
 * Gives typed access to the activity_check_in layout: a calendar, three image views, a
 * LinearLayout, a RelativeLayout and eight text views, all held with the LinearLayout root in
 * final fields. Every path ends in bind. It is called directly for an existing tree or through
 * inflate for a new one. bind either fills every field or throws.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.jz.jzkjapp.R;

/**
 * Fields are final and assigned once in the private constructor, so a holder always refers to the
 * views it was bound with.
 */
public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the CalendarView from com.haibin.calendarview, as imported, not
   * android.widget.CalendarView. The view with id calendarView in the layout must be of that
   * class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivCheckinGit;

  @NonNull
  public final ImageView ivCheckinLastMonth;

  @NonNull
  public final ImageView ivCheckinNextMonth;

  /**
   * Declared as LinearLayout, so the matching cast in bind requires the view at
   * lly_checkin_goto_remind to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llyCheckinGotoRemind;

  /**
   * Declared as RelativeLayout; the view at rly_checkin_jihuika must be one for the cast in bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout rlyCheckinJihuika;

  @NonNull
  public final TextView tvCheckinCountdown;

  @NonNull
  public final TextView tvCheckinDate;

  @NonNull
  public final TextView tvCheckinDay;

  @NonNull
  public final TextView tvCheckinFeedback;

  @NonNull
  public final TextView tvCheckinGotoCheck;

  @NonNull
  public final TextView tvCheckinJihuikaCount;

  @NonNull
  public final TextView tvCheckinSchoolDay;

  @NonNull
  public final TextView tvCheckinScore;

  /**
   * Takes the fourteen views in the same order bind finds them. Swapping two parameters of the
   * same type would compile but bind the wrong views.
   */
  private ActivityCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivCheckinGit,
      @NonNull ImageView ivCheckinLastMonth, @NonNull ImageView ivCheckinNextMonth,
      @NonNull LinearLayout llyCheckinGotoRemind, @NonNull RelativeLayout rlyCheckinJihuika,
      @NonNull TextView tvCheckinCountdown, @NonNull TextView tvCheckinDate,
      @NonNull TextView tvCheckinDay, @NonNull TextView tvCheckinFeedback,
      @NonNull TextView tvCheckinGotoCheck, @NonNull TextView tvCheckinJihuikaCount,
      @NonNull TextView tvCheckinSchoolDay, @NonNull TextView tvCheckinScore) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivCheckinGit = ivCheckinGit;
    this.ivCheckinLastMonth = ivCheckinLastMonth;
    this.ivCheckinNextMonth = ivCheckinNextMonth;
    this.llyCheckinGotoRemind = llyCheckinGotoRemind;
    this.rlyCheckinJihuika = rlyCheckinJihuika;
    this.tvCheckinCountdown = tvCheckinCountdown;
    this.tvCheckinDate = tvCheckinDate;
    this.tvCheckinDay = tvCheckinDay;
    this.tvCheckinFeedback = tvCheckinFeedback;
    this.tvCheckinGotoCheck = tvCheckinGotoCheck;
    this.tvCheckinJihuikaCount = tvCheckinJihuikaCount;
    this.tvCheckinSchoolDay = tvCheckinSchoolDay;
    this.tvCheckinScore = tvCheckinScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's own root, and bind can cast
    // it to LinearLayout. Attaching is done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in field order and stop at the first null. If a tree is missing both
    // tv_checkin_day and tv_checkin_score, only tv_checkin_day is reported, and the five lookups
    // after it never run.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = (CalendarView) rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_checkin_git;
      ImageView ivCheckinGit = (ImageView) rootView.findViewById(id);
      if (ivCheckinGit == null) {
        break missingId;
      }

      id = R.id.iv_checkin_last_month;
      ImageView ivCheckinLastMonth = (ImageView) rootView.findViewById(id);
      if (ivCheckinLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_checkin_next_month;
      ImageView ivCheckinNextMonth = (ImageView) rootView.findViewById(id);
      if (ivCheckinNextMonth == null) {
        break missingId;
      }

      id = R.id.lly_checkin_goto_remind;
      LinearLayout llyCheckinGotoRemind = (LinearLayout) rootView.findViewById(id);
      if (llyCheckinGotoRemind == null) {
        break missingId;
      }

      id = R.id.rly_checkin_jihuika;
      RelativeLayout rlyCheckinJihuika = (RelativeLayout) rootView.findViewById(id);
      if (rlyCheckinJihuika == null) {
        break missingId;
      }

      id = R.id.tv_checkin_countdown;
      TextView tvCheckinCountdown = (TextView) rootView.findViewById(id);
      if (tvCheckinCountdown == null) {
        break missingId;
      }

      id = R.id.tv_checkin_date;
      TextView tvCheckinDate = (TextView) rootView.findViewById(id);
      if (tvCheckinDate == null) {
        break missingId;
      }

      id = R.id.tv_checkin_day;
      TextView tvCheckinDay = (TextView) rootView.findViewById(id);
      if (tvCheckinDay == null) {
        break missingId;
      }

      id = R.id.tv_checkin_feedback;
      TextView tvCheckinFeedback = (TextView) rootView.findViewById(id);
      if (tvCheckinFeedback == null) {
        break missingId;
      }

      id = R.id.tv_checkin_goto_check;
      TextView tvCheckinGotoCheck = (TextView) rootView.findViewById(id);
      if (tvCheckinGotoCheck == null) {
        break missingId;
      }

      id = R.id.tv_checkin_jihuika_count;
      TextView tvCheckinJihuikaCount = (TextView) rootView.findViewById(id);
      if (tvCheckinJihuikaCount == null) {
        break missingId;
      }

      id = R.id.tv_checkin_school_day;
      TextView tvCheckinSchoolDay = (TextView) rootView.findViewById(id);
      if (tvCheckinSchoolDay == null) {
        break missingId;
      }

      id = R.id.tv_checkin_score;
      TextView tvCheckinScore = (TextView) rootView.findViewById(id);
      if (tvCheckinScore == null) {
        break missingId;
      }

      // The cast on rootView succeeds only if the bound root is a LinearLayout; otherwise it
      // throws ClassCastException after all lookups passed.
      return new ActivityCheckInBinding((LinearLayout) rootView, calendarView, ivCheckinGit,
          ivCheckinLastMonth, ivCheckinNextMonth, llyCheckinGotoRemind, rlyCheckinJihuika,
          tvCheckinCountdown, tvCheckinDate, tvCheckinDay, tvCheckinFeedback, tvCheckinGotoCheck,
          tvCheckinJihuikaCount, tvCheckinSchoolDay, tvCheckinScore);
    }
    // The message carries the full resource name, such as package:id/tv_checkin_day, taken from
    // whichever id the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
