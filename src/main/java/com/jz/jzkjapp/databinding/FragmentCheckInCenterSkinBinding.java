/*
 * Binds the views of the check-in center skin layout to typed final fields, so callers can reach
 * them without their own lookups. Either inflate call builds the layout and hands its root to
 * bind. bind looks up fifteen child views by id, fails on the first one absent, and only then
 * calls the private constructor. The instance holds no other state, so each field stays fixed for
 * the life of the binding and matches what the layout tree held at bind time.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;

public final class FragmentCheckInCenterSkinBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is private, so the root is reached only
   * through getRoot.
   */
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

  @NonNull
  public final Space sCheckInCenter;

  @NonNull
  public final TextView tvCheckInCenterCalendar;

  @NonNull
  public final TextView tvCheckInCenterDay;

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

  @NonNull
  public final View vCheckInCenterBg;

  /**
   * Private, so bind is the only way to build an instance, and every field holds a view that was
   * found non-null under rootView.
   */
  private FragmentCheckInCenterSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarGroup agCheckInCenter, @NonNull ImageView ivCheckInCenterAvatar,
      @NonNull ImageView ivCheckInCenterPoster, @NonNull ImageView ivCheckInCenterQrcord,
      @NonNull Space sCheckInCenter, @NonNull TextView tvCheckInCenterCalendar,
      @NonNull TextView tvCheckInCenterDay, @NonNull TextView tvCheckInCenterJoinPeople,
      @NonNull TextView tvCheckInCenterKeepLearning, @NonNull TextView tvCheckInCenterTime,
      @NonNull TextView tvCheckInCenterTodayLearning, @NonNull TextView tvCheckInCenterWeek,
      @NonNull TextView tvCheckInCenterYearMonth,
      @NonNull TextView tvDialogSharePeasCheckHardworking, @NonNull View vCheckInCenterBg) {
    this.rootView = rootView;
    this.agCheckInCenter = agCheckInCenter;
    this.ivCheckInCenterAvatar = ivCheckInCenterAvatar;
    this.ivCheckInCenterPoster = ivCheckInCenterPoster;
    this.ivCheckInCenterQrcord = ivCheckInCenterQrcord;
    this.sCheckInCenter = sCheckInCenter;
    this.tvCheckInCenterCalendar = tvCheckInCenterCalendar;
    this.tvCheckInCenterDay = tvCheckInCenterDay;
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

  /**
   * Inflates with no parent, so the root's layout params from XML get no container to resolve
   * against and the root is attached nowhere; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentCheckInCenterSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are built for that container,
   * with attaching turned off; attaching happens afterwards through addView when attachToParent is
   * true. A true flag with a null parent throws NullPointerException at addView, so attaching
   * needs a parent.
   */
  @NonNull
  public static FragmentCheckInCenterSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_in_center_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Checks each id in the order below and stops at the first one findViewById does not find in
   * rootView or its descendants. For example, if only the poster image is absent, the avatar group
   * and avatar image are found, id is left at R.id.iv_check_in_center_poster, and the exception
   * names that id.
   */
  @NonNull
  public static FragmentCheckInCenterSkinBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.ag_check_in_center;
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

      // The cast to ConstraintLayout comes only after every lookup has succeeded, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new FragmentCheckInCenterSkinBinding((ConstraintLayout) rootView, agCheckInCenter,
          ivCheckInCenterAvatar, ivCheckInCenterPoster, ivCheckInCenterQrcord, sCheckInCenter,
          tvCheckInCenterCalendar, tvCheckInCenterDay, tvCheckInCenterJoinPeople,
          tvCheckInCenterKeepLearning, tvCheckInCenterTime, tvCheckInCenterTodayLearning,
          tvCheckInCenterWeek, tvCheckInCenterYearMonth, tvDialogSharePeasCheckHardworking,
          vCheckInCenterBg);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message says which view is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
