/*
 * Binds the views of a rank-list header layout to typed fields so callers need not look each one
 * up. The layout is inflated straight into a parent the caller supplies, and that parent then
 * becomes the binding's root. bind checks a fixed list of seventeen ids under that root and passes
 * the views it finds to the private constructor. An id with no matching view stops the search and
 * raises a NullPointerException naming the first missing id, so every field of a returned binding
 * is set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.DrawableCenterRadioButton;

/**
 * Holds no state beyond the view references captured at bind time; every field is final and
 * assigned once in the constructor.
 */
public final class ViewgroupAcademyBonusRankHeadBinding implements ViewBinding {
  /**
   * This is the view handed to bind, which after inflate is the caller's parent rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The five rank-range buttons are looked up one by one by id; this class only stores them and
   * does not link them to rgAcademyBonusRankHead.
   */
  @NonNull
  public final DrawableCenterRadioButton academyBonusRankHead101200;

  @NonNull
  public final DrawableCenterRadioButton academyBonusRankHead120;

  @NonNull
  public final DrawableCenterRadioButton academyBonusRankHead200Plus;

  @NonNull
  public final DrawableCenterRadioButton academyBonusRankHead2150;

  @NonNull
  public final DrawableCenterRadioButton academyBonusRankHead51100;

  @NonNull
  public final Space apaceAcademyBonusRankHead2;

  @NonNull
  public final ConstraintLayout clAcademyBonusRankMe;

  @NonNull
  public final HorizontalScrollView hsAcademyBonusRankHead;

  @NonNull
  public final ImageView ivAcademyBonusRankLogo;

  @NonNull
  public final ImageView ivAcademyBonusRankMe;

  @NonNull
  public final RadioGroup rgAcademyBonusRankHead;

  @NonNull
  public final TextView tvAcademyBonusRankHeadBonus;

  @NonNull
  public final TextView tvAcademyBonusRankHeadBonus2;

  @NonNull
  public final TextView tvAcademyBonusRankHeadRank;

  @NonNull
  public final TextView tvAcademyBonusRankHeadRank2;

  @NonNull
  public final TextView tvAcademyBonusRankHeadScore;

  @NonNull
  public final TextView tvAcademyBonusRankHeadScore2;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ViewgroupAcademyBonusRankHeadBinding(@NonNull View rootView,
      @NonNull DrawableCenterRadioButton academyBonusRankHead101200,
      @NonNull DrawableCenterRadioButton academyBonusRankHead120,
      @NonNull DrawableCenterRadioButton academyBonusRankHead200Plus,
      @NonNull DrawableCenterRadioButton academyBonusRankHead2150,
      @NonNull DrawableCenterRadioButton academyBonusRankHead51100,
      @NonNull Space apaceAcademyBonusRankHead2, @NonNull ConstraintLayout clAcademyBonusRankMe,
      @NonNull HorizontalScrollView hsAcademyBonusRankHead,
      @NonNull ImageView ivAcademyBonusRankLogo, @NonNull ImageView ivAcademyBonusRankMe,
      @NonNull RadioGroup rgAcademyBonusRankHead, @NonNull TextView tvAcademyBonusRankHeadBonus,
      @NonNull TextView tvAcademyBonusRankHeadBonus2, @NonNull TextView tvAcademyBonusRankHeadRank,
      @NonNull TextView tvAcademyBonusRankHeadRank2, @NonNull TextView tvAcademyBonusRankHeadScore,
      @NonNull TextView tvAcademyBonusRankHeadScore2) {
    this.rootView = rootView;
    this.academyBonusRankHead101200 = academyBonusRankHead101200;
    this.academyBonusRankHead120 = academyBonusRankHead120;
    this.academyBonusRankHead200Plus = academyBonusRankHead200Plus;
    this.academyBonusRankHead2150 = academyBonusRankHead2150;
    this.academyBonusRankHead51100 = academyBonusRankHead51100;
    this.apaceAcademyBonusRankHead2 = apaceAcademyBonusRankHead2;
    this.clAcademyBonusRankMe = clAcademyBonusRankMe;
    this.hsAcademyBonusRankHead = hsAcademyBonusRankHead;
    this.ivAcademyBonusRankLogo = ivAcademyBonusRankLogo;
    this.ivAcademyBonusRankMe = ivAcademyBonusRankMe;
    this.rgAcademyBonusRankHead = rgAcademyBonusRankHead;
    this.tvAcademyBonusRankHeadBonus = tvAcademyBonusRankHeadBonus;
    this.tvAcademyBonusRankHeadBonus2 = tvAcademyBonusRankHeadBonus2;
    this.tvAcademyBonusRankHeadRank = tvAcademyBonusRankHeadRank;
    this.tvAcademyBonusRankHeadRank2 = tvAcademyBonusRankHeadRank2;
    this.tvAcademyBonusRankHeadScore = tvAcademyBonusRankHeadScore;
    this.tvAcademyBonusRankHeadScore2 = tvAcademyBonusRankHeadScore2;
  }

  /**
   * For a binding made by inflate, this returns the parent that was passed in, which still holds
   * any other children it had.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views are attached into it directly; no overload
   * returns a detached root.
   */
  @NonNull
  public static ViewgroupAcademyBonusRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at run time too, because the annotation alone does not stop a caller passing null;
    // failing here gives the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // at once; the returned view is ignored.
    inflater.inflate(R.layout.viewgroup_academy_bonus_rank_head, parent);
    // Binds against parent, so every lookup searches the whole parent subtree, including any views
    // it held before this call.
    return ViewgroupAcademyBonusRankHeadBinding.bind(parent);
  }

  /**
   * Can be called on its own for any view whose subtree contains all seventeen ids; rootView is
   * kept as a plain View, so its own type is not checked.
   */
  @NonNull
  public static ViewgroupAcademyBonusRankHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set just before each lookup, so at a break it still holds the id that failed. For
    // example, if the first button is found but the 1–20 button is not, the search stops at the
    // second lookup and the message names academy_bonus_rank_head_1_20.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported even if several
      // are absent.
      id = R.id.academy_bonus_rank_head_101_200;
      DrawableCenterRadioButton academyBonusRankHead101200 = rootView.findViewById(id);
      if (academyBonusRankHead101200 == null) {
        break missingId;
      }

      id = R.id.academy_bonus_rank_head_1_20;
      DrawableCenterRadioButton academyBonusRankHead120 = rootView.findViewById(id);
      if (academyBonusRankHead120 == null) {
        break missingId;
      }

      id = R.id.academy_bonus_rank_head_200_plus;
      DrawableCenterRadioButton academyBonusRankHead200Plus = rootView.findViewById(id);
      if (academyBonusRankHead200Plus == null) {
        break missingId;
      }

      id = R.id.academy_bonus_rank_head_21_50;
      DrawableCenterRadioButton academyBonusRankHead2150 = rootView.findViewById(id);
      if (academyBonusRankHead2150 == null) {
        break missingId;
      }

      id = R.id.academy_bonus_rank_head_51_100;
      DrawableCenterRadioButton academyBonusRankHead51100 = rootView.findViewById(id);
      if (academyBonusRankHead51100 == null) {
        break missingId;
      }

      // The Space is looked up and required like the other views, so removing it from the layout
      // makes bind throw even though a Space draws nothing.
      id = R.id.apace_academy_bonus_rank_head2;
      Space apaceAcademyBonusRankHead2 = rootView.findViewById(id);
      if (apaceAcademyBonusRankHead2 == null) {
        break missingId;
      }

      id = R.id.cl_academy_bonus_rank_me;
      ConstraintLayout clAcademyBonusRankMe = rootView.findViewById(id);
      if (clAcademyBonusRankMe == null) {
        break missingId;
      }

      id = R.id.hs_academy_bonus_rank_head;
      HorizontalScrollView hsAcademyBonusRankHead = rootView.findViewById(id);
      if (hsAcademyBonusRankHead == null) {
        break missingId;
      }

      id = R.id.iv_academy_bonus_rank_logo;
      ImageView ivAcademyBonusRankLogo = rootView.findViewById(id);
      if (ivAcademyBonusRankLogo == null) {
        break missingId;
      }

      id = R.id.iv_academy_bonus_rank_me;
      ImageView ivAcademyBonusRankMe = rootView.findViewById(id);
      if (ivAcademyBonusRankMe == null) {
        break missingId;
      }

      id = R.id.rg_academy_bonus_rank_head;
      RadioGroup rgAcademyBonusRankHead = rootView.findViewById(id);
      if (rgAcademyBonusRankHead == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head_bonus;
      TextView tvAcademyBonusRankHeadBonus = rootView.findViewById(id);
      if (tvAcademyBonusRankHeadBonus == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head_bonus2;
      TextView tvAcademyBonusRankHeadBonus2 = rootView.findViewById(id);
      if (tvAcademyBonusRankHeadBonus2 == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head_rank;
      TextView tvAcademyBonusRankHeadRank = rootView.findViewById(id);
      if (tvAcademyBonusRankHeadRank == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head_rank2;
      TextView tvAcademyBonusRankHeadRank2 = rootView.findViewById(id);
      if (tvAcademyBonusRankHeadRank2 == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head_score;
      TextView tvAcademyBonusRankHeadScore = rootView.findViewById(id);
      if (tvAcademyBonusRankHeadScore == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_head_score2;
      TextView tvAcademyBonusRankHeadScore2 = rootView.findViewById(id);
      if (tvAcademyBonusRankHeadScore2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new ViewgroupAcademyBonusRankHeadBinding(rootView, academyBonusRankHead101200,
          academyBonusRankHead120, academyBonusRankHead200Plus, academyBonusRankHead2150,
          academyBonusRankHead51100, apaceAcademyBonusRankHead2, clAcademyBonusRankMe,
          hsAcademyBonusRankHead, ivAcademyBonusRankLogo, ivAcademyBonusRankMe, rgAcademyBonusRankHead,
          tvAcademyBonusRankHeadBonus, tvAcademyBonusRankHeadBonus2, tvAcademyBonusRankHeadRank,
          tvAcademyBonusRankHeadRank2, tvAcademyBonusRankHeadScore, tvAcademyBonusRankHeadScore2);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, and a layout
    // missing a required id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
