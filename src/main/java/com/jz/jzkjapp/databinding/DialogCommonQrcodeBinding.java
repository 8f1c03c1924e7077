/*
 * Gives typed access to the views of the layout dialog_common_qrcode: two button labels, a frame,
 * an image, a close image, and description and title labels. Callers either inflate the layout
 * through one of the two inflate methods or wrap an already inflated root with bind. Both routes
 * end in bind, which resolves all seven children in a fixed order and fails on the first one
 * absent. The root is kept privately and exposed only through getRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCommonQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogCommonQrcodeLeft;

  @NonNull
  public final TextView btnDialogCommonQrcodeRight;

  @NonNull
  public final FrameLayout flDialogCommonQrcode;

  @NonNull
  public final ImageView ivDialogCommonQrcode;

  @NonNull
  public final ImageView ivDialogCommonQrcodeClose;

  @NonNull
  public final TextView tvDialogCommonQrcodeDesc;

  @NonNull
  public final TextView tvDialogCommonQrcodeTitle;

  private DialogCommonQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogCommonQrcodeLeft, @NonNull TextView btnDialogCommonQrcodeRight,
      @NonNull FrameLayout flDialogCommonQrcode, @NonNull ImageView ivDialogCommonQrcode,
      @NonNull ImageView ivDialogCommonQrcodeClose, @NonNull TextView tvDialogCommonQrcodeDesc,
      @NonNull TextView tvDialogCommonQrcodeTitle) {
    this.rootView = rootView;
    this.btnDialogCommonQrcodeLeft = btnDialogCommonQrcodeLeft;
    this.btnDialogCommonQrcodeRight = btnDialogCommonQrcodeRight;
    this.flDialogCommonQrcode = flDialogCommonQrcode;
    this.ivDialogCommonQrcode = ivDialogCommonQrcode;
    this.ivDialogCommonQrcodeClose = ivDialogCommonQrcodeClose;
    this.tvDialogCommonQrcodeDesc = tvDialogCommonQrcodeDesc;
    this.tvDialogCommonQrcodeTitle = tvDialogCommonQrcodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so the value passed on to bind is
    // always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_common_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonQrcodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the error names the
      // earliest one checked, starting with the left button label.
      id = R.id.btn_dialog_common_qrcode_left;
      TextView btnDialogCommonQrcodeLeft = rootView.findViewById(id);
      if (btnDialogCommonQrcodeLeft == null) {
        break missingId;
      }

      id = R.id.btn_dialog_common_qrcode_right;
      TextView btnDialogCommonQrcodeRight = rootView.findViewById(id);
      if (btnDialogCommonQrcodeRight == null) {
        break missingId;
      }

      id = R.id.fl_dialog_common_qrcode;
      FrameLayout flDialogCommonQrcode = rootView.findViewById(id);
      if (flDialogCommonQrcode == null) {
        break missingId;
      }

      id = R.id.iv_dialog_common_qrcode;
      ImageView ivDialogCommonQrcode = rootView.findViewById(id);
      if (ivDialogCommonQrcode == null) {
        break missingId;
      }

      id = R.id.iv_dialog_common_qrcode_close;
      ImageView ivDialogCommonQrcodeClose = rootView.findViewById(id);
      if (ivDialogCommonQrcodeClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_qrcode_desc;
      TextView tvDialogCommonQrcodeDesc = rootView.findViewById(id);
      if (tvDialogCommonQrcodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_qrcode_title;
      TextView tvDialogCommonQrcodeTitle = rootView.findViewById(id);
      if (tvDialogCommonQrcodeTitle == null) {
        break missingId;
      }

      // Reaching this point means all seven lookups returned non-null views, which matches the
      // @NonNull promise on every public field.
      return new DialogCommonQrcodeBinding((ConstraintLayout) rootView, btnDialogCommonQrcodeLeft,
          btnDialogCommonQrcodeRight, flDialogCommonQrcode, ivDialogCommonQrcode,
          ivDialogCommonQrcodeClose, tvDialogCommonQrcodeDesc, tvDialogCommonQrcodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the full resource name, such as one ending in
    // id/iv_dialog_common_qrcode when that image is the first view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
