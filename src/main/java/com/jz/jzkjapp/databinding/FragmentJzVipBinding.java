/*
 * Holds typed references to the views of the fragment_jz_vip layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each of the twenty-three child views by ID and hands them to
 * the private constructor, and it can also be called directly on a tree inflated elsewhere. Every
 * field is final and set once, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.EmptyView;
import com.jz.jzkjapp.widget.view.LoadingLazyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.vip.CelebrityLecturesView;
import com.jz.jzkjapp.widget.view.vip.GoodCourseView;
import com.jz.jzkjapp.widget.view.vip.GuessLikeView;
import com.jz.jzkjapp.widget.view.vip.HotListView;
import com.jz.jzkjapp.widget.view.vip.NewBookView;
import com.jz.jzkjapp.widget.view.vip.PartnerPlanView;
import com.jz.jzkjapp.widget.view.vip.RecommendOrEditProductView;
import com.jz.jzkjapp.widget.view.vip.VipKingKongView;
import com.jz.jzkjapp.widget.view.vip.WelfareAgencyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentJzVipBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the given view to RelativeLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CelebrityLecturesView celebrityLecturesView;

  @NonNull
  public final EmptyView emptyVipLogout;

  @NonNull
  public final GoodCourseView goodCourseView;

  @NonNull
  public final GuessLikeView guessLikeView;

  @NonNull
  public final HotListView hotListView;

  @NonNull
  public final ImageView ivJzVipLogisticsInfoClose;

  @NonNull
  public final View jzBg;

  @NonNull
  public final View jzBg2;

  @NonNull
  public final View jzBg3;

  @NonNull
  public final ImageView jzVipAdIv;

  @NonNull
  public final AppBarLayout jzVipAppbar;

  @NonNull
  public final MagicIndicator jzVipIndicator;

  /**
   * This Space is the androidx.legacy widget class, so the view under jz_vip_kingkong_space must
   * be of that class.
   */
  @NonNull
  public final Space jzVipKingkongSpace;

  @NonNull
  public final VipKingKongView jzVipKingkongView;

  @NonNull
  public final CommonViewpager jzVipViewPager;

  @NonNull
  public final LinearLayout llJzVipLogisticsInfoRoot;

  @NonNull
  public final LinearLayout llVipLogoutRoot;

  @NonNull
  public final LoadingLazyView loadingLazy;

  @NonNull
  public final NewBookView newBookView;

  /**
   * The field name follows the selectBookListView ID, but the view is typed as
   * RecommendOrEditProductView, so a view of that class must sit under the ID.
   */
  @NonNull
  public final RecommendOrEditProductView selectBookListView;

  /**
   * Named after the todayRecommendView ID but typed as PartnerPlanView; the lookup in bind needs a
   * view of that class.
   */
  @NonNull
  public final PartnerPlanView todayRecommendView;

  @NonNull
  public final RefreshLayout vipRefreshLayout;

  @NonNull
  public final WelfareAgencyView welfareAgencyView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores references.
   */
  private FragmentJzVipBinding(@NonNull RelativeLayout rootView,
      @NonNull CelebrityLecturesView celebrityLecturesView, @NonNull EmptyView emptyVipLogout,
      @NonNull GoodCourseView goodCourseView, @NonNull GuessLikeView guessLikeView,
      @NonNull HotListView hotListView, @NonNull ImageView ivJzVipLogisticsInfoClose,
      @NonNull View jzBg, @NonNull View jzBg2, @NonNull View jzBg3, @NonNull ImageView jzVipAdIv,
      @NonNull AppBarLayout jzVipAppbar, @NonNull MagicIndicator jzVipIndicator,
      @NonNull Space jzVipKingkongSpace, @NonNull VipKingKongView jzVipKingkongView,
      @NonNull CommonViewpager jzVipViewPager, @NonNull LinearLayout llJzVipLogisticsInfoRoot,
      @NonNull LinearLayout llVipLogoutRoot, @NonNull LoadingLazyView loadingLazy,
      @NonNull NewBookView newBookView, @NonNull RecommendOrEditProductView selectBookListView,
      @NonNull PartnerPlanView todayRecommendView, @NonNull RefreshLayout vipRefreshLayout,
      @NonNull WelfareAgencyView welfareAgencyView) {
    this.rootView = rootView;
    this.celebrityLecturesView = celebrityLecturesView;
    this.emptyVipLogout = emptyVipLogout;
    this.goodCourseView = goodCourseView;
    this.guessLikeView = guessLikeView;
    this.hotListView = hotListView;
    this.ivJzVipLogisticsInfoClose = ivJzVipLogisticsInfoClose;
    this.jzBg = jzBg;
    this.jzBg2 = jzBg2;
    this.jzBg3 = jzBg3;
    this.jzVipAdIv = jzVipAdIv;
    this.jzVipAppbar = jzVipAppbar;
    this.jzVipIndicator = jzVipIndicator;
    this.jzVipKingkongSpace = jzVipKingkongSpace;
    this.jzVipKingkongView = jzVipKingkongView;
    this.jzVipViewPager = jzVipViewPager;
    this.llJzVipLogisticsInfoRoot = llJzVipLogisticsInfoRoot;
    this.llVipLogoutRoot = llVipLogoutRoot;
    this.loadingLazy = loadingLazy;
    this.newBookView = newBookView;
    this.selectBookListView = selectBookListView;
    this.todayRecommendView = todayRecommendView;
    this.vipRefreshLayout = vipRefreshLayout;
    this.welfareAgencyView = welfareAgencyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJzVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params against, so
    // layout_width and layout_height set on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJzVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that the parent only supplies layout params and the call
    // returns the layout's own root; attaching by hand below keeps bind working on that root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_jz_vip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJzVipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup either succeeds or breaks out of this block, so the return at its end runs only
    // when all twenty-three views were found.
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported: if both
      // celebrityLecturesView and hotListView are missing, the message names celebrityLecturesView
      // alone.
      id = R.id.celebrityLecturesView;
      // findViewById is generic, so its result is cast to the declared type here; a view of
      // another class under this ID throws ClassCastException instead of taking the missing-view
      // path.
      CelebrityLecturesView celebrityLecturesView = rootView.findViewById(id);
      if (celebrityLecturesView == null) {
        break missingId;
      }

      id = R.id.empty_vip_logout;
      EmptyView emptyVipLogout = rootView.findViewById(id);
      if (emptyVipLogout == null) {
        break missingId;
      }

      id = R.id.goodCourseView;
      GoodCourseView goodCourseView = rootView.findViewById(id);
      if (goodCourseView == null) {
        break missingId;
      }

      id = R.id.guessLikeView;
      GuessLikeView guessLikeView = rootView.findViewById(id);
      if (guessLikeView == null) {
        break missingId;
      }

      id = R.id.hotListView;
      HotListView hotListView = rootView.findViewById(id);
      if (hotListView == null) {
        break missingId;
      }

      id = R.id.ivJzVipLogisticsInfoClose;
      ImageView ivJzVipLogisticsInfoClose = rootView.findViewById(id);
      if (ivJzVipLogisticsInfoClose == null) {
        break missingId;
      }

      id = R.id.jzBg;
      // Declared as plain View, so any view class under jzBg satisfies this lookup; the same holds
      // for jzBg2 and jzBg3.
      View jzBg = rootView.findViewById(id);
      if (jzBg == null) {
        break missingId;
      }

      id = R.id.jzBg2;
      View jzBg2 = rootView.findViewById(id);
      if (jzBg2 == null) {
        break missingId;
      }

      id = R.id.jzBg3;
      View jzBg3 = rootView.findViewById(id);
      if (jzBg3 == null) {
        break missingId;
      }

      id = R.id.jzVipAdIv;
      ImageView jzVipAdIv = rootView.findViewById(id);
      if (jzVipAdIv == null) {
        break missingId;
      }

      id = R.id.jzVipAppbar;
      AppBarLayout jzVipAppbar = rootView.findViewById(id);
      if (jzVipAppbar == null) {
        break missingId;
      }

      id = R.id.jzVipIndicator;
      MagicIndicator jzVipIndicator = rootView.findViewById(id);
      if (jzVipIndicator == null) {
        break missingId;
      }

      id = R.id.jz_vip_kingkong_space;
      Space jzVipKingkongSpace = rootView.findViewById(id);
      if (jzVipKingkongSpace == null) {
        break missingId;
      }

      id = R.id.jzVipKingkongView;
      VipKingKongView jzVipKingkongView = rootView.findViewById(id);
      if (jzVipKingkongView == null) {
        break missingId;
      }

      id = R.id.jzVipViewPager;
      CommonViewpager jzVipViewPager = rootView.findViewById(id);
      if (jzVipViewPager == null) {
        break missingId;
      }

      id = R.id.llJzVipLogisticsInfoRoot;
      LinearLayout llJzVipLogisticsInfoRoot = rootView.findViewById(id);
      if (llJzVipLogisticsInfoRoot == null) {
        break missingId;
      }

      id = R.id.ll_vip_logout_root;
      LinearLayout llVipLogoutRoot = rootView.findViewById(id);
      if (llVipLogoutRoot == null) {
        break missingId;
      }

      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      id = R.id.newBookView;
      NewBookView newBookView = rootView.findViewById(id);
      if (newBookView == null) {
        break missingId;
      }

      id = R.id.selectBookListView;
      RecommendOrEditProductView selectBookListView = rootView.findViewById(id);
      if (selectBookListView == null) {
        break missingId;
      }

      id = R.id.todayRecommendView;
      PartnerPlanView todayRecommendView = rootView.findViewById(id);
      if (todayRecommendView == null) {
        break missingId;
      }

      id = R.id.vipRefreshLayout;
      RefreshLayout vipRefreshLayout = rootView.findViewById(id);
      if (vipRefreshLayout == null) {
        break missingId;
      }

      id = R.id.welfareAgencyView;
      WelfareAgencyView welfareAgencyView = rootView.findViewById(id);
      if (welfareAgencyView == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of the wrong type
      // throws ClassCastException at this point.
      return new FragmentJzVipBinding((RelativeLayout) rootView, celebrityLecturesView,
          emptyVipLogout, goodCourseView, guessLikeView, hotListView, ivJzVipLogisticsInfoClose,
          jzBg, jzBg2, jzBg3, jzVipAdIv, jzVipAppbar, jzVipIndicator, jzVipKingkongSpace,
          jzVipKingkongView, jzVipViewPager, llJzVipLogisticsInfoRoot, llVipLogoutRoot, loadingLazy,
          newBookView, selectBookListView, todayRecommendView, vipRefreshLayout, welfareAgencyView);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, in the form
    // package:id/entry, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException rather than returned as null, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
