/*
 * Holds typed references to the views of the fragment_vip_accompany_learn_stage layout, so callers
 * need no findViewById calls of their own. Control enters through either inflate overload, or
 * directly through bind when a view tree already exists. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands the root to bind. bind looks up fourteen
 * child ids in a fixed order and stops at the first missing one, reporting it by resource name.
 * Otherwise it passes the root and every found view to the private constructor, and the resulting
 * object only keeps those final references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; instances can
 * only come from bind, because the constructor is private.
 */
public final class FragmentVipAccompanyLearnStageBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts whatever view it receives to ShapeConstraintLayout, so a
   * root of another type fails with ClassCastException before any object is built.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView btnVipAccompanyLearnStateToday;

  @NonNull
  public final TextView btnVipAccompanyLearnStateYesterday;

  @NonNull
  public final ShapeConstraintLayout clVipAccompanyMyStageRoot;

  @NonNull
  public final ImageView ivVipAccompanyLearnStageTips;

  @NonNull
  public final ImageView ivVipAccompanyMyStageMedal;

  @NonNull
  public final LinearLayout llVipAccompanyLearnStageListHead;

  @NonNull
  public final ProgressBar pbVipAccompanyLearnStage;

  @NonNull
  public final RecyclerView rlvVipAccompanyLearnStageList;

  @NonNull
  public final TextView tvVipAccompanyLearnStageEndScore;

  @NonNull
  public final TextView tvVipAccompanyLearnStageMore;

  @NonNull
  public final TextView tvVipAccompanyLearnStageMoreScore;

  @NonNull
  public final TextView tvVipAccompanyLearnStageNextStage;

  @NonNull
  public final TextView tvVipAccompanyLearnStageStartScore;

  @NonNull
  public final TextView tvVipAccompanyMyStage;

  /**
   * Only bind calls this, and only after each argument has passed a null check, so every public
   * field refers to a view that exists in the tree.
   */
  private FragmentVipAccompanyLearnStageBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView btnVipAccompanyLearnStateToday,
      @NonNull TextView btnVipAccompanyLearnStateYesterday,
      @NonNull ShapeConstraintLayout clVipAccompanyMyStageRoot,
      @NonNull ImageView ivVipAccompanyLearnStageTips,
      @NonNull ImageView ivVipAccompanyMyStageMedal,
      @NonNull LinearLayout llVipAccompanyLearnStageListHead,
      @NonNull ProgressBar pbVipAccompanyLearnStage,
      @NonNull RecyclerView rlvVipAccompanyLearnStageList,
      @NonNull TextView tvVipAccompanyLearnStageEndScore,
      @NonNull TextView tvVipAccompanyLearnStageMore,
      @NonNull TextView tvVipAccompanyLearnStageMoreScore,
      @NonNull TextView tvVipAccompanyLearnStageNextStage,
      @NonNull TextView tvVipAccompanyLearnStageStartScore,
      @NonNull TextView tvVipAccompanyMyStage) {
    this.rootView = rootView;
    this.btnVipAccompanyLearnStateToday = btnVipAccompanyLearnStateToday;
    this.btnVipAccompanyLearnStateYesterday = btnVipAccompanyLearnStateYesterday;
    this.clVipAccompanyMyStageRoot = clVipAccompanyMyStageRoot;
    this.ivVipAccompanyLearnStageTips = ivVipAccompanyLearnStageTips;
    this.ivVipAccompanyMyStageMedal = ivVipAccompanyMyStageMedal;
    this.llVipAccompanyLearnStageListHead = llVipAccompanyLearnStageListHead;
    this.pbVipAccompanyLearnStage = pbVipAccompanyLearnStage;
    this.rlvVipAccompanyLearnStageList = rlvVipAccompanyLearnStageList;
    this.tvVipAccompanyLearnStageEndScore = tvVipAccompanyLearnStageEndScore;
    this.tvVipAccompanyLearnStageMore = tvVipAccompanyLearnStageMore;
    this.tvVipAccompanyLearnStageMoreScore = tvVipAccompanyLearnStageMoreScore;
    this.tvVipAccompanyLearnStageNextStage = tvVipAccompanyLearnStageNextStage;
    this.tvVipAccompanyLearnStageStartScore = tvVipAccompanyLearnStageStartScore;
    this.tvVipAccompanyMyStage = tvVipAccompanyMyStage;
  }

  /**
   * Returns the same view that bind received, typed as the layout's root class rather than plain
   * View.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are generated for the root from a container and
   * nothing is attached; the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentVipAccompanyLearnStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentVipAccompanyLearnStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent. It also makes the inflater return the inflated root, where
    // attaching would make it return the parent.
    View root = inflater.inflate(R.layout.fragment_vip_accompany_learn_stage, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attachToRoot true, while root still
      // points at the layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains this layout. findViewById searches rootView and its
   * descendants and returns the first view whose id matches.
   */
  @NonNull
  public static FragmentVipAccompanyLearnStageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The block ends in a return, so the statements after it run only when a lookup breaks out.
    missingId: {
      id = R.id.btn_vip_accompany_learn_state_today;
      // findViewById is generic, so this assignment casts; a view with this id but of another
      // class throws ClassCastException here instead of reaching the null check.
      TextView btnVipAccompanyLearnStateToday = rootView.findViewById(id);
      if (btnVipAccompanyLearnStateToday == null) {
        break missingId;
      }

      id = R.id.btn_vip_accompany_learn_state_yesterday;
      TextView btnVipAccompanyLearnStateYesterday = rootView.findViewById(id);
      if (btnVipAccompanyLearnStateYesterday == null) {
        break missingId;
      }

      id = R.id.cl_vip_accompany_my_stage_root;
      ShapeConstraintLayout clVipAccompanyMyStageRoot = rootView.findViewById(id);
      if (clVipAccompanyMyStageRoot == null) {
        break missingId;
      }

      id = R.id.iv_vip_accompany_learn_stage_tips;
      ImageView ivVipAccompanyLearnStageTips = rootView.findViewById(id);
      if (ivVipAccompanyLearnStageTips == null) {
        break missingId;
      }

      id = R.id.iv_vip_accompany_my_stage_medal;
      ImageView ivVipAccompanyMyStageMedal = rootView.findViewById(id);
      if (ivVipAccompanyMyStageMedal == null) {
        break missingId;
      }

      id = R.id.ll_vip_accompany_learn_stage_list_head;
      LinearLayout llVipAccompanyLearnStageListHead = rootView.findViewById(id);
      if (llVipAccompanyLearnStageListHead == null) {
        break missingId;
      }

      id = R.id.pb_vip_accompany_learn_stage;
      ProgressBar pbVipAccompanyLearnStage = rootView.findViewById(id);
      if (pbVipAccompanyLearnStage == null) {
        break missingId;
      }

      id = R.id.rlv_vip_accompany_learn_stage_list;
      RecyclerView rlvVipAccompanyLearnStageList = rootView.findViewById(id);
      if (rlvVipAccompanyLearnStageList == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_learn_stage_end_score;
      TextView tvVipAccompanyLearnStageEndScore = rootView.findViewById(id);
      if (tvVipAccompanyLearnStageEndScore == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_learn_stage_more;
      TextView tvVipAccompanyLearnStageMore = rootView.findViewById(id);
      if (tvVipAccompanyLearnStageMore == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_learn_stage_more_score;
      TextView tvVipAccompanyLearnStageMoreScore = rootView.findViewById(id);
      if (tvVipAccompanyLearnStageMoreScore == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_learn_stage_next_stage;
      TextView tvVipAccompanyLearnStageNextStage = rootView.findViewById(id);
      if (tvVipAccompanyLearnStageNextStage == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_learn_stage_start_score;
      TextView tvVipAccompanyLearnStageStartScore = rootView.findViewById(id);
      if (tvVipAccompanyLearnStageStartScore == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_my_stage;
      TextView tvVipAccompanyMyStage = rootView.findViewById(id);
      if (tvVipAccompanyMyStage == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The root has not been cast until now, so a root that is
      // not a ShapeConstraintLayout still throws at this point.
      return new FragmentVipAccompanyLearnStageBinding((ShapeConstraintLayout) rootView,
          btnVipAccompanyLearnStateToday, btnVipAccompanyLearnStateYesterday,
          clVipAccompanyMyStageRoot, ivVipAccompanyLearnStageTips, ivVipAccompanyMyStageMedal,
          llVipAccompanyLearnStageListHead, pbVipAccompanyLearnStage, rlvVipAccompanyLearnStageList,
          tvVipAccompanyLearnStageEndScore, tvVipAccompanyLearnStageMore,
          tvVipAccompanyLearnStageMoreScore, tvVipAccompanyLearnStageNextStage,
          tvVipAccompanyLearnStageStartScore, tvVipAccompanyMyStage);
    }
    // Turns the numeric id into its resource name. For example, if the first twelve views are
    // found but tv_vip_accompany_learn_stage_start_score is not, id holds that id and the name
    // ends in id/tv_vip_accompany_learn_stage_start_score.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent, because later ids are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
