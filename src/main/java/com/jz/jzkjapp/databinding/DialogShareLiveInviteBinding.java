/*
 * Builds a typed holder for the dialog_share_live_invite layout, whose root is a CardView holding
 * image and text views for a live-session invite. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up each of the nine children once by ID and hands them all to the private constructor.
 * After that the fields give direct access to the views without further lookups, and getRoot
 * returns the top view for display.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogShareLiveInviteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to CardView, so
   * any other root type fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDialogShareLiveInvitePoster;

  @NonNull
  public final ImageView ivDialogShareLiveInviteQrcode;

  /**
   * Looked up as a TextView, so if the view with this ID is of another type the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ivDialogShareLiveInviteStartTime;

  @NonNull
  public final ImageView ivDialogShareLiveInviteTeacherLogo;

  @NonNull
  public final ImageView ivDialogShareLiveInviteUserlogo;

  @NonNull
  public final TextView tvDialogShareLiveInviteDes;

  @NonNull
  public final TextView tvDialogShareLiveInviteTeacherDes;

  @NonNull
  public final TextView tvDialogShareLiveInviteTeacherName;

  @NonNull
  public final TextView tvDialogShareLiveInviteUsername;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and is never
   * null.
   */
  private DialogShareLiveInviteBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDialogShareLiveInvitePoster,
      @NonNull ImageView ivDialogShareLiveInviteQrcode,
      @NonNull TextView ivDialogShareLiveInviteStartTime,
      @NonNull ImageView ivDialogShareLiveInviteTeacherLogo,
      @NonNull ImageView ivDialogShareLiveInviteUserlogo,
      @NonNull TextView tvDialogShareLiveInviteDes,
      @NonNull TextView tvDialogShareLiveInviteTeacherDes,
      @NonNull TextView tvDialogShareLiveInviteTeacherName,
      @NonNull TextView tvDialogShareLiveInviteUsername) {
    this.rootView = rootView;
    this.ivDialogShareLiveInvitePoster = ivDialogShareLiveInvitePoster;
    this.ivDialogShareLiveInviteQrcode = ivDialogShareLiveInviteQrcode;
    this.ivDialogShareLiveInviteStartTime = ivDialogShareLiveInviteStartTime;
    this.ivDialogShareLiveInviteTeacherLogo = ivDialogShareLiveInviteTeacherLogo;
    this.ivDialogShareLiveInviteUserlogo = ivDialogShareLiveInviteUserlogo;
    this.tvDialogShareLiveInviteDes = tvDialogShareLiveInviteDes;
    this.tvDialogShareLiveInviteTeacherDes = tvDialogShareLiveInviteTeacherDes;
    this.tvDialogShareLiveInviteTeacherName = tvDialogShareLiveInviteTeacherName;
    this.tvDialogShareLiveInviteUsername = tvDialogShareLiveInviteUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached and gets no layout params from a container.
   */
  @NonNull
  public static DialogShareLiveInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLiveInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_share_live_invite, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLiveInviteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view; for example, if poster
      // and qrcode are found but the start-time view is missing, id still holds
      // R.id.iv_dialog_share_live_invite_start_time at the break and that is the name reported.
      id = R.id.iv_dialog_share_live_invite_poster;
      ImageView ivDialogShareLiveInvitePoster = rootView.findViewById(id);
      if (ivDialogShareLiveInvitePoster == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_live_invite_qrcode;
      ImageView ivDialogShareLiveInviteQrcode = rootView.findViewById(id);
      if (ivDialogShareLiveInviteQrcode == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_live_invite_start_time;
      TextView ivDialogShareLiveInviteStartTime = rootView.findViewById(id);
      if (ivDialogShareLiveInviteStartTime == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_live_invite_teacher_logo;
      ImageView ivDialogShareLiveInviteTeacherLogo = rootView.findViewById(id);
      if (ivDialogShareLiveInviteTeacherLogo == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_live_invite_userlogo;
      ImageView ivDialogShareLiveInviteUserlogo = rootView.findViewById(id);
      if (ivDialogShareLiveInviteUserlogo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_live_invite_des;
      TextView tvDialogShareLiveInviteDes = rootView.findViewById(id);
      if (tvDialogShareLiveInviteDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_live_invite_teacher_des;
      TextView tvDialogShareLiveInviteTeacherDes = rootView.findViewById(id);
      if (tvDialogShareLiveInviteTeacherDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_live_invite_teacher_name;
      TextView tvDialogShareLiveInviteTeacherName = rootView.findViewById(id);
      if (tvDialogShareLiveInviteTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_live_invite_username;
      TextView tvDialogShareLiveInviteUsername = rootView.findViewById(id);
      if (tvDialogShareLiveInviteUsername == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups, so a tree with every child present but a
      // root that is not a CardView throws ClassCastException rather than the missing-view
      // message.
      return new DialogShareLiveInviteBinding((CardView) rootView, ivDialogShareLiveInvitePoster,
          ivDialogShareLiveInviteQrcode, ivDialogShareLiveInviteStartTime,
          ivDialogShareLiveInviteTeacherLogo, ivDialogShareLiveInviteUserlogo,
          tvDialogShareLiveInviteDes, tvDialogShareLiveInviteTeacherDes,
          tvDialogShareLiveInviteTeacherName, tvDialogShareLiveInviteUsername);
    }
    // Reached only through a break, so id is the first ID not found; getResourceName turns it into
    // a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
