/*
 * Binds the skin variant of the check-in-center share layout. It has a ConstraintLayout root with
 * an AvatarGroup, three image views, a Space, ten text views and a background view, sixteen
 * children in all. Callers obtain it through inflate or by passing an already inflated root to
 * bind. bind resolves the sixteen children one by one in field order, and the first absent ID
 * aborts the whole bind with a NullPointerException naming it, so no partial binding is ever
 * returned.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;

/**
 * Holds references only and adds no behavior beyond exposing the root through getRoot. Because the
 * constructor is private, bind is the only way to create an instance.
 */
public final class DialogShareCheckInCenterSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarGroup agCheckInCenter;

  @NonNull
  public final ImageView ivCheckInCenterAvatar;

  @NonNull
  public final ImageView ivCheckInCenterPoster;

  @NonNull
  public final ImageView ivCheckInCenterQrcord;

  /**
   * Imported from androidx.legacy.widget, not android.widget, so the layout's view with this ID
   * must be of that class.
   */
  @NonNull
  public final Space sCheckInCenter;

  @NonNull
  public final TextView tvCheckInCenterCalendar;

  @NonNull
  public final TextView tvCheckInCenterDay;

  @NonNull
  public final TextView tvCheckInCenterDayStr;

  @NonNull
  public final TextView tvCheckInCenterJoinPeople;

  @NonNull
  public final TextView tvCheckInCenterKeepLearning;

  @NonNull
  public final TextView tvCheckInCenterTime;

  @NonNull
  public final TextView tvCheckInCenterTodayLearning;

  @NonNull
  public final TextView tvCheckInCenterWeek;

  @NonNull
  public final TextView tvCheckInCenterYearMonth;

  @NonNull
  public final TextView tvDialogSharePeasCheckHardworking;

  /**
   * The one lookup that cannot fail on the view's class, only on its absence.
   */
  @NonNull
  public final View vCheckInCenterBg;

  private DialogShareCheckInCenterSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarGroup agCheckInCenter, @NonNull ImageView ivCheckInCenterAvatar,
      @NonNull ImageView ivCheckInCenterPoster, @NonNull ImageView ivCheckInCenterQrcord,
      @NonNull Space sCheckInCenter, @NonNull TextView tvCheckInCenterCalendar,
      @NonNull TextView tvCheckInCenterDay, @NonNull TextView tvCheckInCenterDayStr,
      @NonNull TextView tvCheckInCenterJoinPeople, @NonNull TextView tvCheckInCenterKeepLearning,
      @NonNull TextView tvCheckInCenterTime, @NonNull TextView tvCheckInCenterTodayLearning,
      @NonNull TextView tvCheckInCenterWeek, @NonNull TextView tvCheckInCenterYearMonth,
      @NonNull TextView tvDialogSharePeasCheckHardworking, @NonNull View vCheckInCenterBg) {
    this.rootView = rootView;
    this.agCheckInCenter = agCheckInCenter;
    this.ivCheckInCenterAvatar = ivCheckInCenterAvatar;
    this.ivCheckInCenterPoster = ivCheckInCenterPoster;
    this.ivCheckInCenterQrcord = ivCheckInCenterQrcord;
    this.sCheckInCenter = sCheckInCenter;
    this.tvCheckInCenterCalendar = tvCheckInCenterCalendar;
    this.tvCheckInCenterDay = tvCheckInCenterDay;
    this.tvCheckInCenterDayStr = tvCheckInCenterDayStr;
    this.tvCheckInCenterJoinPeople = tvCheckInCenterJoinPeople;
    this.tvCheckInCenterKeepLearning = tvCheckInCenterKeepLearning;
    this.tvCheckInCenterTime = tvCheckInCenterTime;
    this.tvCheckInCenterTodayLearning = tvCheckInCenterTodayLearning;
    this.tvCheckInCenterWeek = tvCheckInCenterWeek;
    this.tvCheckInCenterYearMonth = tvCheckInCenterYearMonth;
    this.tvDialogSharePeasCheckHardworking = tvDialogSharePeasCheckHardworking;
    this.vCheckInCenterBg = vCheckInCenterBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCheckInCenterSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root whose root-element layout attributes
    // get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCheckInCenterSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps the returned value the layout root in every case.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_share_check_in_center_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCheckInCenterSkinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: when several IDs are missing, only the
      // earliest in this sequence is named.
      id = R.id.ag_check_in_center;
      // Each typed assignment from findViewById also casts. An ID found on a view of the wrong
      // class throws ClassCastException here instead of reaching the missing-view report.
      AvatarGroup agCheckInCenter = rootView.findViewById(id);
      if (agCheckInCenter == null) {
        break missingId;
      }

      id = R.id.iv_check_in_center_avatar;
      ImageView ivCheckInCenterAvatar = rootView.findViewById(id);
      if (ivCheckInCenterAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_in_center_poster;
      ImageView ivCheckInCenterPoster = rootView.findViewById(id);
      if (ivCheckInCenterPoster == null) {
        break missingId;
      }

      id = R.id.iv_check_in_center_qrcord;
      ImageView ivCheckInCenterQrcord = rootView.findViewById(id);
      if (ivCheckInCenterQrcord == null) {
        break missingId;
      }

      id = R.id.s_check_in_center;
      Space sCheckInCenter = rootView.findViewById(id);
      if (sCheckInCenter == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_calendar;
      TextView tvCheckInCenterCalendar = rootView.findViewById(id);
      if (tvCheckInCenterCalendar == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_day;
      TextView tvCheckInCenterDay = rootView.findViewById(id);
      if (tvCheckInCenterDay == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_day_str;
      TextView tvCheckInCenterDayStr = rootView.findViewById(id);
      if (tvCheckInCenterDayStr == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_join_people;
      TextView tvCheckInCenterJoinPeople = rootView.findViewById(id);
      if (tvCheckInCenterJoinPeople == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_keep_learning;
      TextView tvCheckInCenterKeepLearning = rootView.findViewById(id);
      if (tvCheckInCenterKeepLearning == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_time;
      TextView tvCheckInCenterTime = rootView.findViewById(id);
      if (tvCheckInCenterTime == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_today_learning;
      TextView tvCheckInCenterTodayLearning = rootView.findViewById(id);
      if (tvCheckInCenterTodayLearning == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_week;
      TextView tvCheckInCenterWeek = rootView.findViewById(id);
      if (tvCheckInCenterWeek == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_year_month;
      TextView tvCheckInCenterYearMonth = rootView.findViewById(id);
      if (tvCheckInCenterYearMonth == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_peas_check_hardworking;
      TextView tvDialogSharePeasCheckHardworking = rootView.findViewById(id);
      if (tvDialogSharePeasCheckHardworking == null) {
        break missingId;
      }

      id = R.id.v_check_in_center_bg;
      View vCheckInCenterBg = rootView.findViewById(id);
      if (vCheckInCenterBg == null) {
        break missingId;
      }

      // The sixteen children are passed in declaration order after the root. The ConstraintLayout
      // cast is the last check and throws ClassCastException for any other root type.
      return new DialogShareCheckInCenterSkinBinding((ConstraintLayout) rootView,
          agCheckInCenter, ivCheckInCenterAvatar, ivCheckInCenterPoster, ivCheckInCenterQrcord,
          sCheckInCenter, tvCheckInCenterCalendar, tvCheckInCenterDay, tvCheckInCenterDayStr,
          tvCheckInCenterJoinPeople, tvCheckInCenterKeepLearning, tvCheckInCenterTime,
          tvCheckInCenterTodayLearning, tvCheckInCenterWeek, tvCheckInCenterYearMonth,
          tvDialogSharePeasCheckHardworking, vCheckInCenterBg);
    }
    // Worked case: if only tv_check_in_center_week is missing, twelve lookups succeed and id is
    // left at that ID. The message is then the prefix followed by its full package:type/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // bad layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
