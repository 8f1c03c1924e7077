/*
 * Binds the activity_vip_detail layout to eight typed fields over a LinearLayout root. inflate
 * builds the tree and calls bind, which finds the views in the order declared and builds the
 * binding only if all eight exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityVipDetailBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot returns it, and the eight public fields were all
   * located under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyVipDetail;

  @NonNull
  public final ImageView ivVipDetailCardBg;

  @NonNull
  public final ImageView ivVipDetailHeaderBg;

  @NonNull
  public final ImageView ivVipDetailSubmit;

  @NonNull
  public final ImageView ivVipDetailUserlogo;

  @NonNull
  public final TextView tvVipDetailDes;

  @NonNull
  public final TextView tvVipDetailUsername;

  @NonNull
  public final TextView vipDetailRenewTv;

  /**
   * Reached only from bind after every lookup returned non-null, so no field of an instance is
   * ever null.
   */
  private ActivityVipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyVipDetail, @NonNull ImageView ivVipDetailCardBg,
      @NonNull ImageView ivVipDetailHeaderBg, @NonNull ImageView ivVipDetailSubmit,
      @NonNull ImageView ivVipDetailUserlogo, @NonNull TextView tvVipDetailDes,
      @NonNull TextView tvVipDetailUsername, @NonNull TextView vipDetailRenewTv) {
    this.rootView = rootView;
    this.flyVipDetail = flyVipDetail;
    this.ivVipDetailCardBg = ivVipDetailCardBg;
    this.ivVipDetailHeaderBg = ivVipDetailHeaderBg;
    this.ivVipDetailSubmit = ivVipDetailSubmit;
    this.ivVipDetailUserlogo = ivVipDetailUserlogo;
    this.tvVipDetailDes = tvVipDetailDes;
    this.tvVipDetailUsername = tvVipDetailUsername;
    this.vipDetailRenewTv = vipDetailRenewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's root for bind. parent, if given,
    // only supplies layout params, and a true attachToParent then adds the root by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Each step stores the id before searching, so when a break fires, id still holds the one
      // that was not found.
      id = R.id.fly_vip_detail;
      FrameLayout flyVipDetail = rootView.findViewById(id);
      if (flyVipDetail == null) {
        break missingId;
      }

      id = R.id.iv_vip_detail_card_bg;
      ImageView ivVipDetailCardBg = rootView.findViewById(id);
      if (ivVipDetailCardBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_detail_header_bg;
      ImageView ivVipDetailHeaderBg = rootView.findViewById(id);
      if (ivVipDetailHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_detail_submit;
      ImageView ivVipDetailSubmit = rootView.findViewById(id);
      if (ivVipDetailSubmit == null) {
        break missingId;
      }

      id = R.id.iv_vip_detail_userlogo;
      ImageView ivVipDetailUserlogo = rootView.findViewById(id);
      if (ivVipDetailUserlogo == null) {
        break missingId;
      }

      id = R.id.tv_vip_detail_des;
      TextView tvVipDetailDes = rootView.findViewById(id);
      if (tvVipDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_vip_detail_username;
      TextView tvVipDetailUsername = rootView.findViewById(id);
      if (tvVipDetailUsername == null) {
        break missingId;
      }

      id = R.id.vip_detail_renew_tv;
      TextView vipDetailRenewTv = rootView.findViewById(id);
      if (vipDetailRenewTv == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; otherwise this cast throws ClassCastException
      // after all eight views were found.
      return new ActivityVipDetailBinding((LinearLayout) rootView, flyVipDetail, ivVipDetailCardBg,
          ivVipDetailHeaderBg, ivVipDetailSubmit, ivVipDetailUserlogo, tvVipDetailDes,
          tvVipDetailUsername, vipDetailRenewTv);
    }
    // Example: if fly_vip_detail and both background images exist but iv_vip_detail_submit does
    // not, the break leaves id at R.id.iv_vip_detail_submit, and the thrown message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
