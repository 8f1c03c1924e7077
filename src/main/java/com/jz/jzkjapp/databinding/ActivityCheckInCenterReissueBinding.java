/*
 * Gives typed, non-null access to the 23 views of the activity_check_in_center_reissue layout and
 * to its ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. Bind can also be called directly on a view that already holds this layout. It looks up
 * each view by ID in a fixed order, stops at the first one that is absent and throws, and
 * otherwise hands every reference to the private constructor. After that the object only holds
 * those references and never searches the hierarchy again, so a re-inflated layout needs a new
 * binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.melrenia.des.views.FixWebView;

public final class ActivityCheckInCenterReissueBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Bind fills it by casting the view it receives, so it is
   * the same object the caller passed in, or the freshly inflated root.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckInCenterReissueMorningBg;

  @NonNull
  public final ImageView ivCheckInCenterReissueNightBg;

  @NonNull
  public final LinearLayout llCheckInCenterReissueNight;

  @NonNull
  public final LinearLayout llNavbar;

  @NonNull
  public final View navbar;

  @NonNull
  public final RecyclerView rvCheckInCenterReissueRecord;

  @NonNull
  public final Space sCheckInCenterReissueMorning;

  @NonNull
  public final Space sCheckInCenterReissueNight;

  @NonNull
  public final TextView tvCheckInCenterReissueAmount;

  @NonNull
  public final TextView tvCheckInCenterReissueBtn;

  @NonNull
  public final TextView tvCheckInCenterReissueMorningCheck;

  @NonNull
  public final TextView tvCheckInCenterReissueMorningDes;

  @NonNull
  public final TextView tvCheckInCenterReissueMorningTitle;

  @NonNull
  public final TextView tvCheckInCenterReissueNightCheck;

  @NonNull
  public final TextView tvCheckInCenterReissueNightDes;

  @NonNull
  public final TextView tvCheckInCenterReissueNightTitle;

  @NonNull
  public final TextView tvCheckInCenterReissueReissue;

  @NonNull
  public final TextView tvCheckInCenterReissueTitle;

  @NonNull
  public final View vCheckInCenterReissueBtn;

  @NonNull
  public final View vCheckInCenterReissueRecord;

  @NonNull
  public final View vCheckInCenterReissueRule;

  @NonNull
  public final View vSpace;

  @NonNull
  public final FixWebView wbH5Page;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null. This is what makes the NonNull annotation on each public field
   * hold.
   */
  private ActivityCheckInCenterReissueBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView ivCheckInCenterReissueMorningBg,
      @NonNull ImageView ivCheckInCenterReissueNightBg,
      @NonNull LinearLayout llCheckInCenterReissueNight,
      @NonNull LinearLayout llNavbar, @NonNull View navbar,
      @NonNull RecyclerView rvCheckInCenterReissueRecord,
      @NonNull Space sCheckInCenterReissueMorning, @NonNull Space sCheckInCenterReissueNight,
      @NonNull TextView tvCheckInCenterReissueAmount, @NonNull TextView tvCheckInCenterReissueBtn,
      @NonNull TextView tvCheckInCenterReissueMorningCheck,
      @NonNull TextView tvCheckInCenterReissueMorningDes,
      @NonNull TextView tvCheckInCenterReissueMorningTitle,
      @NonNull TextView tvCheckInCenterReissueNightCheck,
      @NonNull TextView tvCheckInCenterReissueNightDes,
      @NonNull TextView tvCheckInCenterReissueNightTitle,
      @NonNull TextView tvCheckInCenterReissueReissue, @NonNull TextView tvCheckInCenterReissueTitle,
      @NonNull View vCheckInCenterReissueBtn, @NonNull View vCheckInCenterReissueRecord,
      @NonNull View vCheckInCenterReissueRule, @NonNull View vSpace,
      @NonNull FixWebView wbH5Page) {
    this.rootView = rootView;
    this.ivCheckInCenterReissueMorningBg = ivCheckInCenterReissueMorningBg;
    this.ivCheckInCenterReissueNightBg = ivCheckInCenterReissueNightBg;
    this.llCheckInCenterReissueNight = llCheckInCenterReissueNight;
    this.llNavbar = llNavbar;
    this.navbar = navbar;
    this.rvCheckInCenterReissueRecord = rvCheckInCenterReissueRecord;
    this.sCheckInCenterReissueMorning = sCheckInCenterReissueMorning;
    this.sCheckInCenterReissueNight = sCheckInCenterReissueNight;
    this.tvCheckInCenterReissueAmount = tvCheckInCenterReissueAmount;
    this.tvCheckInCenterReissueBtn = tvCheckInCenterReissueBtn;
    this.tvCheckInCenterReissueMorningCheck = tvCheckInCenterReissueMorningCheck;
    this.tvCheckInCenterReissueMorningDes = tvCheckInCenterReissueMorningDes;
    this.tvCheckInCenterReissueMorningTitle = tvCheckInCenterReissueMorningTitle;
    this.tvCheckInCenterReissueNightCheck = tvCheckInCenterReissueNightCheck;
    this.tvCheckInCenterReissueNightDes = tvCheckInCenterReissueNightDes;
    this.tvCheckInCenterReissueNightTitle = tvCheckInCenterReissueNightTitle;
    this.tvCheckInCenterReissueReissue = tvCheckInCenterReissueReissue;
    this.tvCheckInCenterReissueTitle = tvCheckInCenterReissueTitle;
    this.vCheckInCenterReissueBtn = vCheckInCenterReissueBtn;
    this.vCheckInCenterReissueRecord = vCheckInCenterReissueRecord;
    this.vCheckInCenterReissueRule = vCheckInCenterReissueRule;
    this.vSpace = vSpace;
    this.wbH5Page = wbH5Page;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInCenterReissueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInCenterReissueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the layout root, and bind needs the root. The parent is still
    // passed so that the root's layout attributes become params suited to that parent.
    View root = inflater.inflate(R.layout.activity_check_in_center_reissue, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it. The
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInCenterReissueBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in field order, so only the first missing view is reported: if both navbar and
    // wb_h5_page are absent, the message names navbar.
    missingId: {
      id = R.id.iv_check_in_center_reissue_morning_bg;
      // findViewById searches rootView and its descendants and returns the first match. Its result
      // is cast to the declared type, so a view with this ID but of another class throws
      // ClassCastException here instead of the missing-view exception.
      ImageView ivCheckInCenterReissueMorningBg = rootView.findViewById(id);
      if (ivCheckInCenterReissueMorningBg == null) {
        break missingId;
      }

      id = R.id.iv_check_in_center_reissue_night_bg;
      ImageView ivCheckInCenterReissueNightBg = rootView.findViewById(id);
      if (ivCheckInCenterReissueNightBg == null) {
        break missingId;
      }

      id = R.id.ll_check_in_center_reissue_night;
      LinearLayout llCheckInCenterReissueNight = rootView.findViewById(id);
      if (llCheckInCenterReissueNight == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      LinearLayout llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }

      id = R.id.navbar;
      // Declared as plain View, so any kind of view with this ID passes, as with the other
      // View-typed lookups below.
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rv_check_in_center_reissue_record;
      RecyclerView rvCheckInCenterReissueRecord = rootView.findViewById(id);
      if (rvCheckInCenterReissueRecord == null) {
        break missingId;
      }

      id = R.id.s_check_in_center_reissue_morning;
      Space sCheckInCenterReissueMorning = rootView.findViewById(id);
      if (sCheckInCenterReissueMorning == null) {
        break missingId;
      }

      id = R.id.s_check_in_center_reissue_night;
      Space sCheckInCenterReissueNight = rootView.findViewById(id);
      if (sCheckInCenterReissueNight == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_amount;
      TextView tvCheckInCenterReissueAmount = rootView.findViewById(id);
      if (tvCheckInCenterReissueAmount == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_btn;
      TextView tvCheckInCenterReissueBtn = rootView.findViewById(id);
      if (tvCheckInCenterReissueBtn == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_morning_check;
      TextView tvCheckInCenterReissueMorningCheck = rootView.findViewById(id);
      if (tvCheckInCenterReissueMorningCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_morning_des;
      TextView tvCheckInCenterReissueMorningDes = rootView.findViewById(id);
      if (tvCheckInCenterReissueMorningDes == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_morning_title;
      TextView tvCheckInCenterReissueMorningTitle = rootView.findViewById(id);
      if (tvCheckInCenterReissueMorningTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_night_check;
      TextView tvCheckInCenterReissueNightCheck = rootView.findViewById(id);
      if (tvCheckInCenterReissueNightCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_night_des;
      TextView tvCheckInCenterReissueNightDes = rootView.findViewById(id);
      if (tvCheckInCenterReissueNightDes == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_night_title;
      TextView tvCheckInCenterReissueNightTitle = rootView.findViewById(id);
      if (tvCheckInCenterReissueNightTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_reissue;
      TextView tvCheckInCenterReissueReissue = rootView.findViewById(id);
      if (tvCheckInCenterReissueReissue == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue_title;
      TextView tvCheckInCenterReissueTitle = rootView.findViewById(id);
      if (tvCheckInCenterReissueTitle == null) {
        break missingId;
      }

      id = R.id.v_check_in_center_reissue_btn;
      View vCheckInCenterReissueBtn = rootView.findViewById(id);
      if (vCheckInCenterReissueBtn == null) {
        break missingId;
      }

      id = R.id.v_check_in_center_reissue_record;
      View vCheckInCenterReissueRecord = rootView.findViewById(id);
      if (vCheckInCenterReissueRecord == null) {
        break missingId;
      }

      id = R.id.v_check_in_center_reissue_rule;
      View vCheckInCenterReissueRule = rootView.findViewById(id);
      if (vCheckInCenterReissueRule == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.wb_h5_page;
      // This is the last lookup; getting past it means all 23 views were found.
      FixWebView wbH5Page = rootView.findViewById(id);
      if (wbH5Page == null) {
        break missingId;
      }

      // The root's class is not checked until this cast, so a root of the wrong class fails only
      // after every lookup has succeeded.
      return new ActivityCheckInCenterReissueBinding((ConstraintLayout) rootView,
          ivCheckInCenterReissueMorningBg, ivCheckInCenterReissueNightBg, llCheckInCenterReissueNight,
          llNavbar, navbar, rvCheckInCenterReissueRecord, sCheckInCenterReissueMorning,
          sCheckInCenterReissueNight, tvCheckInCenterReissueAmount, tvCheckInCenterReissueBtn,
          tvCheckInCenterReissueMorningCheck, tvCheckInCenterReissueMorningDes,
          tvCheckInCenterReissueMorningTitle, tvCheckInCenterReissueNightCheck,
          tvCheckInCenterReissueNightDes, tvCheckInCenterReissueNightTitle,
          tvCheckInCenterReissueReissue, tvCheckInCenterReissueTitle, vCheckInCenterReissueBtn,
          vCheckInCenterReissueRecord, vCheckInCenterReissueRule, vSpace, wbH5Page);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into a package:type/entry string such as
    // com.jz.jzkjapp:id/navbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Produces, for example, "Missing required view with ID: com.jz.jzkjapp:id/navbar". A layout
    // and binding that disagree therefore fail when bind runs, not when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
