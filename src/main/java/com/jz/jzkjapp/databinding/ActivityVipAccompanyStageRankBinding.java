/*
 * Binds the activity_vip_accompany_stage_rank layout to typed fields so callers reach its views
 * without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind searches that tree for fifteen ids in a fixed order and, once all are found, passes
 * them to the private constructor. The view with id ll_navbar is wrapped in its own nested binding
 * rather than stored as a view. If any id is absent, bind stops at the first one and throws, so a
 * binding object only exists with every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;
import com.jz.jzkjapp.widget.view.vip.VipStatusView;

public final class ActivityVipAccompanyStageRankBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. getRoot returns it unchanged, and every
   * public field below was found by searching its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarVipAccompanyStageRank;

  @NonNull
  public final TextView btnVipAccompanyStateRankToday;

  @NonNull
  public final TextView btnVipAccompanyStateRankYesterday;

  @NonNull
  public final ShapeConstraintLayout clVipAccompanyStageViewRoot;

  @NonNull
  public final ImageView ivVipAccompanyStageViewRoot;

  /**
   * Unlike the other fields this holds a binding, not a view: bind wraps the view with id
   * ll_navbar in ViewgroupImmersionDefaultTitleBinding, so code reaches that part of the layout
   * through the nested binding.
   */
  @NonNull
  public final ViewgroupImmersionDefaultTitleBinding llNavbar;

  @NonNull
  public final LinearLayout llVipAccompanyLearnStageListHead;

  @NonNull
  public final LinearLayout llVipAccompanyStageRankMyBridge;

  @NonNull
  public final RefreshLayout refreshVipAccompanyStageRank;

  @NonNull
  public final RelativeLayout rlVipAccompanyStageRankMyBridge;

  @NonNull
  public final RecyclerView rlvVipAccompanyStageRankList;

  @NonNull
  public final VipStatusView statusViewVipAccompanyStageRank;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutVipAccompanyStageRank;

  @NonNull
  public final TextView tvVipAccompanyStageRankMyStage;

  @NonNull
  public final ShapeTextView viewVipAccompanyStageRankMyBridgeSpace;

  private ActivityVipAccompanyStageRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarVipAccompanyStageRank,
      @NonNull TextView btnVipAccompanyStateRankToday,
      @NonNull TextView btnVipAccompanyStateRankYesterday,
      @NonNull ShapeConstraintLayout clVipAccompanyStageViewRoot,
      @NonNull ImageView ivVipAccompanyStageViewRoot,
      @NonNull ViewgroupImmersionDefaultTitleBinding llNavbar,
      @NonNull LinearLayout llVipAccompanyLearnStageListHead,
      @NonNull LinearLayout llVipAccompanyStageRankMyBridge,
      @NonNull RefreshLayout refreshVipAccompanyStageRank,
      @NonNull RelativeLayout rlVipAccompanyStageRankMyBridge,
      @NonNull RecyclerView rlvVipAccompanyStageRankList,
      @NonNull VipStatusView statusViewVipAccompanyStageRank,
      @NonNull CollapsingToolbarLayout toolbarLayoutVipAccompanyStageRank,
      @NonNull TextView tvVipAccompanyStageRankMyStage,
      @NonNull ShapeTextView viewVipAccompanyStageRankMyBridgeSpace) {
    this.rootView = rootView;
    this.appbarVipAccompanyStageRank = appbarVipAccompanyStageRank;
    this.btnVipAccompanyStateRankToday = btnVipAccompanyStateRankToday;
    this.btnVipAccompanyStateRankYesterday = btnVipAccompanyStateRankYesterday;
    this.clVipAccompanyStageViewRoot = clVipAccompanyStageViewRoot;
    this.ivVipAccompanyStageViewRoot = ivVipAccompanyStageViewRoot;
    this.llNavbar = llNavbar;
    this.llVipAccompanyLearnStageListHead = llVipAccompanyLearnStageListHead;
    this.llVipAccompanyStageRankMyBridge = llVipAccompanyStageRankMyBridge;
    this.refreshVipAccompanyStageRank = refreshVipAccompanyStageRank;
    this.rlVipAccompanyStageRankMyBridge = rlVipAccompanyStageRankMyBridge;
    this.rlvVipAccompanyStageRankList = rlvVipAccompanyStageRankList;
    this.statusViewVipAccompanyStageRank = statusViewVipAccompanyStageRank;
    this.toolbarLayoutVipAccompanyStageRank = toolbarLayoutVipAccompanyStageRank;
    this.tvVipAccompanyStageRankMyStage = tvVipAccompanyStageRankMyStage;
    this.viewVipAccompanyStageRankMyBridgeSpace = viewVipAccompanyStageRankMyBridgeSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so adding it to the screen shows the views these
    // fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityVipAccompanyStageRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The root then gets no layout params
    // from a parent and must be placed by the caller, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAccompanyStageRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for the root, while the attach is done below by hand,
    // so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vip_accompany_stage_rank, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAccompanyStageRankBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported below.
    int id;
    // The label shares its name with the String below; Java keeps labels and variables apart, so
    // both compile. The code after this block runs only when a break leaves it, since the success
    // path returns from inside.
    missingId: {
      id = R.id.appbar_vip_accompany_stage_rank;
      AppBarLayout appbarVipAccompanyStageRank = rootView.findViewById(id);
      if (appbarVipAccompanyStageRank == null) {
        break missingId;
      }

      id = R.id.btn_vip_accompany_state_rank_today;
      TextView btnVipAccompanyStateRankToday = rootView.findViewById(id);
      if (btnVipAccompanyStateRankToday == null) {
        break missingId;
      }

      id = R.id.btn_vip_accompany_state_rank_yesterday;
      TextView btnVipAccompanyStateRankYesterday = rootView.findViewById(id);
      if (btnVipAccompanyStateRankYesterday == null) {
        break missingId;
      }

      id = R.id.cl_vip_accompany_stage_view_root;
      ShapeConstraintLayout clVipAccompanyStageViewRoot = rootView.findViewById(id);
      if (clVipAccompanyStageViewRoot == null) {
        break missingId;
      }

      id = R.id.iv_vip_accompany_stage_view_root;
      ImageView ivVipAccompanyStageViewRoot = rootView.findViewById(id);
      if (ivVipAccompanyStageViewRoot == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      // Found as a plain View rather than a concrete type, because only the nested binding below
      // uses it.
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method uncaught, and the ids after
      // ll_navbar are then never looked up.
      ViewgroupImmersionDefaultTitleBinding binding_llNavbar = ViewgroupImmersionDefaultTitleBinding.bind(llNavbar);

      id = R.id.ll_vip_accompany_learn_stage_list_head;
      LinearLayout llVipAccompanyLearnStageListHead = rootView.findViewById(id);
      if (llVipAccompanyLearnStageListHead == null) {
        break missingId;
      }

      id = R.id.ll_vip_accompany_stage_rank_my_bridge;
      LinearLayout llVipAccompanyStageRankMyBridge = rootView.findViewById(id);
      if (llVipAccompanyStageRankMyBridge == null) {
        break missingId;
      }

      id = R.id.refresh_vip_accompany_stage_rank;
      RefreshLayout refreshVipAccompanyStageRank = rootView.findViewById(id);
      if (refreshVipAccompanyStageRank == null) {
        break missingId;
      }

      id = R.id.rl_vip_accompany_stage_rank_my_bridge;
      RelativeLayout rlVipAccompanyStageRankMyBridge = rootView.findViewById(id);
      if (rlVipAccompanyStageRankMyBridge == null) {
        break missingId;
      }

      id = R.id.rlv_vip_accompany_stage_rank_list;
      RecyclerView rlvVipAccompanyStageRankList = rootView.findViewById(id);
      if (rlvVipAccompanyStageRankList == null) {
        break missingId;
      }

      id = R.id.status_view_vip_accompany_stage_rank;
      VipStatusView statusViewVipAccompanyStageRank = rootView.findViewById(id);
      if (statusViewVipAccompanyStageRank == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_vip_accompany_stage_rank;
      CollapsingToolbarLayout toolbarLayoutVipAccompanyStageRank = rootView.findViewById(id);
      if (toolbarLayoutVipAccompanyStageRank == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_stage_rank_my_stage;
      TextView tvVipAccompanyStageRankMyStage = rootView.findViewById(id);
      if (tvVipAccompanyStageRankMyStage == null) {
        break missingId;
      }

      id = R.id.view_vip_accompany_stage_rank_my_bridge_space;
      ShapeTextView viewVipAccompanyStageRankMyBridgeSpace = rootView.findViewById(id);
      if (viewVipAccompanyStageRankMyBridgeSpace == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed. If the root passed to bind is not a
      // ConstraintLayout, it throws ClassCastException here rather than the missing-view error.
      return new ActivityVipAccompanyStageRankBinding((ConstraintLayout) rootView,
          appbarVipAccompanyStageRank, btnVipAccompanyStateRankToday,
          btnVipAccompanyStateRankYesterday, clVipAccompanyStageViewRoot,
          ivVipAccompanyStageViewRoot, binding_llNavbar, llVipAccompanyLearnStageListHead,
          llVipAccompanyStageRankMyBridge, refreshVipAccompanyStageRank,
          rlVipAccompanyStageRankMyBridge, rlvVipAccompanyStageRankList,
          statusViewVipAccompanyStageRank, toolbarLayoutVipAccompanyStageRank,
          tvVipAccompanyStageRankMyStage, viewVipAccompanyStageRankMyBridgeSpace);
    }
    // Here id holds the last id assigned before the break. Example: if the app bar and both rank
    // buttons are found but cl_vip_accompany_stage_view_root is not, id is
    // R.id.cl_vip_accompany_stage_view_root, and getResourceName yields its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; later ids are never searched, so fixing one may
    // reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
