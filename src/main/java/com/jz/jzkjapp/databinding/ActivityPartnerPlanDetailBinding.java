/*
 * Binds the activity_partner_plan_detail layout, whose root is a LinearLayout, to twenty-two typed
 * view fields. Views come from one of two inflate overloads or from bind on a tree the caller
 * already has. In every case bind resolves each id in a fixed sequence, passes the found views and
 * the root to the private constructor, and returns the binding. Construction is all or nothing:
 * one missing id stops the sequence and throws a NullPointerException naming that id, and no
 * partly filled binding is ever returned. Each field is final, so it keeps pointing to the same
 * view for the binding's lifetime.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AdView;
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.LabelListView;
import com.jz.jzkjapp.widget.view.StudyProgressView;
import com.jz.jzkjapp.widget.view.ThruStrikeTextView;
import com.jz.jzkjapp.widget.view.VipView;

public final class ActivityPartnerPlanDetailBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, the view to set as content or place in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarPartner;

  @NonNull
  public final BottomView blyPartnerPlanDetailGotoListen;

  @NonNull
  public final FrameLayout flDetailBanner;

  @NonNull
  public final LabelListView labelPartner;

  @NonNull
  public final LinearLayout llPartnerMiddle;

  @NonNull
  public final LinearLayout llPartnerPlanDetailGotoPurchaseWithCoupon;

  @NonNull
  public final LinearLayout llPartnerUnpurchased;

  @NonNull
  public final LinearLayout llyPartnerPlanDetailUnpurchased;

  @NonNull
  public final RelativeLayout rlPartnerPlanDetailGotoVipFree;

  @NonNull
  public final AdView rlyPartnerPlanDetailFloatAd;

  @NonNull
  public final StudyProgressView spvPartnerProgress;

  @NonNull
  public final CommonTopTab tabPartner;

  @NonNull
  public final TextView tvPartnerListenPersonAndDay;

  @NonNull
  public final TextView tvPartnerPlanDetailGotoPurchase;

  @NonNull
  public final ThruStrikeTextView tvPartnerPlanDetailGotoPurchaseWithCouponOriginalPrice;

  @NonNull
  public final TextView tvPartnerPlanDetailGotoPurchaseWithCouponPrice;

  @NonNull
  public final TextView tvPartnerTitle;

  @NonNull
  public final TextView tvPartnerUnpurchasedPrice;

  /**
   * Typed as ImageView, so the view with this id in the layout must be an ImageView; bind assigns
   * it without a wider type.
   */
  @NonNull
  public final ImageView tvPartnerUnpurchasedVipFree;

  /**
   * Typed only as View, so any widget with this id is accepted; callers get just the View API
   * without a cast of their own.
   */
  @NonNull
  public final View viewPartnerPlanDetailPurchase;

  @NonNull
  public final CommonViewpager vpPartner;

  @NonNull
  public final VipView vvPartner;

  /**
   * Private, with every argument already checked for null by bind; the assignments below fix each
   * field for the binding's lifetime.
   */
  private ActivityPartnerPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarPartner, @NonNull BottomView blyPartnerPlanDetailGotoListen,
      @NonNull FrameLayout flDetailBanner, @NonNull LabelListView labelPartner,
      @NonNull LinearLayout llPartnerMiddle,
      @NonNull LinearLayout llPartnerPlanDetailGotoPurchaseWithCoupon,
      @NonNull LinearLayout llPartnerUnpurchased, @NonNull LinearLayout llyPartnerPlanDetailUnpurchased,
      @NonNull RelativeLayout rlPartnerPlanDetailGotoVipFree,
      @NonNull AdView rlyPartnerPlanDetailFloatAd, @NonNull StudyProgressView spvPartnerProgress,
      @NonNull CommonTopTab tabPartner, @NonNull TextView tvPartnerListenPersonAndDay,
      @NonNull TextView tvPartnerPlanDetailGotoPurchase,
      @NonNull ThruStrikeTextView tvPartnerPlanDetailGotoPurchaseWithCouponOriginalPrice,
      @NonNull TextView tvPartnerPlanDetailGotoPurchaseWithCouponPrice,
      @NonNull TextView tvPartnerTitle, @NonNull TextView tvPartnerUnpurchasedPrice,
      @NonNull ImageView tvPartnerUnpurchasedVipFree, @NonNull View viewPartnerPlanDetailPurchase,
      @NonNull CommonViewpager vpPartner, @NonNull VipView vvPartner) {
    this.rootView = rootView;
    this.appbarPartner = appbarPartner;
    this.blyPartnerPlanDetailGotoListen = blyPartnerPlanDetailGotoListen;
    this.flDetailBanner = flDetailBanner;
    this.labelPartner = labelPartner;
    this.llPartnerMiddle = llPartnerMiddle;
    this.llPartnerPlanDetailGotoPurchaseWithCoupon = llPartnerPlanDetailGotoPurchaseWithCoupon;
    this.llPartnerUnpurchased = llPartnerUnpurchased;
    this.llyPartnerPlanDetailUnpurchased = llyPartnerPlanDetailUnpurchased;
    this.rlPartnerPlanDetailGotoVipFree = rlPartnerPlanDetailGotoVipFree;
    this.rlyPartnerPlanDetailFloatAd = rlyPartnerPlanDetailFloatAd;
    this.spvPartnerProgress = spvPartnerProgress;
    this.tabPartner = tabPartner;
    this.tvPartnerListenPersonAndDay = tvPartnerListenPersonAndDay;
    this.tvPartnerPlanDetailGotoPurchase = tvPartnerPlanDetailGotoPurchase;
    this.tvPartnerPlanDetailGotoPurchaseWithCouponOriginalPrice = tvPartnerPlanDetailGotoPurchaseWithCouponOriginalPrice;
    this.tvPartnerPlanDetailGotoPurchaseWithCouponPrice = tvPartnerPlanDetailGotoPurchaseWithCouponPrice;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvPartnerUnpurchasedPrice = tvPartnerUnpurchasedPrice;
    this.tvPartnerUnpurchasedVipFree = tvPartnerUnpurchasedVipFree;
    this.viewPartnerPlanDetailPurchase = viewPartnerPlanDetailPurchase;
    this.vpPartner = vpPartner;
    this.vvPartner = vvPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only to build the root's layout
    // params, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_partner_plan_detail, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced, so attachToParent true with a null parent
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before searching, so a break leaves id naming the view that failed. With
    // this order, if both appbar_partner and vv_partner were absent, only appbar_partner would be
    // reported.
    missingId: {
      id = R.id.appbar_partner;
      // findViewById searches rootView and every descendant; if the found view is not of the
      // declared type, the assignment throws ClassCastException before the null check runs.
      AppBarLayout appbarPartner = rootView.findViewById(id);
      if (appbarPartner == null) {
        break missingId;
      }

      id = R.id.bly_partner_plan_detail_goto_listen;
      BottomView blyPartnerPlanDetailGotoListen = rootView.findViewById(id);
      if (blyPartnerPlanDetailGotoListen == null) {
        break missingId;
      }

      id = R.id.fl_detail_banner;
      FrameLayout flDetailBanner = rootView.findViewById(id);
      if (flDetailBanner == null) {
        break missingId;
      }

      id = R.id.label_partner;
      LabelListView labelPartner = rootView.findViewById(id);
      if (labelPartner == null) {
        break missingId;
      }

      id = R.id.ll_partner_middle;
      LinearLayout llPartnerMiddle = rootView.findViewById(id);
      if (llPartnerMiddle == null) {
        break missingId;
      }

      id = R.id.ll_partner_plan_detail_goto_purchase_with_coupon;
      LinearLayout llPartnerPlanDetailGotoPurchaseWithCoupon = rootView.findViewById(id);
      if (llPartnerPlanDetailGotoPurchaseWithCoupon == null) {
        break missingId;
      }

      id = R.id.ll_partner_unpurchased;
      LinearLayout llPartnerUnpurchased = rootView.findViewById(id);
      if (llPartnerUnpurchased == null) {
        break missingId;
      }

      id = R.id.lly_partner_plan_detail_unpurchased;
      LinearLayout llyPartnerPlanDetailUnpurchased = rootView.findViewById(id);
      if (llyPartnerPlanDetailUnpurchased == null) {
        break missingId;
      }

      id = R.id.rl_partner_plan_detail_goto_vip_free;
      RelativeLayout rlPartnerPlanDetailGotoVipFree = rootView.findViewById(id);
      if (rlPartnerPlanDetailGotoVipFree == null) {
        break missingId;
      }

      id = R.id.rly_partner_plan_detail_float_ad;
      AdView rlyPartnerPlanDetailFloatAd = rootView.findViewById(id);
      if (rlyPartnerPlanDetailFloatAd == null) {
        break missingId;
      }

      id = R.id.spv_partner_progress;
      StudyProgressView spvPartnerProgress = rootView.findViewById(id);
      if (spvPartnerProgress == null) {
        break missingId;
      }

      id = R.id.tab_partner;
      CommonTopTab tabPartner = rootView.findViewById(id);
      if (tabPartner == null) {
        break missingId;
      }

      id = R.id.tv_partner_listen_person_and_day;
      TextView tvPartnerListenPersonAndDay = rootView.findViewById(id);
      if (tvPartnerListenPersonAndDay == null) {
        break missingId;
      }

      id = R.id.tv_partner_plan_detail_goto_purchase;
      TextView tvPartnerPlanDetailGotoPurchase = rootView.findViewById(id);
      if (tvPartnerPlanDetailGotoPurchase == null) {
        break missingId;
      }

      id = R.id.tv_partner_plan_detail_goto_purchase_with_coupon_original_price;
      // The declared ThruStrikeTextView type means a plain TextView under this id would fail with
      // ClassCastException here, not with the missing-view exception.
      ThruStrikeTextView tvPartnerPlanDetailGotoPurchaseWithCouponOriginalPrice = rootView.findViewById(id);
      if (tvPartnerPlanDetailGotoPurchaseWithCouponOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_partner_plan_detail_goto_purchase_with_coupon_price;
      TextView tvPartnerPlanDetailGotoPurchaseWithCouponPrice = rootView.findViewById(id);
      if (tvPartnerPlanDetailGotoPurchaseWithCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_partner_title;
      TextView tvPartnerTitle = rootView.findViewById(id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_partner_unpurchased_price;
      TextView tvPartnerUnpurchasedPrice = rootView.findViewById(id);
      if (tvPartnerUnpurchasedPrice == null) {
        break missingId;
      }

      id = R.id.tv_partner_unpurchased_vip_free;
      // This field keeps its tv prefix but is still an ImageView lookup; code that assumes
      // TextView methods will not compile against it.
      ImageView tvPartnerUnpurchasedVipFree = rootView.findViewById(id);
      if (tvPartnerUnpurchasedVipFree == null) {
        break missingId;
      }

      id = R.id.view_partner_plan_detail_purchase;
      // Typed as View, so this lookup can fail only through absence, never through a type
      // mismatch.
      View viewPartnerPlanDetailPurchase = rootView.findViewById(id);
      if (viewPartnerPlanDetailPurchase == null) {
        break missingId;
      }

      id = R.id.vp_partner;
      CommonViewpager vpPartner = rootView.findViewById(id);
      if (vpPartner == null) {
        break missingId;
      }

      id = R.id.vv_partner;
      // Final check; passing it means all twenty-two views were found and construction can
      // proceed.
      VipView vvPartner = rootView.findViewById(id);
      if (vvPartner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityPartnerPlanDetailBinding((LinearLayout) rootView, appbarPartner,
          blyPartnerPlanDetailGotoListen, flDetailBanner, labelPartner, llPartnerMiddle,
          llPartnerPlanDetailGotoPurchaseWithCoupon, llPartnerUnpurchased,
          llyPartnerPlanDetailUnpurchased, rlPartnerPlanDetailGotoVipFree,
          rlyPartnerPlanDetailFloatAd, spvPartnerProgress, tabPartner, tvPartnerListenPersonAndDay,
          tvPartnerPlanDetailGotoPurchase, tvPartnerPlanDetailGotoPurchaseWithCouponOriginalPrice,
          tvPartnerPlanDetailGotoPurchaseWithCouponPrice, tvPartnerTitle, tvPartnerUnpurchasedPrice,
          tvPartnerUnpurchasedVipFree, viewPartnerPlanDetailPurchase, vpPartner, vvPartner);
    }
    // Resolves the integer id to its package:type/entry name; a missing vpPartner, for instance,
    // gives a name ending in id/vp_partner.
    String missingId = rootView.getResources().getResourceName(id);
    // The view name is appended to a fixed prefix, so log searches for Missing required view with
    // ID find every such failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
