/*
 * Binds dialog_activity_coupon_tips, a LinearLayout root with an ImageView and two TextViews, into
 * final fields. Both inflate overloads end in bind, so a tree made by inflate and one passed in
 * directly go through the same id checks. bind throws if any of the three is missing.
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

public final class DialogActivityCouponTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgTipsDialog;

  @NonNull
  public final TextView tvDialogTipsCancel;

  @NonNull
  public final TextView tvDialogTipsConfirm;

  private DialogActivityCouponTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgTipsDialog, @NonNull TextView tvDialogTipsCancel,
      @NonNull TextView tvDialogTipsConfirm) {
    this.rootView = rootView;
    this.bgTipsDialog = bgTipsDialog;
    this.tvDialogTipsCancel = tvDialogTipsCancel;
    this.tvDialogTipsConfirm = tvDialogTipsConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityCouponTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. Attaching happens afterwards through
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogActivityCouponTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity_coupon_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityCouponTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is bg_tips_dialog in the layout while the field is bgTipsDialog, so both must
      // change together.
      id = R.id.bg_tips_dialog;
      ImageView bgTipsDialog = rootView.findViewById(id);
      if (bgTipsDialog == null) {
        break missingId;
      }

      id = R.id.tvDialogTipsCancel;
      TextView tvDialogTipsCancel = rootView.findViewById(id);
      if (tvDialogTipsCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogTipsConfirm;
      TextView tvDialogTipsConfirm = rootView.findViewById(id);
      if (tvDialogTipsConfirm == null) {
        break missingId;
      }

      return new DialogActivityCouponTipsBinding((LinearLayout) rootView, bgTipsDialog,
          tvDialogTipsCancel, tvDialogTipsConfirm);
    }
    // Reached only through a break, when id still holds the first view that was not found. For
    // example, if tvDialogTipsConfirm is missing after the other two were found, that id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
