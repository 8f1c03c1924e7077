/*
 * Binds five views from the viewgroup_academy_bonus_rank_banner layout, but its root is the parent
 * view itself, not a view inflated on its own. Its inflate method adds the layout's content
 * straight into a required parent and then binds that parent. That is why there is no
 * single-argument inflate and no attach flag. bind checks the five ids in order, and if one is
 * missing it throws an exception naming it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupAcademyBonusRankBannerBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores whatever view it receives without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAcademyBonusRankBannerLogo;

  @NonNull
  public final ImageView ivAcademyBonusRankBannerMe;

  @NonNull
  public final TextView tvAcademyBonusRankBannerBonus;

  @NonNull
  public final TextView tvAcademyBonusRankBannerRank;

  @NonNull
  public final TextView tvAcademyBonusRankBannerRankNum;

  private ViewgroupAcademyBonusRankBannerBinding(@NonNull View rootView,
      @NonNull ImageView ivAcademyBonusRankBannerLogo,
      @NonNull ImageView ivAcademyBonusRankBannerMe,
      @NonNull TextView tvAcademyBonusRankBannerBonus,
      @NonNull TextView tvAcademyBonusRankBannerRank,
      @NonNull TextView tvAcademyBonusRankBannerRankNum) {
    this.rootView = rootView;
    this.ivAcademyBonusRankBannerLogo = ivAcademyBonusRankBannerLogo;
    this.ivAcademyBonusRankBannerMe = ivAcademyBonusRankBannerMe;
    this.tvAcademyBonusRankBannerBonus = tvAcademyBonusRankBannerBonus;
    this.tvAcademyBonusRankBannerRank = tvAcademyBonusRankBannerRank;
    this.tvAcademyBonusRankBannerRankNum = tvAcademyBonusRankBannerRankNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupAcademyBonusRankBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Failing here with the message "parent" happens before the inflater is called, so nothing is
    // inflated for a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content to it, so the
    // views become the parent's children.
    inflater.inflate(R.layout.viewgroup_academy_bonus_rank_banner, parent);
    // Binding the parent means each lookup searches everything under the parent, not only the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewgroupAcademyBonusRankBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the missing
    // view; when all five are found, the return inside skips the throw.
    missingId: {
      id = R.id.iv_academy_bonus_rank_banner_logo;
      ImageView ivAcademyBonusRankBannerLogo = rootView.findViewById(id);
      if (ivAcademyBonusRankBannerLogo == null) {
        break missingId;
      }

      id = R.id.iv_academy_bonus_rank_banner_me;
      ImageView ivAcademyBonusRankBannerMe = rootView.findViewById(id);
      if (ivAcademyBonusRankBannerMe == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_banner_bonus;
      TextView tvAcademyBonusRankBannerBonus = rootView.findViewById(id);
      if (tvAcademyBonusRankBannerBonus == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_banner_rank;
      TextView tvAcademyBonusRankBannerRank = rootView.findViewById(id);
      if (tvAcademyBonusRankBannerRank == null) {
        break missingId;
      }

      id = R.id.tv_academy_bonus_rank_banner_rank_num;
      TextView tvAcademyBonusRankBannerRankNum = rootView.findViewById(id);
      if (tvAcademyBonusRankBannerRankNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView is passed as is.
      return new ViewgroupAcademyBonusRankBannerBinding(rootView, ivAcademyBonusRankBannerLogo,
          ivAcademyBonusRankBannerMe, tvAcademyBonusRankBannerBonus, tvAcademyBonusRankBannerRank,
          tvAcademyBonusRankBannerRankNum);
    }
    // Example: if both image views and the bonus text are found but
    // tv_academy_bonus_rank_banner_rank is missing, id holds that fourth id and the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
