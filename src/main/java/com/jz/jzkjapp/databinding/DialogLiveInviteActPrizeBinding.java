/*
 * Holds the views of the dialog_live_invite_act_prize layout: a TextView named as a button, two
 * ImageViews and two more TextViews, all under a LinearLayout root. Callers either use one of the
 * inflate overloads, both of which end in bind, or call bind directly on an existing tree. bind
 * finds all five views before building the object, so every public field is non-null once a
 * binding exists, and the fields never change.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogLiveInviteActPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so bind requires the view with this ID to be a TextView or subclass;
   * any other type fails with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView btnDialogLiveInviteActPrize;

  @NonNull
  public final ImageView ivDialogLiveInviteActPrizeClose;

  @NonNull
  public final ImageView ivDialogLiveInviteActPrizeLogo;

  @NonNull
  public final TextView tvDialogLiveInviteActPrizeDesc;

  @NonNull
  public final TextView tvDialogLiveInviteActPrizeTitle;

  /**
   * Only bind invokes this, with arguments already checked; the references are stored as they are
   * passed.
   */
  private DialogLiveInviteActPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogLiveInviteActPrize,
      @NonNull ImageView ivDialogLiveInviteActPrizeClose,
      @NonNull ImageView ivDialogLiveInviteActPrizeLogo,
      @NonNull TextView tvDialogLiveInviteActPrizeDesc,
      @NonNull TextView tvDialogLiveInviteActPrizeTitle) {
    this.rootView = rootView;
    this.btnDialogLiveInviteActPrize = btnDialogLiveInviteActPrize;
    this.ivDialogLiveInviteActPrizeClose = ivDialogLiveInviteActPrizeClose;
    this.ivDialogLiveInviteActPrizeLogo = ivDialogLiveInviteActPrizeLogo;
    this.tvDialogLiveInviteActPrizeDesc = tvDialogLiveInviteActPrizeDesc;
    this.tvDialogLiveInviteActPrizeTitle = tvDialogLiveInviteActPrizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInviteActPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInviteActPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from adding the view; the parent is still used to build
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_live_invite_act_prize, parent, false);
    // parent must be non-null on this branch or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInviteActPrizeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path, with id recording
    // the last lookup attempted; if the logo is missing, id is
    // iv_dialog_live_invite_act_prize_logo when the block is left.
    missingId: {
      id = R.id.btn_dialog_live_invite_act_prize;
      TextView btnDialogLiveInviteActPrize = rootView.findViewById(id);
      if (btnDialogLiveInviteActPrize == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_invite_act_prize_close;
      ImageView ivDialogLiveInviteActPrizeClose = rootView.findViewById(id);
      if (ivDialogLiveInviteActPrizeClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_invite_act_prize_logo;
      ImageView ivDialogLiveInviteActPrizeLogo = rootView.findViewById(id);
      if (ivDialogLiveInviteActPrizeLogo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_act_prize_desc;
      TextView tvDialogLiveInviteActPrizeDesc = rootView.findViewById(id);
      if (tvDialogLiveInviteActPrizeDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_act_prize_title;
      TextView tvDialogLiveInviteActPrizeTitle = rootView.findViewById(id);
      if (tvDialogLiveInviteActPrizeTitle == null) {
        break missingId;
      }

      return new DialogLiveInviteActPrizeBinding((LinearLayout) rootView,
          btnDialogLiveInviteActPrize, ivDialogLiveInviteActPrizeClose,
          ivDialogLiveInviteActPrizeLogo, tvDialogLiveInviteActPrizeDesc,
          tvDialogLiveInviteActPrizeTitle);
    }
    // getResourceName returns the package:type/entry form, so the NullPointerException message
    // names the missing view readably instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
