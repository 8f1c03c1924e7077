/*
 * Binds the dialog_association_qrcode layout to typed view fields. Inflation and binding follow
 * the same route: inflate produces the root, and bind resolves five children by ID. The
 * RelativeLayout root is also kept as rlDialogTeacherQrcodeRoot. Any missing child stops
 * construction with a NullPointerException that names the resource.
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

public final class DialogAssociationQrcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlDialogTeacherQrcodeRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a TextView, so whatever it stands for in the layout, a caller only gets TextView
   * methods here.
   */
  @NonNull
  public final TextView btnDialogTeacherQrcode;

  @NonNull
  public final ImageView ivDialogTeacherQrcodeCancel;

  @NonNull
  public final ImageView ivDialogTeacherQrcodeQrcode;

  @NonNull
  public final RelativeLayout rlDialogTeacherQrcodeRoot;

  @NonNull
  public final TextView tvDialogTeacherQrcodeDesc;

  @NonNull
  public final TextView tvDialogTeacherQrcodeTitle;

  /**
   * Private, so every field is filled by bind from views it has already checked are non-null.
   */
  private DialogAssociationQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDialogTeacherQrcode, @NonNull ImageView ivDialogTeacherQrcodeCancel,
      @NonNull ImageView ivDialogTeacherQrcodeQrcode,
      @NonNull RelativeLayout rlDialogTeacherQrcodeRoot, @NonNull TextView tvDialogTeacherQrcodeDesc,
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
  public static DialogAssociationQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssociationQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root instead of parent, while still using parent to
    // shape the root's layout parameters. Adding the root afterwards gives the same attached
    // result when requested.
    View root = inflater.inflate(R.layout.dialog_association_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssociationQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The first null lookup, in top-to-bottom order, decides which ID the exception reports.
    missingId: {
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

      // The root is reused rather than looked up, so id is left at the previous ID. A wrong root
      // type raises a ClassCastException instead.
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

      return new DialogAssociationQrcodeBinding((RelativeLayout) rootView, btnDialogTeacherQrcode,
          ivDialogTeacherQrcodeCancel, ivDialogTeacherQrcodeQrcode, rlDialogTeacherQrcodeRoot,
          tvDialogTeacherQrcodeDesc, tvDialogTeacherQrcodeTitle);
    }
    // Resolves the failing numeric ID to its resource name; an ID not in the resources would make
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
