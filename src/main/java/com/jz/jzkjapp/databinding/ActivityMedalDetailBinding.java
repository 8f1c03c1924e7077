/*
 * Ties the views of the activity_medal_detail layout to eighteen typed final fields under a
 * LinearLayout root: a Banner, two LinearLayout containers, a RecyclerView and fourteen TextViews.
 * The inflate overloads create the layout and pass its root to bind. bind searches the children by
 * id in a fixed order, casts each to its field's type and hands them all to the private
 * constructor in that same order. The first absent child ends binding with a NullPointerException
 * naming its id, and no binding object is created. A child of another view type fails its cast
 * with a ClassCastException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.youth.banner.Banner;

public final class ActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Banner from the com.youth.banner library, so the view under banner_medal_detail
   * must be that class or a subclass.
   */
  @NonNull
  public final Banner bannerMedalDetail;

  /**
   * Typed as TextView, and bind casts the view found under iv_medal_detail_back to TextView. The
   * layout must therefore declare a TextView or a subclass of it at that id.
   */
  @NonNull
  public final TextView ivMedalDetailBack;

  /**
   * Held as LinearLayout containers, so callers get the group itself rather than any single child
   * inside it.
   */
  @NonNull
  public final LinearLayout llyMedalDetailCoupon;

  @NonNull
  public final LinearLayout llyMedalDetailJoinCount;

  @NonNull
  public final RecyclerView rlvMedalDetailLevel;

  @NonNull
  public final TextView tvMedalDetailContent;

  @NonNull
  public final TextView tvMedalDetailCouponDeadline;

  @NonNull
  public final TextView tvMedalDetailCouponName;

  @NonNull
  public final TextView tvMedalDetailCouponPackage;

  @NonNull
  public final TextView tvMedalDetailCouponPrice;

  @NonNull
  public final TextView tvMedalDetailCouponSale;

  @NonNull
  public final TextView tvMedalDetailCouponTips;

  @NonNull
  public final TextView tvMedalDetailCouponUsed;

  @NonNull
  public final TextView tvMedalDetailDes;

  @NonNull
  public final TextView tvMedalDetailJoinCount;

  @NonNull
  public final TextView tvMedalDetailLevelDes;

  @NonNull
  public final TextView tvMedalDetailShare;

  @NonNull
  public final TextView tvMedalDetailTitle;

  /**
   * All arguments are stored as given. Fourteen of them are TextViews, so a swapped argument in
   * bind would still compile and bind one text field to another's view. Keep this parameter order
   * and the call in bind in step.
   */
  private ActivityMedalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerMedalDetail, @NonNull TextView ivMedalDetailBack,
      @NonNull LinearLayout llyMedalDetailCoupon, @NonNull LinearLayout llyMedalDetailJoinCount,
      @NonNull RecyclerView rlvMedalDetailLevel, @NonNull TextView tvMedalDetailContent,
      @NonNull TextView tvMedalDetailCouponDeadline, @NonNull TextView tvMedalDetailCouponName,
      @NonNull TextView tvMedalDetailCouponPackage, @NonNull TextView tvMedalDetailCouponPrice,
      @NonNull TextView tvMedalDetailCouponSale, @NonNull TextView tvMedalDetailCouponTips,
      @NonNull TextView tvMedalDetailCouponUsed, @NonNull TextView tvMedalDetailDes,
      @NonNull TextView tvMedalDetailJoinCount, @NonNull TextView tvMedalDetailLevelDes,
      @NonNull TextView tvMedalDetailShare, @NonNull TextView tvMedalDetailTitle) {
    this.rootView = rootView;
    this.bannerMedalDetail = bannerMedalDetail;
    this.ivMedalDetailBack = ivMedalDetailBack;
    this.llyMedalDetailCoupon = llyMedalDetailCoupon;
    this.llyMedalDetailJoinCount = llyMedalDetailJoinCount;
    this.rlvMedalDetailLevel = rlvMedalDetailLevel;
    this.tvMedalDetailContent = tvMedalDetailContent;
    this.tvMedalDetailCouponDeadline = tvMedalDetailCouponDeadline;
    this.tvMedalDetailCouponName = tvMedalDetailCouponName;
    this.tvMedalDetailCouponPackage = tvMedalDetailCouponPackage;
    this.tvMedalDetailCouponPrice = tvMedalDetailCouponPrice;
    this.tvMedalDetailCouponSale = tvMedalDetailCouponSale;
    this.tvMedalDetailCouponTips = tvMedalDetailCouponTips;
    this.tvMedalDetailCouponUsed = tvMedalDetailCouponUsed;
    this.tvMedalDetailDes = tvMedalDetailDes;
    this.tvMedalDetailJoinCount = tvMedalDetailJoinCount;
    this.tvMedalDetailLevelDes = tvMedalDetailLevelDes;
    this.tvMedalDetailShare = tvMedalDetailShare;
    this.tvMedalDetailTitle = tvMedalDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent. A given parent
    // still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    // True requires a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Eighteen lookups follow in this order. If only tv_medal_detail_title were absent, the
      // seventeen before it would pass and id would end at R.id.tv_medal_detail_title.
      id = R.id.banner_medal_detail;
      Banner bannerMedalDetail = (Banner) rootView.findViewById(id);
      if (bannerMedalDetail == null) {
        break missingId;
      }

      id = R.id.iv_medal_detail_back;
      // A view of any other type at this id throws ClassCastException on this cast, before the
      // null check can report it as missing.
      TextView ivMedalDetailBack = (TextView) rootView.findViewById(id);
      if (ivMedalDetailBack == null) {
        break missingId;
      }

      id = R.id.lly_medal_detail_coupon;
      LinearLayout llyMedalDetailCoupon = (LinearLayout) rootView.findViewById(id);
      if (llyMedalDetailCoupon == null) {
        break missingId;
      }

      id = R.id.lly_medal_detail_join_count;
      LinearLayout llyMedalDetailJoinCount = (LinearLayout) rootView.findViewById(id);
      if (llyMedalDetailJoinCount == null) {
        break missingId;
      }

      id = R.id.rlv_medal_detail_level;
      RecyclerView rlvMedalDetailLevel = (RecyclerView) rootView.findViewById(id);
      if (rlvMedalDetailLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_content;
      TextView tvMedalDetailContent = (TextView) rootView.findViewById(id);
      if (tvMedalDetailContent == null) {
        break missingId;
      }

      // The seven coupon TextViews are searched one after another. A gap in any of them stops the
      // search before tv_medal_detail_des and the rest.
      id = R.id.tv_medal_detail_coupon_deadline;
      TextView tvMedalDetailCouponDeadline = (TextView) rootView.findViewById(id);
      if (tvMedalDetailCouponDeadline == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_coupon_name;
      TextView tvMedalDetailCouponName = (TextView) rootView.findViewById(id);
      if (tvMedalDetailCouponName == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_coupon_package;
      TextView tvMedalDetailCouponPackage = (TextView) rootView.findViewById(id);
      if (tvMedalDetailCouponPackage == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_coupon_price;
      TextView tvMedalDetailCouponPrice = (TextView) rootView.findViewById(id);
      if (tvMedalDetailCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_coupon_sale;
      TextView tvMedalDetailCouponSale = (TextView) rootView.findViewById(id);
      if (tvMedalDetailCouponSale == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_coupon_tips;
      TextView tvMedalDetailCouponTips = (TextView) rootView.findViewById(id);
      if (tvMedalDetailCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_coupon_used;
      TextView tvMedalDetailCouponUsed = (TextView) rootView.findViewById(id);
      if (tvMedalDetailCouponUsed == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_des;
      TextView tvMedalDetailDes = (TextView) rootView.findViewById(id);
      if (tvMedalDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_join_count;
      TextView tvMedalDetailJoinCount = (TextView) rootView.findViewById(id);
      if (tvMedalDetailJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_level_des;
      TextView tvMedalDetailLevelDes = (TextView) rootView.findViewById(id);
      if (tvMedalDetailLevelDes == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_share;
      TextView tvMedalDetailShare = (TextView) rootView.findViewById(id);
      if (tvMedalDetailShare == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail_title;
      TextView tvMedalDetailTitle = (TextView) rootView.findViewById(id);
      if (tvMedalDetailTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The LinearLayout cast of rootView comes last, so
      // a root of another type fails only after all children are found.
      return new ActivityMedalDetailBinding((LinearLayout) rootView, bannerMedalDetail,
          ivMedalDetailBack, llyMedalDetailCoupon, llyMedalDetailJoinCount, rlvMedalDetailLevel,
          tvMedalDetailContent, tvMedalDetailCouponDeadline, tvMedalDetailCouponName,
          tvMedalDetailCouponPackage, tvMedalDetailCouponPrice, tvMedalDetailCouponSale,
          tvMedalDetailCouponTips, tvMedalDetailCouponUsed, tvMedalDetailDes,
          tvMedalDetailJoinCount, tvMedalDetailLevelDes, tvMedalDetailShare, tvMedalDetailTitle);
    }
    // Reached only by a break, as the labelled block otherwise always returns. The int kept in id
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
