/*
 * Binds the dialog_share_peas_check_in layout, a ConstraintLayout root, into a holder for ten
 * children: image views, text views, a Space and a plain View. Callers inflate through one of the
 * two inflate methods or pass an existing tree to bind. bind looks up each child once, in a fixed
 * order, and stops at the first missing one. The holder then gives direct field access to the
 * views, and getRoot returns the ConstraintLayout for display.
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

public final class DialogSharePeasCheckInBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogSharePeasCheckInAvatar;

  @NonNull
  public final ImageView ivDialogSharePeasCheckInPoster;

  @NonNull
  public final ImageView ivDialogSharePeasCheckInQrcord;

  /**
   * A Space draws nothing, so holding it gives access only to its size and position.
   */
  @NonNull
  public final Space sDialogSharePeasCheckIn;

  @NonNull
  public final TextView tvDialogSharePeasCheckInCalendar;

  @NonNull
  public final TextView tvDialogSharePeasCheckInCalendar2;

  @NonNull
  public final TextView tvDialogSharePeasCheckInDay;

  @NonNull
  public final TextView tvDialogSharePeasCheckInKeepLearning;

  @NonNull
  public final TextView tvDialogSharePeasCheckInTime;

  /**
   * Typed as a plain View, so bind stores whatever view carries this ID without a narrower cast
   * that could fail.
   */
  @NonNull
  public final View vDialogSharePeasCheckInBg;

  /**
   * Called only from bind once all ten lookups succeed, so every field is non-null.
   */
  private DialogSharePeasCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogSharePeasCheckInAvatar,
      @NonNull ImageView ivDialogSharePeasCheckInPoster,
      @NonNull ImageView ivDialogSharePeasCheckInQrcord, @NonNull Space sDialogSharePeasCheckIn,
      @NonNull TextView tvDialogSharePeasCheckInCalendar,
      @NonNull TextView tvDialogSharePeasCheckInCalendar2,
      @NonNull TextView tvDialogSharePeasCheckInDay,
      @NonNull TextView tvDialogSharePeasCheckInKeepLearning,
      @NonNull TextView tvDialogSharePeasCheckInTime, @NonNull View vDialogSharePeasCheckInBg) {
    this.rootView = rootView;
    this.ivDialogSharePeasCheckInAvatar = ivDialogSharePeasCheckInAvatar;
    this.ivDialogSharePeasCheckInPoster = ivDialogSharePeasCheckInPoster;
    this.ivDialogSharePeasCheckInQrcord = ivDialogSharePeasCheckInQrcord;
    this.sDialogSharePeasCheckIn = sDialogSharePeasCheckIn;
    this.tvDialogSharePeasCheckInCalendar = tvDialogSharePeasCheckInCalendar;
    this.tvDialogSharePeasCheckInCalendar2 = tvDialogSharePeasCheckInCalendar2;
    this.tvDialogSharePeasCheckInDay = tvDialogSharePeasCheckInDay;
    this.tvDialogSharePeasCheckInKeepLearning = tvDialogSharePeasCheckInKeepLearning;
    this.tvDialogSharePeasCheckInTime = tvDialogSharePeasCheckInTime;
    this.vDialogSharePeasCheckInBg = vDialogSharePeasCheckInBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePeasCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePeasCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_share_peas_check_in, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePeasCheckInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_dialog_share_peas_check_in_avatar;
      ImageView ivDialogSharePeasCheckInAvatar = rootView.findViewById(id);
      if (ivDialogSharePeasCheckInAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_peas_check_in_poster;
      ImageView ivDialogSharePeasCheckInPoster = rootView.findViewById(id);
      if (ivDialogSharePeasCheckInPoster == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_peas_check_in_qrcord;
      ImageView ivDialogSharePeasCheckInQrcord = rootView.findViewById(id);
      if (ivDialogSharePeasCheckInQrcord == null) {
        break missingId;
      }

      // If the three image views are found but this Space is missing, the break leaves id at
      // R.id.s_dialog_share_peas_check_in, and that resource name is the one reported.
      id = R.id.s_dialog_share_peas_check_in;
      Space sDialogSharePeasCheckIn = rootView.findViewById(id);
      if (sDialogSharePeasCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_peas_check_in_calendar;
      TextView tvDialogSharePeasCheckInCalendar = rootView.findViewById(id);
      if (tvDialogSharePeasCheckInCalendar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_peas_check_in_calendar2;
      TextView tvDialogSharePeasCheckInCalendar2 = rootView.findViewById(id);
      if (tvDialogSharePeasCheckInCalendar2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_peas_check_in_day;
      TextView tvDialogSharePeasCheckInDay = rootView.findViewById(id);
      if (tvDialogSharePeasCheckInDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_peas_check_in_keep_learning;
      TextView tvDialogSharePeasCheckInKeepLearning = rootView.findViewById(id);
      if (tvDialogSharePeasCheckInKeepLearning == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_peas_check_in_time;
      TextView tvDialogSharePeasCheckInTime = rootView.findViewById(id);
      if (tvDialogSharePeasCheckInTime == null) {
        break missingId;
      }

      id = R.id.v_dialog_share_peas_check_in_bg;
      View vDialogSharePeasCheckInBg = rootView.findViewById(id);
      if (vDialogSharePeasCheckInBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a different root type with every
      // child present throws ClassCastException instead of the missing-view message.
      return new DialogSharePeasCheckInBinding((ConstraintLayout) rootView,
          ivDialogSharePeasCheckInAvatar, ivDialogSharePeasCheckInPoster,
          ivDialogSharePeasCheckInQrcord, sDialogSharePeasCheckIn,
          tvDialogSharePeasCheckInCalendar, tvDialogSharePeasCheckInCalendar2,
          tvDialogSharePeasCheckInDay, tvDialogSharePeasCheckInKeepLearning,
          tvDialogSharePeasCheckInTime, vDialogSharePeasCheckInBg);
    }
    // Reached only by a break, so id names the first child not found, turned into a readable
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
