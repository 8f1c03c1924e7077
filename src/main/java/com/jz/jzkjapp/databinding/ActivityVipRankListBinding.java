/*
 * Binds the activity_vip_rank_list layout, whose root is a ConstraintLayout. inflate turns the
 * resource into a tree, and bind looks up six required views by ID and hands them to the private
 * constructor. vipRankDivider is typed as plain View, so any view class with that ID satisfies its
 * lookup. Bound fields stay fixed for the life of the object.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVipRankListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout and returned by getRoot with that type, so bind's final cast
   * requires the layout's root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  @NonNull
  public final RelativeLayout rankTopIndicatorRl;

  @NonNull
  public final LinearLayout topInfoLl;

  @NonNull
  public final View vipRankDivider;

  @NonNull
  public final MagicIndicator vipRankIndicator;

  @NonNull
  public final CommonViewpager vipRankPager;

  private ActivityVipRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JzVipTitleBar jzVipTitleBar, @NonNull RelativeLayout rankTopIndicatorRl,
      @NonNull LinearLayout topInfoLl, @NonNull View vipRankDivider,
      @NonNull MagicIndicator vipRankIndicator, @NonNull CommonViewpager vipRankPager) {
    this.rootView = rootView;
    this.jzVipTitleBar = jzVipTitleBar;
    this.rankTopIndicatorRl = rankTopIndicatorRl;
    this.topInfoLl = topInfoLl;
    this.vipRankDivider = vipRankDivider;
    this.vipRankIndicator = vipRankIndicator;
    this.vipRankPager = vipRankPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added below
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vip_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, and throws NullPointerException naming the first ID, in
   * the order below, that has no view.
   */
  @NonNull
  public static ActivityVipRankListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed and id holds that ID; a full pass returns
    // from inside the block.
    missingId: {
      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      id = R.id.rank_top_indicator_rl;
      RelativeLayout rankTopIndicatorRl = rootView.findViewById(id);
      if (rankTopIndicatorRl == null) {
        break missingId;
      }

      id = R.id.top_info_ll;
      LinearLayout topInfoLl = rootView.findViewById(id);
      if (topInfoLl == null) {
        break missingId;
      }

      id = R.id.vip_rank_divider;
      View vipRankDivider = rootView.findViewById(id);
      if (vipRankDivider == null) {
        break missingId;
      }

      id = R.id.vip_rank_indicator;
      MagicIndicator vipRankIndicator = rootView.findViewById(id);
      if (vipRankIndicator == null) {
        break missingId;
      }

      id = R.id.vip_rank_pager;
      CommonViewpager vipRankPager = rootView.findViewById(id);
      if (vipRankPager == null) {
        break missingId;
      }

      return new ActivityVipRankListBinding((ConstraintLayout) rootView, jzVipTitleBar,
          rankTopIndicatorRl, topInfoLl, vipRankDivider, vipRankIndicator, vipRankPager);
    }
    // Example: if jz_vip_title_bar and rank_top_indicator_rl are found but top_info_ll is not, the
    // message names top_info_ll and the three later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
