/*
 * Gives typed access to the 34 named views of the fragment_mine layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * every id in a fixed order and only then calls the private constructor, so a binding either
 * exists with every field set or is not created at all. Fields are public and final and keep
 * pointing at the views of one inflated hierarchy, so a new hierarchy needs a new binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AcademyItemView;
import com.jz.jzkjapp.widget.view.vip.VipReviewTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the fragment_mine hierarchy; every other field was found by searching from this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineAvatarVipTag;

  @NonNull
  public final ImageView ivMineCouponTips;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * vMineCertPoint.
   */
  @NonNull
  public final View lineMineHead;

  @NonNull
  public final LinearLayout llMineCert;

  @NonNull
  public final LinearLayout llMineData;

  @NonNull
  public final LinearLayout llMineMedal;

  @NonNull
  public final LinearLayout llMineNote;

  @NonNull
  public final LinearLayout llMineStudyData;

  @NonNull
  public final AcademyItemView mineAcademyItemView;

  @NonNull
  public final RelativeLayout rlMineWalletParent;

  /**
   * A RecyclerView lays out no items until the caller sets a layout manager and an adapter, and
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView rlvMineWallet;

  @NonNull
  public final TextView tvMineCert;

  @NonNull
  public final TextView tvMineCertCount;

  @NonNull
  public final TextView tvMineCouponTips;

  @NonNull
  public final TextView tvMineExchangeCode;

  @NonNull
  public final TextView tvMineGotoActivity;

  @NonNull
  public final TextView tvMineGotoFeedback;

  @NonNull
  public final TextView tvMineGotoLogistics;

  @NonNull
  public final TextView tvMineGotoSetting;

  @NonNull
  public final TextView tvMineMedal;

  @NonNull
  public final TextView tvMineMedalCount;

  @NonNull
  public final TextView tvMineMedalCountNew;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineNoteCount;

  @NonNull
  public final TextView tvMineStudyData;

  @NonNull
  public final View vMineCertPoint;

  @NonNull
  public final TextView vipDatePriceTv;

  /**
   * Found by id like the rest, so it need not be a direct child of the root; findViewById searches
   * the whole subtree.
   */
  @NonNull
  public final ConstraintLayout vipInfoView;

  @NonNull
  public final ImageView vipNoIv;

  @NonNull
  public final TextView vipTopupTitleTv;

  /**
   * Typed as VipReviewTextView, so the view with this id must be that class and not a plain
   * TextView, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final VipReviewTextView vipTopupTv;

  /**
   * A ConstraintLayout Group holds no children of its own. Changing its visibility changes the
   * views it references in the enclosing ConstraintLayout.
   */
  @NonNull
  public final Group vipYesGroup;

  @NonNull
  public final ImageView vipYesVi;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null. The 35 parameters follow the field order.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineAvatar,
      @NonNull ImageView ivMineAvatarVipTag, @NonNull ImageView ivMineCouponTips,
      @NonNull View lineMineHead, @NonNull LinearLayout llMineCert, @NonNull LinearLayout llMineData,
      @NonNull LinearLayout llMineMedal, @NonNull LinearLayout llMineNote,
      @NonNull LinearLayout llMineStudyData, @NonNull AcademyItemView mineAcademyItemView,
      @NonNull RelativeLayout rlMineWalletParent, @NonNull RecyclerView rlvMineWallet,
      @NonNull TextView tvMineCert, @NonNull TextView tvMineCertCount,
      @NonNull TextView tvMineCouponTips, @NonNull TextView tvMineExchangeCode,
      @NonNull TextView tvMineGotoActivity, @NonNull TextView tvMineGotoFeedback,
      @NonNull TextView tvMineGotoLogistics, @NonNull TextView tvMineGotoSetting,
      @NonNull TextView tvMineMedal, @NonNull TextView tvMineMedalCount,
      @NonNull TextView tvMineMedalCountNew, @NonNull TextView tvMineName,
      @NonNull TextView tvMineNoteCount, @NonNull TextView tvMineStudyData,
      @NonNull View vMineCertPoint, @NonNull TextView vipDatePriceTv,
      @NonNull ConstraintLayout vipInfoView, @NonNull ImageView vipNoIv,
      @NonNull TextView vipTopupTitleTv, @NonNull VipReviewTextView vipTopupTv,
      @NonNull Group vipYesGroup, @NonNull ImageView vipYesVi) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineAvatarVipTag = ivMineAvatarVipTag;
    this.ivMineCouponTips = ivMineCouponTips;
    this.lineMineHead = lineMineHead;
    this.llMineCert = llMineCert;
    this.llMineData = llMineData;
    this.llMineMedal = llMineMedal;
    this.llMineNote = llMineNote;
    this.llMineStudyData = llMineStudyData;
    this.mineAcademyItemView = mineAcademyItemView;
    this.rlMineWalletParent = rlMineWalletParent;
    this.rlvMineWallet = rlvMineWallet;
    this.tvMineCert = tvMineCert;
    this.tvMineCertCount = tvMineCertCount;
    this.tvMineCouponTips = tvMineCouponTips;
    this.tvMineExchangeCode = tvMineExchangeCode;
    this.tvMineGotoActivity = tvMineGotoActivity;
    this.tvMineGotoFeedback = tvMineGotoFeedback;
    this.tvMineGotoLogistics = tvMineGotoLogistics;
    this.tvMineGotoSetting = tvMineGotoSetting;
    this.tvMineMedal = tvMineMedal;
    this.tvMineMedalCount = tvMineMedalCount;
    this.tvMineMedalCountNew = tvMineMedalCountNew;
    this.tvMineName = tvMineName;
    this.tvMineNoteCount = tvMineNoteCount;
    this.tvMineStudyData = tvMineStudyData;
    this.vMineCertPoint = vMineCertPoint;
    this.vipDatePriceTv = vipDatePriceTv;
    this.vipInfoView = vipInfoView;
    this.vipNoIv = vipNoIv;
    this.vipTopupTitleTv = vipTopupTitleTv;
    this.vipTopupTv = vipTopupTv;
    this.vipYesGroup = vipYesGroup;
    this.vipYesVi = vipYesVi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached, and its root carries
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the step
    // below so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing view, root is still
      // left attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, 34 in all, and stop at the first null, so later views are never
    // searched once one is missing. Fixing one missing id can reveal another on the next run.
    missingId: {
      // findViewById checks rootView itself and all of its descendants and returns the first match
      // it finds, so when two views share an id only one of them is bound.
      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = rootView.findViewById(id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar_vip_tag;
      ImageView ivMineAvatarVipTag = rootView.findViewById(id);
      if (ivMineAvatarVipTag == null) {
        break missingId;
      }

      id = R.id.iv_mine_coupon_tips;
      ImageView ivMineCouponTips = rootView.findViewById(id);
      if (ivMineCouponTips == null) {
        break missingId;
      }

      id = R.id.line_mine_head;
      // Declared as View, so a widget of any type with this id satisfies the lookup.
      View lineMineHead = rootView.findViewById(id);
      if (lineMineHead == null) {
        break missingId;
      }

      id = R.id.ll_mine_cert;
      LinearLayout llMineCert = rootView.findViewById(id);
      if (llMineCert == null) {
        break missingId;
      }

      id = R.id.ll_mine_data;
      LinearLayout llMineData = rootView.findViewById(id);
      if (llMineData == null) {
        break missingId;
      }

      id = R.id.ll_mine_medal;
      LinearLayout llMineMedal = rootView.findViewById(id);
      if (llMineMedal == null) {
        break missingId;
      }

      id = R.id.ll_mine_note;
      LinearLayout llMineNote = rootView.findViewById(id);
      if (llMineNote == null) {
        break missingId;
      }

      id = R.id.ll_mine_study_data;
      LinearLayout llMineStudyData = rootView.findViewById(id);
      if (llMineStudyData == null) {
        break missingId;
      }

      id = R.id.mine_academy_item_view;
      // The assignment performs a generic cast, so if the view with this id is not an
      // AcademyItemView, a ClassCastException is thrown here instead of a missing-view error.
      AcademyItemView mineAcademyItemView = rootView.findViewById(id);
      if (mineAcademyItemView == null) {
        break missingId;
      }

      id = R.id.rl_mine_wallet_parent;
      RelativeLayout rlMineWalletParent = rootView.findViewById(id);
      if (rlMineWalletParent == null) {
        break missingId;
      }

      id = R.id.rlv_mine_wallet;
      RecyclerView rlvMineWallet = rootView.findViewById(id);
      if (rlvMineWallet == null) {
        break missingId;
      }

      id = R.id.tv_mine_cert;
      TextView tvMineCert = rootView.findViewById(id);
      if (tvMineCert == null) {
        break missingId;
      }

      id = R.id.tv_mine_cert_count;
      TextView tvMineCertCount = rootView.findViewById(id);
      if (tvMineCertCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_coupon_tips;
      TextView tvMineCouponTips = rootView.findViewById(id);
      if (tvMineCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_mine_exchange_code;
      TextView tvMineExchangeCode = rootView.findViewById(id);
      if (tvMineExchangeCode == null) {
        break missingId;
      }

      id = R.id.tv_mine_goto_activity;
      TextView tvMineGotoActivity = rootView.findViewById(id);
      if (tvMineGotoActivity == null) {
        break missingId;
      }

      id = R.id.tv_mine_goto_feedback;
      TextView tvMineGotoFeedback = rootView.findViewById(id);
      if (tvMineGotoFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_goto_logistics;
      TextView tvMineGotoLogistics = rootView.findViewById(id);
      if (tvMineGotoLogistics == null) {
        break missingId;
      }

      id = R.id.tv_mine_goto_setting;
      TextView tvMineGotoSetting = rootView.findViewById(id);
      if (tvMineGotoSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_medal;
      TextView tvMineMedal = rootView.findViewById(id);
      if (tvMineMedal == null) {
        break missingId;
      }

      id = R.id.tv_mine_medal_count;
      TextView tvMineMedalCount = rootView.findViewById(id);
      if (tvMineMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_medal_count_new;
      TextView tvMineMedalCountNew = rootView.findViewById(id);
      if (tvMineMedalCountNew == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_note_count;
      TextView tvMineNoteCount = rootView.findViewById(id);
      if (tvMineNoteCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_study_data;
      TextView tvMineStudyData = rootView.findViewById(id);
      if (tvMineStudyData == null) {
        break missingId;
      }

      id = R.id.v_mine_cert_point;
      View vMineCertPoint = rootView.findViewById(id);
      if (vMineCertPoint == null) {
        break missingId;
      }

      id = R.id.vip_date_price_tv;
      TextView vipDatePriceTv = rootView.findViewById(id);
      if (vipDatePriceTv == null) {
        break missingId;
      }

      id = R.id.vip_info_view;
      ConstraintLayout vipInfoView = rootView.findViewById(id);
      if (vipInfoView == null) {
        break missingId;
      }

      id = R.id.vip_no_iv;
      ImageView vipNoIv = rootView.findViewById(id);
      if (vipNoIv == null) {
        break missingId;
      }

      id = R.id.vip_topup_title_tv;
      TextView vipTopupTitleTv = rootView.findViewById(id);
      if (vipTopupTitleTv == null) {
        break missingId;
      }

      id = R.id.vip_topup_tv;
      VipReviewTextView vipTopupTv = rootView.findViewById(id);
      if (vipTopupTv == null) {
        break missingId;
      }

      id = R.id.vip_yes_group;
      // A Group is itself a View, so it is found by id the same way as the visible widgets.
      Group vipYesGroup = rootView.findViewById(id);
      if (vipYesGroup == null) {
        break missingId;
      }

      id = R.id.vip_yes_vi;
      ImageView vipYesVi = rootView.findViewById(id);
      if (vipYesVi == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The root cast throws ClassCastException if
      // bind was handed a view that is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, ivMineAvatar, ivMineAvatarVipTag,
          ivMineCouponTips, lineMineHead, llMineCert, llMineData, llMineMedal, llMineNote,
          llMineStudyData, mineAcademyItemView, rlMineWalletParent, rlvMineWallet, tvMineCert,
          tvMineCertCount, tvMineCouponTips, tvMineExchangeCode, tvMineGotoActivity,
          tvMineGotoFeedback, tvMineGotoLogistics, tvMineGotoSetting, tvMineMedal, tvMineMedalCount,
          tvMineMedalCountNew, tvMineName, tvMineNoteCount, tvMineStudyData, vMineCertPoint,
          vipDatePriceTv, vipInfoView, vipNoIv, vipTopupTitleTv, vipTopupTv, vipYesGroup, vipYesVi);
    }
    // For example, if tv_mine_name were missing, the 23 lookups before it would succeed and the 10
    // after it would be skipped. id would hold R.id.tv_mine_name at the break, and the message
    // would end with id/tv_mine_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that handle a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
