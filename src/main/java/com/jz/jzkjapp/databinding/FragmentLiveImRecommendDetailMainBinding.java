/*
 * Wraps the fragment_live_im_recommend_detail_main layout so callers reach its eight child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up every child by id and stops at the first one that is
 * absent; if all are found, it passes them with the root to the private constructor. Once built,
 * the binding holds only final references, and getRoot returns the same root view that bind
 * received.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class FragmentLiveImRecommendDetailMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so binding a tree
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTopicVideoMain;

  @NonNull
  public final LinearLayout llLiveImRecommendDetailPay;

  @NonNull
  public final CommonTopTab tabTopicVideoMain;

  @NonNull
  public final TextView tvItemLiveImLeftProductBtn;

  @NonNull
  public final TextView tvItemLiveImLeftProductCount;

  @NonNull
  public final TextView tvItemLiveImLeftProductPrice;

  @NonNull
  public final CommonViewpager vpTopicVideoMain;

  /**
   * Private so every instance comes through bind, which has already checked that none of the
   * arguments is null.
   */
  private FragmentLiveImRecommendDetailMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivTopicVideoMain,
      @NonNull LinearLayout llLiveImRecommendDetailPay, @NonNull CommonTopTab tabTopicVideoMain,
      @NonNull TextView tvItemLiveImLeftProductBtn, @NonNull TextView tvItemLiveImLeftProductCount,
      @NonNull TextView tvItemLiveImLeftProductPrice, @NonNull CommonViewpager vpTopicVideoMain) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivTopicVideoMain = ivTopicVideoMain;
    this.llLiveImRecommendDetailPay = llLiveImRecommendDetailPay;
    this.tabTopicVideoMain = tabTopicVideoMain;
    this.tvItemLiveImLeftProductBtn = tvItemLiveImLeftProductBtn;
    this.tvItemLiveImLeftProductCount = tvItemLiveImLeftProductCount;
    this.tvItemLiveImLeftProductPrice = tvItemLiveImLeftProductPrice;
    this.vpTopicVideoMain = vpTopicVideoMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveImRecommendDetailMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImRecommendDetailMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. That way inflate returns the layout's own root, which bind needs, instead of
    // the parent; attaching is then done below with addView.
    View root = inflater.inflate(R.layout.fragment_live_im_recommend_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveImRecommendDetailMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path while id still holds
    // the id that was just searched, so one throw covers all eight views.
    missingId: {
      // Lookups run in this fixed order; if several views are missing, only the first one in this
      // order is reported.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_topic_video_main;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so an id used on a view of a different class fails here with ClassCastException.
      ImageView ivTopicVideoMain = rootView.findViewById(id);
      if (ivTopicVideoMain == null) {
        break missingId;
      }

      id = R.id.ll_live_im_recommend_detail_pay;
      LinearLayout llLiveImRecommendDetailPay = rootView.findViewById(id);
      if (llLiveImRecommendDetailPay == null) {
        break missingId;
      }

      id = R.id.tab_topic_video_main;
      CommonTopTab tabTopicVideoMain = rootView.findViewById(id);
      if (tabTopicVideoMain == null) {
        break missingId;
      }

      id = R.id.tv_item_live_im_left_product_btn;
      TextView tvItemLiveImLeftProductBtn = rootView.findViewById(id);
      if (tvItemLiveImLeftProductBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_live_im_left_product_count;
      TextView tvItemLiveImLeftProductCount = rootView.findViewById(id);
      if (tvItemLiveImLeftProductCount == null) {
        break missingId;
      }

      id = R.id.tv_item_live_im_left_product_price;
      TextView tvItemLiveImLeftProductPrice = rootView.findViewById(id);
      if (tvItemLiveImLeftProductPrice == null) {
        break missingId;
      }

      id = R.id.vp_topic_video_main;
      CommonViewpager vpTopicVideoMain = rootView.findViewById(id);
      if (vpTopicVideoMain == null) {
        break missingId;
      }

      return new FragmentLiveImRecommendDetailMainBinding((ConstraintLayout) rootView, divider,
          ivTopicVideoMain, llLiveImRecommendDetailPay, tabTopicVideoMain,
          tvItemLiveImLeftProductBtn, tvItemLiveImLeftProductCount, tvItemLiveImLeftProductPrice,
          vpTopicVideoMain);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing divider
    // yields a message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here rather than returning null, so every public field of a returned binding can be
    // used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
