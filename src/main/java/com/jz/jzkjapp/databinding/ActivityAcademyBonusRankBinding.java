/*
 * Inflates or wraps the activity_academy_bonus_rank layout and holds final references to its root
 * and ten child views, so callers skip repeated findViewById lookups. Both inflate overloads end
 * in bind, which looks up each id in a fixed order and throws on the first one absent. Only after
 * every lookup succeeds does bind call the private constructor, so every instance has all fields
 * non-null. The references are set once, and the binding keeps no other state.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AcademyBonusRankHeadView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityAcademyBonusRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout alAcademyBonusRank;

  @NonNull
  public final ImageView ivAcademyBonusRankHead;

  @NonNull
  public final ImageView ivAcademyBonusRankRule;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries the navbar id without
   * needing a narrower type.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final RefreshLayout rlAcademyBonusRank;

  @NonNull
  public final RecyclerView rvAcademyBonusRank;

  @NonNull
  public final TextView tvAcademyBonusRankBtn;

  @NonNull
  public final TextView tvAcademyBonusRankHead;

  @NonNull
  public final TextView tvAcademyBonusRankHeadDeadline;

  @NonNull
  public final AcademyBonusRankHeadView viewAcademyBonusRankHead;

  /**
   * Private, so bind is the only way to get an instance; it passes in views it has already
   * checked, and the constructor just stores them.
   */
  private ActivityAcademyBonusRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alAcademyBonusRank, @NonNull ImageView ivAcademyBonusRankHead,
      @NonNull ImageView ivAcademyBonusRankRule, @NonNull View navbar,
      @NonNull RefreshLayout rlAcademyBonusRank, @NonNull RecyclerView rvAcademyBonusRank,
      @NonNull TextView tvAcademyBonusRankBtn, @NonNull TextView tvAcademyBonusRankHead,
      @NonNull TextView tvAcademyBonusRankHeadDeadline,
      @NonNull AcademyBonusRankHeadView viewAcademyBonusRankHead) {
    this.rootView = rootView;
    this.alAcademyBonusRank = alAcademyBonusRank;
    this.ivAcademyBonusRankHead = ivAcademyBonusRankHead;
    this.ivAcademyBonusRankRule = ivAcademyBonusRankRule;
    this.navbar = navbar;
    this.rlAcademyBonusRank = rlAcademyBonusRank;
    this.rvAcademyBonusRank = rvAcademyBonusRank;
    this.tvAcademyBonusRankBtn = tvAcademyBonusRankBtn;
    this.tvAcademyBonusRankHead = tvAcademyBonusRankHead;
    this.tvAcademyBonusRankHeadDeadline = tvAcademyBonusRankHeadDeadline;
    this.viewAcademyBonusRankHead = viewAcademyBonusRankHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyBonusRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyBonusRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // params for the root's layout attributes, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_academy_bonus_rank, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; bind runs after attaching and
      // sees the same view tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyBonusRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Example: if the first three views exist but navbar does not, the block is left at the navbar
    // check with id = R.id.navbar, and the views after it are never looked up.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so a matching id anywhere
      // in the tree satisfies the check.
      id = R.id.al_academy_bonus_rank;
      AppBarLayout alAcademyBonusRank = rootView.findViewById(id);
      if (alAcademyBonusRank == null) {
        break missingId;
      }

      id = R.id.iv_academy_bonus_rank_head;
      ImageView ivAcademyBonusRankHead = rootView.findViewById(id);
      if (ivAcademyBonusRankHead == null) {
        break missingId;
      }

      id = R.id.iv_academy_bonus_rank_rule;
      ImageView ivAcademyBonusRankRule = rootView.findViewById(id);
      if (ivAcademyBonusRankRule == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rl_academy_bonus_rank;
      RefreshLayout rlAcademyBonusRank = rootView.findViewById(id);
      if (rlAcademyBonusRank == null) {
        break missingId;
      }

      id = R.id.rv_academy_bonus_rank;
      RecyclerView rvAcademyBonusRank = rootView.findViewById(id);
      if (rvAcademyBonusRank == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_btn;
      TextView tvAcademyBonusRankBtn = rootView.findViewById(id);
      if (tvAcademyBonusRankBtn == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head;
      TextView tvAcademyBonusRankHead = rootView.findViewById(id);
      if (tvAcademyBonusRankHead == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head_deadline;
      TextView tvAcademyBonusRankHeadDeadline = rootView.findViewById(id);
      if (tvAcademyBonusRankHeadDeadline == null) {
        break missingId;
      }

      id = R.id.view_academy_bonus_rank_head;
      AcademyBonusRankHeadView viewAcademyBonusRankHead = rootView.findViewById(id);
      if (viewAcademyBonusRankHead == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, even though all ten lookups succeeded.
      return new ActivityAcademyBonusRankBinding((ConstraintLayout) rootView, alAcademyBonusRank,
          ivAcademyBonusRankHead, ivAcademyBonusRankRule, navbar, rlAcademyBonusRank,
          rvAcademyBonusRank, tvAcademyBonusRankBtn, tvAcademyBonusRankHead,
          tvAcademyBonusRankHeadDeadline, viewAcademyBonusRankHead);
    }
    // getResourceName returns the package:type/entry form, so a missing navbar yields "Missing
    // required view with ID: com.jz.jzkjapp:id/navbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
