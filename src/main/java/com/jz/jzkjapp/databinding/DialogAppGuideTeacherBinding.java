/*
 * Connects the views of the dialog_app_guide_teacher layout to typed fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each required child by ID and builds the binding only once every lookup
 * succeeds. The root must be a RelativeLayout, and the same object is exposed twice: through
 * getRoot and as rlDialogAppGuideTeacherRoot. All fields are final, so a binding always points at
 * the views it was built with.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;

public final class DialogAppGuideTeacherBinding implements ViewBinding {
  /**
   * Private and returned by getRoot to satisfy ViewBinding; it holds bind's argument after the
   * RelativeLayout cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomView btnDialogAppGuideTeacher;

  @NonNull
  public final ImageView ivDialogAppGuideTeacherCancel;

  @NonNull
  public final ImageView ivDialogAppGuideTeacherQrcode;

  @NonNull
  public final LinearLayout llDialogAppGuideTeacher;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlDialogAppGuideTeacherRoot;

  @NonNull
  public final TextView tvDialogAppGuideTeacherTitle;

  /**
   * Private so that instances only come from bind, which has already rejected every null lookup.
   */
  private DialogAppGuideTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomView btnDialogAppGuideTeacher, @NonNull ImageView ivDialogAppGuideTeacherCancel,
      @NonNull ImageView ivDialogAppGuideTeacherQrcode, @NonNull LinearLayout llDialogAppGuideTeacher,
      @NonNull RelativeLayout rlDialogAppGuideTeacherRoot,
      @NonNull TextView tvDialogAppGuideTeacherTitle) {
    this.rootView = rootView;
    this.btnDialogAppGuideTeacher = btnDialogAppGuideTeacher;
    this.ivDialogAppGuideTeacherCancel = ivDialogAppGuideTeacherCancel;
    this.ivDialogAppGuideTeacherQrcode = ivDialogAppGuideTeacherQrcode;
    this.llDialogAppGuideTeacher = llDialogAppGuideTeacher;
    this.rlDialogAppGuideTeacherRoot = rlDialogAppGuideTeacherRoot;
    this.tvDialogAppGuideTeacherTitle = tvDialogAppGuideTeacherTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppGuideTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppGuideTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters that suit it. Passing false keeps the
    // return value as the layout's own root rather than the parent, and bind needs that root. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_app_guide_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppGuideTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // IDs are checked in the order listed, so if two views are missing, the message names the
    // earlier one.
    missingId: {
      id = R.id.btn_dialog_app_guide_teacher;
      BottomView btnDialogAppGuideTeacher = rootView.findViewById(id);
      if (btnDialogAppGuideTeacher == null) {
        break missingId;
      }

      id = R.id.iv_dialog_app_guide_teacher_cancel;
      ImageView ivDialogAppGuideTeacherCancel = rootView.findViewById(id);
      if (ivDialogAppGuideTeacherCancel == null) {
        break missingId;
      }

      id = R.id.iv_dialog_app_guide_teacher_qrcode;
      ImageView ivDialogAppGuideTeacherQrcode = rootView.findViewById(id);
      if (ivDialogAppGuideTeacherQrcode == null) {
        break missingId;
      }

      id = R.id.ll_dialog_app_guide_teacher;
      LinearLayout llDialogAppGuideTeacher = rootView.findViewById(id);
      if (llDialogAppGuideTeacher == null) {
        break missingId;
      }

      // This step neither looks anything up nor updates id. A root that is not a RelativeLayout
      // fails here with a ClassCastException, not with the missing-view message.
      RelativeLayout rlDialogAppGuideTeacherRoot = (RelativeLayout) rootView;

      id = R.id.tv_dialog_app_guide_teacher_title;
      TextView tvDialogAppGuideTeacherTitle = rootView.findViewById(id);
      if (tvDialogAppGuideTeacherTitle == null) {
        break missingId;
      }

      return new DialogAppGuideTeacherBinding((RelativeLayout) rootView, btnDialogAppGuideTeacher,
          ivDialogAppGuideTeacherCancel, ivDialogAppGuideTeacherQrcode, llDialogAppGuideTeacher,
          rlDialogAppGuideTeacherRoot, tvDialogAppGuideTeacherTitle);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
