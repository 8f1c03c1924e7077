/*
 * Gives typed access to the views of the dialog_teacher_qrcode layout through final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind. bind looks
 * up each child by resource ID in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first ID it could not find. The layout root must be a
 * RelativeLayout. That same root object is returned by getRoot and also stored in
 * rlDialogTeacherQrcodeRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * The constructor is private, so instances come only from bind, and every field is set once and
 * never reassigned.
 */
public final class DialogTeacherQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDialogTeacherQrcode;

  @NonNull
  public final ImageView ivDialogTeacherQrcodeCancel;

  @NonNull
  public final ImageView ivDialogTeacherQrcodeQrcode;

  /**
   * This is the same object as rootView. bind casts the root itself instead of searching the tree
   * for a child with this ID.
   */
  @NonNull
  public final RelativeLayout rlDialogTeacherQrcodeRoot;

  @NonNull
  public final TextView tvDialogTeacherQrcodeDesc;

  @NonNull
  public final TextView tvDialogTeacherQrcodeTitle;

  /**
   * Only stores views that bind has already found and checked for null; nothing is validated here.
   */
  private DialogTeacherQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDialogTeacherQrcode, @NonNull ImageView ivDialogTeacherQrcodeCancel,
      @NonNull ImageView ivDialogTeacherQrcodeQrcode,
      @NonNull RelativeLayout rlDialogTeacherQrcodeRoot,
      @NonNull TextView tvDialogTeacherQrcodeDesc,
      @NonNull TextView tvDialogTeacherQrcodeTitle) {
    this.rootView = rootView;
    this.btnDialogTeacherQrcode = btnDialogTeacherQrcode;
    this.ivDialogTeacherQrcodeCancel = ivDialogTeacherQrcodeCancel;
    this.ivDialogTeacherQrcodeQrcode = ivDialogTeacherQrcodeQrcode;
    this.rlDialogTeacherQrcodeRoot = rlDialogTeacherQrcodeRoot;
    this.tvDialogTeacherQrcodeDesc = tvDialogTeacherQrcodeDesc;
    this.tvDialogTeacherQrcodeTitle = tvDialogTeacherQrcodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent to build layout params from, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching happens
    // through addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_teacher_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherQrcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed.
      // Because the checks run in this order, only the first missing view is reported.
      id = R.id.btn_dialog_teacher_qrcode;
      TextView btnDialogTeacherQrcode = rootView.findViewById(id);
      if (btnDialogTeacherQrcode == null) {
        break missingId;
      }

      id = R.id.iv_dialog_teacher_qrcode_cancel;
      ImageView ivDialogTeacherQrcodeCancel = rootView.findViewById(id);
      if (ivDialogTeacherQrcodeCancel == null) {
        break missingId;
      }

      id = R.id.iv_dialog_teacher_qrcode_qrcode;
      ImageView ivDialogTeacherQrcodeQrcode = rootView.findViewById(id);
      if (ivDialogTeacherQrcodeQrcode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlDialogTeacherQrcodeRoot = (RelativeLayout) rootView;

      id = R.id.tv_dialog_teacher_qrcode_desc;
      TextView tvDialogTeacherQrcodeDesc = rootView.findViewById(id);
      if (tvDialogTeacherQrcodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_teacher_qrcode_title;
      TextView tvDialogTeacherQrcodeTitle = rootView.findViewById(id);
      if (tvDialogTeacherQrcodeTitle == null) {
        break missingId;
      }

      return new DialogTeacherQrcodeBinding((RelativeLayout) rootView, btnDialogTeacherQrcode,
          ivDialogTeacherQrcodeCancel, ivDialogTeacherQrcodeQrcode, rlDialogTeacherQrcodeRoot,
          tvDialogTeacherQrcodeDesc, tvDialogTeacherQrcodeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
