/*
 * Ties the views of the activity_main layout to typed final fields, among them four HomeTabView
 * children, an AdView, a CircleBarView and two ImageViews. The inflate overloads create the layout
 * and pass its root to bind. bind looks up eleven children by id in a fixed order, casts each to
 * its field type and hands them to the private constructor. Binding stops at the first absent
 * child with a NullPointerException naming that id. A child of the wrong type fails its cast
 * instead.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AdView;
import com.jz.jzkjapp.widget.view.CircleBarView;
import com.jz.jzkjapp.widget.view.HomeTabView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so the layout's root element must be a LinearLayout
   * for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbMainPlayStartOrStop;

  @NonNull
  public final CircleBarView cbvMainPlay;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivMainPlayCover;

  @NonNull
  public final LinearLayout llMainScrollToTop;

  @NonNull
  public final AdView rlyMainFloatAd;

  @NonNull
  public final RelativeLayout rlyMainPlay;

  /**
   * Four fields share the HomeTabView type and differ only in the ids they were found under:
   * tab_main_community, tab_main_home, tab_main_mine and tab_main_purchased.
   */
  @NonNull
  public final HomeTabView tabMainCommunity;

  @NonNull
  public final HomeTabView tabMainHome;

  @NonNull
  public final HomeTabView tabMainMine;

  @NonNull
  public final HomeTabView tabMainPurchased;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbMainPlayStartOrStop, @NonNull CircleBarView cbvMainPlay,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivMainPlayCover,
      @NonNull LinearLayout llMainScrollToTop, @NonNull AdView rlyMainFloatAd,
      @NonNull RelativeLayout rlyMainPlay, @NonNull HomeTabView tabMainCommunity,
      @NonNull HomeTabView tabMainHome, @NonNull HomeTabView tabMainMine,
      @NonNull HomeTabView tabMainPurchased) {
    // Arguments are stored as given. Several parameters share a type, such as the two ImageViews
    // and the four HomeTabViews, so the argument order in bind must match this signature.
    // Otherwise views would be wired to the wrong fields without any compile error.
    this.rootView = rootView;
    this.cbMainPlayStartOrStop = cbMainPlayStartOrStop;
    this.cbvMainPlay = cbvMainPlay;
    this.frameLayout = frameLayout;
    this.ivMainPlayCover = ivMainPlayCover;
    this.llMainScrollToTop = llMainScrollToTop;
    this.rlyMainFloatAd = rlyMainFloatAd;
    this.rlyMainPlay = rlyMainPlay;
    this.tabMainCommunity = tabMainCommunity;
    this.tabMainHome = tabMainHome;
    this.tabMainMine = tabMainMine;
    this.tabMainPurchased = tabMainPurchased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's root rather
    // than parent, which bind needs. parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // A stop here leaves id at R.id.cb_main_play_start_or_stop, and none of the other ten
      // children are searched.
      id = R.id.cb_main_play_start_or_stop;
      ImageView cbMainPlayStartOrStop = (ImageView) rootView.findViewById(id);
      if (cbMainPlayStartOrStop == null) {
        break missingId;
      }

      id = R.id.cbv_main_play;
      CircleBarView cbvMainPlay = (CircleBarView) rootView.findViewById(id);
      if (cbvMainPlay == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_main_play_cover;
      ImageView ivMainPlayCover = (ImageView) rootView.findViewById(id);
      if (ivMainPlayCover == null) {
        break missingId;
      }

      id = R.id.ll_main_scroll_to_top;
      LinearLayout llMainScrollToTop = (LinearLayout) rootView.findViewById(id);
      if (llMainScrollToTop == null) {
        break missingId;
      }

      id = R.id.rly_main_float_ad;
      AdView rlyMainFloatAd = (AdView) rootView.findViewById(id);
      if (rlyMainFloatAd == null) {
        break missingId;
      }

      id = R.id.rly_main_play;
      RelativeLayout rlyMainPlay = (RelativeLayout) rootView.findViewById(id);
      if (rlyMainPlay == null) {
        break missingId;
      }

      id = R.id.tab_main_community;
      HomeTabView tabMainCommunity = (HomeTabView) rootView.findViewById(id);
      if (tabMainCommunity == null) {
        break missingId;
      }

      id = R.id.tab_main_home;
      HomeTabView tabMainHome = (HomeTabView) rootView.findViewById(id);
      if (tabMainHome == null) {
        break missingId;
      }

      id = R.id.tab_main_mine;
      HomeTabView tabMainMine = (HomeTabView) rootView.findViewById(id);
      if (tabMainMine == null) {
        break missingId;
      }

      id = R.id.tab_main_purchased;
      HomeTabView tabMainPurchased = (HomeTabView) rootView.findViewById(id);
      if (tabMainPurchased == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The LinearLayout cast of rootView happens
      // last, so a wrong root type surfaces as a ClassCastException only once every child is
      // present.
      return new ActivityMainBinding((LinearLayout) rootView, cbMainPlayStartOrStop, cbvMainPlay,
          frameLayout, ivMainPlayCover, llMainScrollToTop, rlyMainFloatAd, rlyMainPlay,
          tabMainCommunity, tabMainHome, tabMainMine, tabMainPurchased);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
