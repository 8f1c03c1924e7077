/*
 * Binds the views of the dialog_permission layout: one check box and four text views under a
 * LinearLayout root. Both inflate methods end in bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up each required view by ID. It then either returns a
 * binding that holds all of them or throws, naming the first ID it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Every field is final and set once, from views that bind has already checked for null, so no
 * public field is ever null.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDialogPermission;

  @NonNull
  public final TextView tvDialogPermissionAllow;

  @NonNull
  public final TextView tvDialogPermissionCancel;

  @NonNull
  public final TextView tvDialogPermissionDesc;

  @NonNull
  public final TextView tvDialogPermissionTitle;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDialogPermission, @NonNull TextView tvDialogPermissionAllow,
      @NonNull TextView tvDialogPermissionCancel, @NonNull TextView tvDialogPermissionDesc,
      @NonNull TextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.cbDialogPermission = cbDialogPermission;
    this.tvDialogPermissionAllow = tvDialogPermissionAllow;
    this.tvDialogPermissionCancel = tvDialogPermissionCancel;
    this.tvDialogPermissionDesc = tvDialogPermissionDesc;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand still lets parent supply
    // layout params. parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first missing
    // view's ID. Example: if tv_dialog_permission_desc is absent, the check box, allow and cancel
    // lookups succeed, id ends as R.id.tv_dialog_permission_desc, and the title is never looked
    // up.
    missingId: {
      id = R.id.cb_dialog_permission;
      CheckBox cbDialogPermission = rootView.findViewById(id);
      if (cbDialogPermission == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_allow;
      TextView tvDialogPermissionAllow = rootView.findViewById(id);
      if (tvDialogPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_cancel;
      TextView tvDialogPermissionCancel = rootView.findViewById(id);
      if (tvDialogPermissionCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_desc;
      TextView tvDialogPermissionDesc = rootView.findViewById(id);
      if (tvDialogPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      TextView tvDialogPermissionTitle = rootView.findViewById(id);
      if (tvDialogPermissionTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPermissionBinding((LinearLayout) rootView, cbDialogPermission,
          tvDialogPermissionAllow, tvDialogPermissionCancel, tvDialogPermissionDesc,
          tvDialogPermissionTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
