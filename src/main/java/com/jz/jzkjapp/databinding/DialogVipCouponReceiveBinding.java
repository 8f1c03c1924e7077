/*
 * Gives typed access to the dialog_vip_coupon_receive layout, a ConstraintLayout root with two
 * TextViews, one named as a button. Instances come only from bind, reached directly or through
 * either inflate overload, and bind checks both ids before building the holder.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogVipCouponReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogVipCoupon;

  @NonNull
  public final TextView tvDialogVipCouponDesc;

  private DialogVipCouponReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogVipCoupon, @NonNull TextView tvDialogVipCouponDesc) {
    this.rootView = rootView;
    this.btnDialogVipCoupon = btnDialogVipCoupon;
    this.tvDialogVipCouponDesc = tvDialogVipCouponDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are sized for it; adding to the parent
    // happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.dialog_vip_coupon_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponReceiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // Typed as TextView here, so the view under this id must be a TextView or a subclass, or the
      // implicit cast on assignment throws.
      id = R.id.btn_dialog_vip_coupon;
      TextView btnDialogVipCoupon = rootView.findViewById(id);
      if (btnDialogVipCoupon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_vip_coupon_desc;
      TextView tvDialogVipCouponDesc = rootView.findViewById(id);
      if (tvDialogVipCouponDesc == null) {
        break missingId;
      }

      return new DialogVipCouponReceiveBinding((ConstraintLayout) rootView, btnDialogVipCoupon,
          tvDialogVipCouponDesc);
    }
    // Reached only by a break, so id is the first of the two ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
