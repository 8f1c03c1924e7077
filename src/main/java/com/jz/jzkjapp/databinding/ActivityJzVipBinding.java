/*
 * Binds the activity_jz_vip layout, whose LinearLayout root holds an AppBarLayout, a
 * RefreshLayout, a CommonViewpager, a MagicIndicator, a Banner, image views, a nested LinearLayout
 * and several custom section views. bind resolves all nineteen child views in a fixed order and
 * stops at the first one that is absent. Only then does it build the instance through the private
 * constructor. Both inflate overloads produce the view tree and route it through bind, so every
 * path to an instance passes the same null checks and ends with a binding tied to one view tree.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.vip.CelebrityLecturesView;
import com.jz.jzkjapp.widget.view.vip.GoodCourseView;
import com.jz.jzkjapp.widget.view.vip.GuessLikeView;
import com.jz.jzkjapp.widget.view.vip.HotListView;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;
import com.jz.jzkjapp.widget.view.vip.NewBookView;
import com.jz.jzkjapp.widget.view.vip.RecommendOrEditProductView;
import com.jz.jzkjapp.widget.view.vip.VipKingKongView;
import com.jz.jzkjapp.widget.view.vip.WelfareAgencyView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityJzVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CelebrityLecturesView celebrityLecturesView;

  @NonNull
  public final FrameLayout flJzVip;

  @NonNull
  public final GoodCourseView goodCourseView;

  @NonNull
  public final GuessLikeView guessLikeView;

  @NonNull
  public final HotListView hotListView;

  @NonNull
  public final ImageView ivJzVipLogisticsInfoClose;

  @NonNull
  public final Banner jzVipAdBanner;

  @NonNull
  public final ImageView jzVipAdIv;

  @NonNull
  public final AppBarLayout jzVipAppbar;

  @NonNull
  public final MagicIndicator jzVipIndicator;

  @NonNull
  public final VipKingKongView jzVipKingkongView;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  @NonNull
  public final CommonViewpager jzVipViewPager;

  /**
   * A separate field from rootView despite the shared type: this is whatever view carries
   * ll_jz_vip_logistics_info_root, while rootView is the view handed to bind.
   */
  @NonNull
  public final LinearLayout llJzVipLogisticsInfoRoot;

  @NonNull
  public final NewBookView newBookView;

  /**
   * Filled from R.id.select_book_list_view. todayRecommendView is the other section of this type
   * and is filled from R.id.today_recommend_view.
   */
  @NonNull
  public final RecommendOrEditProductView selectBookListView;

  @NonNull
  public final RecommendOrEditProductView todayRecommendView;

  @NonNull
  public final RefreshLayout vipRefreshLayout;

  @NonNull
  public final WelfareAgencyView welfareAgencyView;

  /**
   * Nineteen views plus the root arrive by position. Two pairs share a type: the two ImageViews
   * and the two RecommendOrEditProductView sections. The compiler cannot catch those arguments
   * being swapped.
   */
  private ActivityJzVipBinding(@NonNull LinearLayout rootView,
      @NonNull CelebrityLecturesView celebrityLecturesView, @NonNull FrameLayout flJzVip,
      @NonNull GoodCourseView goodCourseView, @NonNull GuessLikeView guessLikeView,
      @NonNull HotListView hotListView, @NonNull ImageView ivJzVipLogisticsInfoClose,
      @NonNull Banner jzVipAdBanner, @NonNull ImageView jzVipAdIv,
      @NonNull AppBarLayout jzVipAppbar, @NonNull MagicIndicator jzVipIndicator,
      @NonNull VipKingKongView jzVipKingkongView, @NonNull JzVipTitleBar jzVipTitleBar,
      @NonNull CommonViewpager jzVipViewPager, @NonNull LinearLayout llJzVipLogisticsInfoRoot,
      @NonNull NewBookView newBookView, @NonNull RecommendOrEditProductView selectBookListView,
      @NonNull RecommendOrEditProductView todayRecommendView, @NonNull RefreshLayout vipRefreshLayout,
      @NonNull WelfareAgencyView welfareAgencyView) {
    this.rootView = rootView;
    this.celebrityLecturesView = celebrityLecturesView;
    this.flJzVip = flJzVip;
    this.goodCourseView = goodCourseView;
    this.guessLikeView = guessLikeView;
    this.hotListView = hotListView;
    this.ivJzVipLogisticsInfoClose = ivJzVipLogisticsInfoClose;
    this.jzVipAdBanner = jzVipAdBanner;
    this.jzVipAdIv = jzVipAdIv;
    this.jzVipAppbar = jzVipAppbar;
    this.jzVipIndicator = jzVipIndicator;
    this.jzVipKingkongView = jzVipKingkongView;
    this.jzVipTitleBar = jzVipTitleBar;
    this.jzVipViewPager = jzVipViewPager;
    this.llJzVipLogisticsInfoRoot = llJzVipLogisticsInfoRoot;
    this.newBookView = newBookView;
    this.selectBookListView = selectBookListView;
    this.todayRecommendView = todayRecommendView;
    this.vipRefreshLayout = vipRefreshLayout;
    this.welfareAgencyView = welfareAgencyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut with no parent and no attaching; the caller is left to add getRoot() to a window or
   * container.
   */
  @NonNull
  public static ActivityJzVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only shapes the root's layout params. The optional
    // addView below is the only point where the tree joins the parent.
    View root = inflater.inflate(R.layout.activity_jz_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nineteen lookups, the single labeled exit keeps one error path: each failed check
    // breaks out with id already set to the ID just tried.
    missingId: {
      id = R.id.celebrity_lectures_view;
      CelebrityLecturesView celebrityLecturesView = rootView.findViewById(id);
      if (celebrityLecturesView == null) {
        break missingId;
      }

      id = R.id.fl_jz_vip;
      FrameLayout flJzVip = rootView.findViewById(id);
      if (flJzVip == null) {
        break missingId;
      }

      id = R.id.good_course_view;
      GoodCourseView goodCourseView = rootView.findViewById(id);
      if (goodCourseView == null) {
        break missingId;
      }

      id = R.id.guess_like_view;
      GuessLikeView guessLikeView = rootView.findViewById(id);
      if (guessLikeView == null) {
        break missingId;
      }

      id = R.id.hot_list_view;
      HotListView hotListView = rootView.findViewById(id);
      if (hotListView == null) {
        break missingId;
      }

      // This is the first of two ImageView lookups in this block; the other is jz_vip_ad_iv. Each
      // uses its own ID, so a layout missing either one fails at the right check.
      id = R.id.iv_jz_vip_logistics_info_close;
      ImageView ivJzVipLogisticsInfoClose = rootView.findViewById(id);
      if (ivJzVipLogisticsInfoClose == null) {
        break missingId;
      }

      id = R.id.jz_vip_ad_banner;
      Banner jzVipAdBanner = rootView.findViewById(id);
      if (jzVipAdBanner == null) {
        break missingId;
      }

      id = R.id.jz_vip_ad_iv;
      ImageView jzVipAdIv = rootView.findViewById(id);
      if (jzVipAdIv == null) {
        break missingId;
      }

      id = R.id.jz_vip_appbar;
      AppBarLayout jzVipAppbar = rootView.findViewById(id);
      if (jzVipAppbar == null) {
        break missingId;
      }

      id = R.id.jz_vip_indicator;
      MagicIndicator jzVipIndicator = rootView.findViewById(id);
      if (jzVipIndicator == null) {
        break missingId;
      }

      id = R.id.jz_vip_kingkong_view;
      VipKingKongView jzVipKingkongView = rootView.findViewById(id);
      if (jzVipKingkongView == null) {
        break missingId;
      }

      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      id = R.id.jz_vip_view_pager;
      CommonViewpager jzVipViewPager = rootView.findViewById(id);
      if (jzVipViewPager == null) {
        break missingId;
      }

      id = R.id.ll_jz_vip_logistics_info_root;
      LinearLayout llJzVipLogisticsInfoRoot = rootView.findViewById(id);
      if (llJzVipLogisticsInfoRoot == null) {
        break missingId;
      }

      id = R.id.new_book_view;
      NewBookView newBookView = rootView.findViewById(id);
      if (newBookView == null) {
        break missingId;
      }

      // The two RecommendOrEditProductView lookups run back to back. If only today_recommend_view
      // is absent, the select_book_list_view check passes and the error names
      // today_recommend_view.
      id = R.id.select_book_list_view;
      RecommendOrEditProductView selectBookListView = rootView.findViewById(id);
      if (selectBookListView == null) {
        break missingId;
      }

      id = R.id.today_recommend_view;
      RecommendOrEditProductView todayRecommendView = rootView.findViewById(id);
      if (todayRecommendView == null) {
        break missingId;
      }

      id = R.id.vip_refresh_layout;
      RefreshLayout vipRefreshLayout = rootView.findViewById(id);
      if (vipRefreshLayout == null) {
        break missingId;
      }

      id = R.id.welfare_agency_view;
      WelfareAgencyView welfareAgencyView = rootView.findViewById(id);
      if (welfareAgencyView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The argument order must match the constructor
      // exactly, most of all for the same-typed pairs.
      return new ActivityJzVipBinding((LinearLayout) rootView, celebrityLecturesView, flJzVip,
          goodCourseView, guessLikeView, hotListView, ivJzVipLogisticsInfoClose, jzVipAdBanner,
          jzVipAdIv, jzVipAppbar, jzVipIndicator, jzVipKingkongView, jzVipTitleBar, jzVipViewPager,
          llJzVipLogisticsInfoRoot, newBookView, selectBookListView, todayRecommendView,
          vipRefreshLayout, welfareAgencyView);
    }
    // For example, a layout that lacks only welfare_agency_view passes eighteen checks and lands
    // here, so the message carries that last ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
