/*
 * Holds typed references to the dialog_vip_accompany layout: a ConstraintLayout root with three
 * ImageViews and two TextViews. Callers either inflate a fresh tree, optionally adding it to a
 * parent, or pass an existing tree to bind. Both paths end in bind, which finds every child by id
 * once and hands them to the private constructor, so the fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogVipAccompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogVipAccompany;

  @NonNull
  public final ImageView ivDialogVipAccompanyConfirm;

  @NonNull
  public final ImageView ivDialogVipAccompanyLogo;

  @NonNull
  public final TextView tvDialogVipAccompanyCancel;

  @NonNull
  public final TextView tvDialogVipAccompanyMsg;

  /**
   * Private, so instances come only through bind, which has already checked that each argument was
   * found.
   */
  private DialogVipAccompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogVipAccompany, @NonNull ImageView ivDialogVipAccompanyConfirm,
      @NonNull ImageView ivDialogVipAccompanyLogo, @NonNull TextView tvDialogVipAccompanyCancel,
      @NonNull TextView tvDialogVipAccompanyMsg) {
    this.rootView = rootView;
    this.ivDialogVipAccompany = ivDialogVipAccompany;
    this.ivDialogVipAccompanyConfirm = ivDialogVipAccompanyConfirm;
    this.ivDialogVipAccompanyLogo = ivDialogVipAccompanyLogo;
    this.tvDialogVipAccompanyCancel = tvDialogVipAccompanyCancel;
    this.tvDialogVipAccompanyMsg = tvDialogVipAccompanyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below rather than by inflate, so bind receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_vip_accompany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipAccompanyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The five lookups run in field order; the first null ends the block with id still holding
      // that view's id, which the code after the block turns into a resource name.
      id = R.id.iv_dialog_vip_accompany;
      ImageView ivDialogVipAccompany = rootView.findViewById(id);
      if (ivDialogVipAccompany == null) {
        break missingId;
      }

      id = R.id.iv_dialog_vip_accompany_confirm;
      ImageView ivDialogVipAccompanyConfirm = rootView.findViewById(id);
      if (ivDialogVipAccompanyConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_vip_accompany_logo;
      ImageView ivDialogVipAccompanyLogo = rootView.findViewById(id);
      if (ivDialogVipAccompanyLogo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_vip_accompany_cancel;
      TextView tvDialogVipAccompanyCancel = rootView.findViewById(id);
      if (tvDialogVipAccompanyCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_vip_accompany_msg;
      TextView tvDialogVipAccompanyMsg = rootView.findViewById(id);
      if (tvDialogVipAccompanyMsg == null) {
        break missingId;
      }

      return new DialogVipAccompanyBinding((ConstraintLayout) rootView, ivDialogVipAccompany,
          ivDialogVipAccompanyConfirm, ivDialogVipAccompanyLogo, tvDialogVipAccompanyCancel,
          tvDialogVipAccompanyMsg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
