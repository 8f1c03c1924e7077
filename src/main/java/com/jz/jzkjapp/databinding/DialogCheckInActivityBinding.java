/*
 * Binds the dialog_check_in_activity layout to two required image views under a RelativeLayout
 * root. inflate creates the tree and bind looks up both children by ID. Construction goes ahead
 * only when both are found; otherwise a NullPointerException names the first missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCheckInActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogCheckInActivity;

  @NonNull
  public final ImageView ivDialogCheckInActivityClose;

  private DialogCheckInActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogCheckInActivity, @NonNull ImageView ivDialogCheckInActivityClose) {
    this.rootView = rootView;
    this.ivDialogCheckInActivity = ivDialogCheckInActivity;
    this.ivDialogCheckInActivityClose = ivDialogCheckInActivityClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root rather than parent. attachToParent needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_check_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The main image is checked before the close image, so if both are missing, the first one is
    // reported.
    missingId: {
      id = R.id.iv_dialog_check_in_activity;
      ImageView ivDialogCheckInActivity = rootView.findViewById(id);
      if (ivDialogCheckInActivity == null) {
        break missingId;
      }

      id = R.id.iv_dialog_check_in_activity_close;
      ImageView ivDialogCheckInActivityClose = rootView.findViewById(id);
      if (ivDialogCheckInActivityClose == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type fails here with a
      // ClassCastException.
      return new DialogCheckInActivityBinding((RelativeLayout) rootView, ivDialogCheckInActivity,
          ivDialogCheckInActivityClose);
    }
    // id is whichever lookup returned null, because break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
