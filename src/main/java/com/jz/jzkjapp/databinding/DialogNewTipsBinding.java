/*
 * Ties the dialog_new_tips layout to six typed child fields: two images and four text views under
 * a LinearLayout root. inflate builds the view tree and hands its root to bind. bind looks up the
 * children in a fixed order and returns a holder whose fields never change afterwards. A missing
 * child stops the process with an exception naming that id, so a layout edit that drops or renames
 * one of these ids fails at bind time rather than later at first use.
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

public final class DialogNewTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogNewTipsClose;

  @NonNull
  public final ImageView ivDialogNewTipsIcon;

  @NonNull
  public final TextView tvDialogNewTipsCancel;

  @NonNull
  public final TextView tvDialogNewTipsConfirm;

  @NonNull
  public final TextView tvDialogNewTipsMsg;

  @NonNull
  public final TextView tvDialogNewTipsTitle;

  private DialogNewTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogNewTipsClose, @NonNull ImageView ivDialogNewTipsIcon,
      @NonNull TextView tvDialogNewTipsCancel, @NonNull TextView tvDialogNewTipsConfirm,
      @NonNull TextView tvDialogNewTipsMsg, @NonNull TextView tvDialogNewTipsTitle) {
    this.rootView = rootView;
    this.ivDialogNewTipsClose = ivDialogNewTipsClose;
    this.ivDialogNewTipsIcon = ivDialogNewTipsIcon;
    this.tvDialogNewTipsCancel = tvDialogNewTipsCancel;
    this.tvDialogNewTipsConfirm = tvDialogNewTipsConfirm;
    this.tvDialogNewTipsMsg = tvDialogNewTipsMsg;
    this.tvDialogNewTipsTitle = tvDialogNewTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching; the result must be added to a
   * window or container by the caller.
   */
  @NonNull
  public static DialogNewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the value here is always the layout's own root view,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_new_tips, parent, false);
    // Calling with attachToParent true and a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap. If both the close icon and the
      // message text were missing, only iv_dialog_new_tips_close would be reported.
      id = R.id.iv_dialog_new_tips_close;
      ImageView ivDialogNewTipsClose = rootView.findViewById(id);
      if (ivDialogNewTipsClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_new_tips_icon;
      ImageView ivDialogNewTipsIcon = rootView.findViewById(id);
      if (ivDialogNewTipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_cancel;
      TextView tvDialogNewTipsCancel = rootView.findViewById(id);
      if (tvDialogNewTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_confirm;
      TextView tvDialogNewTipsConfirm = rootView.findViewById(id);
      if (tvDialogNewTipsConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_msg;
      TextView tvDialogNewTipsMsg = rootView.findViewById(id);
      if (tvDialogNewTipsMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_title;
      TextView tvDialogNewTipsTitle = rootView.findViewById(id);
      if (tvDialogNewTipsTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DialogNewTipsBinding((LinearLayout) rootView, ivDialogNewTipsClose,
          ivDialogNewTipsIcon, tvDialogNewTipsCancel, tvDialogNewTipsConfirm, tvDialogNewTipsMsg,
          tvDialogNewTipsTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
