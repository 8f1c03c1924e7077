/*
 * Inflates dialog_anniversary_activity_welfare, whose root must be a ConstraintLayout, and exposes
 * seven descendant views as final fields. The flow is inflate, then bind. bind resolves IDs one at
 * a time and jumps to a single error path at the first missing one. Otherwise it hands all
 * references to the private constructor, and nothing changes after construction.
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

/**
 * getRoot is narrowed to ConstraintLayout, so callers get the concrete root type without casting.
 */
public final class DialogAnniversaryActivityWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnniversaryActivityWelfare;

  @NonNull
  public final ImageView ivAnniversaryActivityWelfareQrcode;

  @NonNull
  public final TextView tvAnniversaryActivityWelfareDesc;

  @NonNull
  public final TextView tvAnniversaryActivityWelfareNickname;

  @NonNull
  public final TextView tvAnniversaryActivityWelfareScore;

  @NonNull
  public final TextView tvAnniversaryActivityWelfareScore2;

  /**
   * Typed as plain View, so any widget class under v_anniversary_activity_welfare_get satisfies
   * the lookup; bind checks only that it is present.
   */
  @NonNull
  public final View vAnniversaryActivityWelfareGet;

  /**
   * Private; bind is the only caller and passes references it has already null-checked.
   */
  private DialogAnniversaryActivityWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnniversaryActivityWelfare,
      @NonNull ImageView ivAnniversaryActivityWelfareQrcode,
      @NonNull TextView tvAnniversaryActivityWelfareDesc,
      @NonNull TextView tvAnniversaryActivityWelfareNickname,
      @NonNull TextView tvAnniversaryActivityWelfareScore,
      @NonNull TextView tvAnniversaryActivityWelfareScore2, @NonNull View vAnniversaryActivityWelfareGet) {
    this.rootView = rootView;
    this.ivAnniversaryActivityWelfare = ivAnniversaryActivityWelfare;
    this.ivAnniversaryActivityWelfareQrcode = ivAnniversaryActivityWelfareQrcode;
    this.tvAnniversaryActivityWelfareDesc = tvAnniversaryActivityWelfareDesc;
    this.tvAnniversaryActivityWelfareNickname = tvAnniversaryActivityWelfareNickname;
    this.tvAnniversaryActivityWelfareScore = tvAnniversaryActivityWelfareScore;
    this.tvAnniversaryActivityWelfareScore2 = tvAnniversaryActivityWelfareScore2;
    this.vAnniversaryActivityWelfareGet = vAnniversaryActivityWelfareGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnniversaryActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnniversaryActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind must receive; the parent, if
    // any, is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_anniversary_activity_welfare, parent, false);
    // Attaching by hand needs a non-null parent; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnniversaryActivityWelfareBinding bind(@NonNull View rootView) {
    // Left holding the most recent ID tried, so the error path can report it after a break.
    int id;
    // Every lookup that returns null breaks out of this block and skips the return, so only a
    // fully resolved set of views builds a binding.
    missingId: {
      id = R.id.iv_anniversary_activity_welfare;
      ImageView ivAnniversaryActivityWelfare = rootView.findViewById(id);
      if (ivAnniversaryActivityWelfare == null) {
        break missingId;
      }

      id = R.id.iv_anniversary_activity_welfare_qrcode;
      ImageView ivAnniversaryActivityWelfareQrcode = rootView.findViewById(id);
      if (ivAnniversaryActivityWelfareQrcode == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_activity_welfare_desc;
      TextView tvAnniversaryActivityWelfareDesc = rootView.findViewById(id);
      if (tvAnniversaryActivityWelfareDesc == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_activity_welfare_nickname;
      TextView tvAnniversaryActivityWelfareNickname = rootView.findViewById(id);
      if (tvAnniversaryActivityWelfareNickname == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_activity_welfare_score;
      TextView tvAnniversaryActivityWelfareScore = rootView.findViewById(id);
      if (tvAnniversaryActivityWelfareScore == null) {
        break missingId;
      }

      // tv_anniversary_activity_welfare_score2 is checked separately from the score view above;
      // each ID must be present on its own.
      id = R.id.tv_anniversary_activity_welfare_score2;
      TextView tvAnniversaryActivityWelfareScore2 = rootView.findViewById(id);
      if (tvAnniversaryActivityWelfareScore2 == null) {
        break missingId;
      }

      // Last lookup; a null here still breaks out with id set to
      // v_anniversary_activity_welfare_get, so that entry is named in the error.
      id = R.id.v_anniversary_activity_welfare_get;
      View vAnniversaryActivityWelfareGet = rootView.findViewById(id);
      if (vAnniversaryActivityWelfareGet == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException here
      // after all seven lookups succeed.
      return new DialogAnniversaryActivityWelfareBinding((ConstraintLayout) rootView,
          ivAnniversaryActivityWelfare, ivAnniversaryActivityWelfareQrcode,
          tvAnniversaryActivityWelfareDesc, tvAnniversaryActivityWelfareNickname,
          tvAnniversaryActivityWelfareScore, tvAnniversaryActivityWelfareScore2,
          vAnniversaryActivityWelfareGet);
    }
    // Runs only after a break; converts the failed numeric id into its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing required view, not a null argument; only the first missing ID in lookup
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
