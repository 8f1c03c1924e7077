/*
 * Uses the same binding pattern as the main variant, but for the
 * fragment_live_im_recommend_detail_main_land layout and with seven child views. It has no
 * ivTopicVideoMain field, so code that switches between the two bindings cannot reach that image
 * through this one. inflate builds the tree without attaching it, optionally adds it to the
 * parent, and hands it to bind. bind checks each id before calling the private constructor, and
 * the finished binding keeps only final references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class FragmentLiveImRecommendDetailMainLandBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's root must be one as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These seven fields have the same names and types as their counterparts in the main variant.
   */
  @NonNull
  public final View divider;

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
   * The parameter order must match the argument order in bind. Three parameters are TextViews, so
   * swapping two of them would still compile but bind the wrong views.
   */
  private FragmentLiveImRecommendDetailMainLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout llLiveImRecommendDetailPay,
      @NonNull CommonTopTab tabTopicVideoMain, @NonNull TextView tvItemLiveImLeftProductBtn,
      @NonNull TextView tvItemLiveImLeftProductCount,
      @NonNull TextView tvItemLiveImLeftProductPrice, @NonNull CommonViewpager vpTopicVideoMain) {
    this.rootView = rootView;
    this.divider = divider;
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
  public static FragmentLiveImRecommendDetailMainLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImRecommendDetailMainLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. When attachToParent
    // is true, the root is added through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_live_im_recommend_detail_main_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveImRecommendDetailMainLandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the code below the block knows
    // which view was absent. Lookups stop at the first miss.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      // Reached only when all seven lookups succeeded.
      return new FragmentLiveImRecommendDetailMainLandBinding((ConstraintLayout) rootView, divider,
          llLiveImRecommendDetailPay, tabTopicVideoMain, tvItemLiveImLeftProductBtn,
          tvItemLiveImLeftProductCount, tvItemLiveImLeftProductPrice, vpTopicVideoMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/vp_topic_video_main
    // when that id is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
