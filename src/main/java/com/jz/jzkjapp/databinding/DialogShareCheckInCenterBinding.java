/*
 * Binds the check-in-center share dialog layout: a CardView root holding a frame, two image views
 * and a plain background view. inflate turns the layout resource into views and hands the root to
 * bind, and bind can also be called directly on a view inflated elsewhere. Lookups run in field
 * order and stop at the first ID not found, which is then reported by resource name in a
 * NullPointerException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogShareCheckInCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flDialogShareCheckInCenter;

  @NonNull
  public final ImageView ivDialogShareCheckInCenterAvatar;

  @NonNull
  public final ImageView ivDialogShareCheckInCenterQrcord;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever view class carries that ID.
   */
  @NonNull
  public final View vDialogShareCheckInCenterBg;

  private DialogShareCheckInCenterBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flDialogShareCheckInCenter,
      @NonNull ImageView ivDialogShareCheckInCenterAvatar,
      @NonNull ImageView ivDialogShareCheckInCenterQrcord,
      @NonNull View vDialogShareCheckInCenterBg) {
    this.rootView = rootView;
    this.flDialogShareCheckInCenter = flDialogShareCheckInCenter;
    this.ivDialogShareCheckInCenterAvatar = ivDialogShareCheckInCenterAvatar;
    this.ivDialogShareCheckInCenterQrcord = ivDialogShareCheckInCenterQrcord;
    this.vDialogShareCheckInCenterBg = vDialogShareCheckInCenterBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCheckInCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCheckInCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, never by the inflater, and a true
    // value requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_check_in_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCheckInCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_dialog_share_check_in_center;
      FrameLayout flDialogShareCheckInCenter = rootView.findViewById(id);
      if (flDialogShareCheckInCenter == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_check_in_center_avatar;
      ImageView ivDialogShareCheckInCenterAvatar = rootView.findViewById(id);
      if (ivDialogShareCheckInCenterAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_check_in_center_qrcord;
      ImageView ivDialogShareCheckInCenterQrcord = rootView.findViewById(id);
      if (ivDialogShareCheckInCenterQrcord == null) {
        break missingId;
      }

      id = R.id.v_dialog_share_check_in_center_bg;
      View vDialogShareCheckInCenterBg = rootView.findViewById(id);
      if (vDialogShareCheckInCenterBg == null) {
        break missingId;
      }

      // Only the root cast can still fail at this point: a root that is not a CardView throws
      // ClassCastException after all four lookups have passed.
      return new DialogShareCheckInCenterBinding((CardView) rootView, flDialogShareCheckInCenter,
          ivDialogShareCheckInCenterAvatar, ivDialogShareCheckInCenterQrcord,
          vDialogShareCheckInCenterBg);
    }
    // For example, a layout lacking the QR image passes the frame and avatar checks and stops at
    // the third lookup. The message then reports that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
