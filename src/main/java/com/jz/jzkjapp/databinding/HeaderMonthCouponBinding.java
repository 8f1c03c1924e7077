/*
 * Gives typed access to the nine required views of the header_month_coupon layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and delegate to bind. bind looks up each
 * view by id in order. It throws on the first absent one and otherwise builds the binding through
 * the private constructor. The binding only keeps references; it sets no text, images or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.vip.VipReviewTextView;

/**
 * The fields are final and set once, so they keep pointing at the views found when bind ran.
 */
public final class HeaderMonthCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView monthCouponAvatarIv;

  @NonNull
  public final ImageView monthCouponBgIv;

  @NonNull
  public final TextView monthCouponDateTv;

  @NonNull
  public final TextView monthCouponMoneyTv;

  @NonNull
  public final TextView monthCouponNameTv;

  @NonNull
  public final TextView monthCouponNumAllTv;

  /**
   * Only the view reference is held. Any adapter or layout manager has to be set on it elsewhere.
   */
  @NonNull
  public final RecyclerView monthCouponNumRv;

  @NonNull
  public final TextView monthCouponNumTv;

  /**
   * The element with this id must be a VipReviewTextView or a subclass. findViewById's result is
   * cast to that type when it is assigned in bind.
   */
  @NonNull
  public final VipReviewTextView monthCouponRenewTv;

  private HeaderMonthCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView monthCouponAvatarIv, @NonNull ImageView monthCouponBgIv,
      @NonNull TextView monthCouponDateTv, @NonNull TextView monthCouponMoneyTv,
      @NonNull TextView monthCouponNameTv, @NonNull TextView monthCouponNumAllTv,
      @NonNull RecyclerView monthCouponNumRv, @NonNull TextView monthCouponNumTv,
      @NonNull VipReviewTextView monthCouponRenewTv) {
    this.rootView = rootView;
    this.monthCouponAvatarIv = monthCouponAvatarIv;
    this.monthCouponBgIv = monthCouponBgIv;
    this.monthCouponDateTv = monthCouponDateTv;
    this.monthCouponMoneyTv = monthCouponMoneyTv;
    this.monthCouponNameTv = monthCouponNameTv;
    this.monthCouponNumAllTv = monthCouponNumAllTv;
    this.monthCouponNumRv = monthCouponNumRv;
    this.monthCouponNumTv = monthCouponNumTv;
    this.monthCouponRenewTv = monthCouponRenewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMonthCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMonthCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects.
    // Attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.header_month_coupon, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMonthCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. If month_coupon_bg_iv and
      // month_coupon_num_rv are both absent, the message names month_coupon_bg_iv.
      id = R.id.month_coupon_avatar_iv;
      ImageView monthCouponAvatarIv = rootView.findViewById(id);
      if (monthCouponAvatarIv == null) {
        break missingId;
      }

      id = R.id.month_coupon_bg_iv;
      ImageView monthCouponBgIv = rootView.findViewById(id);
      if (monthCouponBgIv == null) {
        break missingId;
      }

      id = R.id.month_coupon_date_tv;
      TextView monthCouponDateTv = rootView.findViewById(id);
      if (monthCouponDateTv == null) {
        break missingId;
      }

      id = R.id.month_coupon_money_tv;
      TextView monthCouponMoneyTv = rootView.findViewById(id);
      if (monthCouponMoneyTv == null) {
        break missingId;
      }

      id = R.id.month_coupon_name_tv;
      TextView monthCouponNameTv = rootView.findViewById(id);
      if (monthCouponNameTv == null) {
        break missingId;
      }

      id = R.id.month_coupon_num_all_tv;
      TextView monthCouponNumAllTv = rootView.findViewById(id);
      if (monthCouponNumAllTv == null) {
        break missingId;
      }

      id = R.id.month_coupon_num_rv;
      RecyclerView monthCouponNumRv = rootView.findViewById(id);
      if (monthCouponNumRv == null) {
        break missingId;
      }

      id = R.id.month_coupon_num_tv;
      TextView monthCouponNumTv = rootView.findViewById(id);
      if (monthCouponNumTv == null) {
        break missingId;
      }

      id = R.id.month_coupon_renew_tv;
      VipReviewTextView monthCouponRenewTv = rootView.findViewById(id);
      if (monthCouponRenewTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has passed, so a missing view is
      // reported first.
      return new HeaderMonthCouponBinding((LinearLayout) rootView, monthCouponAvatarIv,
          monthCouponBgIv, monthCouponDateTv, monthCouponMoneyTv, monthCouponNameTv,
          monthCouponNumAllTv, monthCouponNumRv, monthCouponNumTv, monthCouponRenewTv);
    }
    // Reached only through a break, so id names the first absent view. getResourceName turns it
    // into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
