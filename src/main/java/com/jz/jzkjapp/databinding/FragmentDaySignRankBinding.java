/*
 * Wraps the fragment_day_sign_rank layout, a LinearLayout root with twenty-three required child
 * views, in one object with a public final field per child. Building it always goes through bind,
 * whether the caller starts from a LayoutInflater or from an existing root view. bind checks every
 * child in declaration order before constructing, so a partly found tree never yields a binding.
 * Numbered header views run from 1 to 3, except the num image views, which exist only for 2 and 3.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentDaySignRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBg1Iv;

  @NonNull
  public final ImageView headerBg2Iv;

  @NonNull
  public final ImageView headerBg3Iv;

  @NonNull
  public final ImageView headerContent1Iv;

  @NonNull
  public final ImageView headerContent2Iv;

  @NonNull
  public final ImageView headerContent3Iv;

  @NonNull
  public final TextView headerName1Tv;

  @NonNull
  public final TextView headerName2Tv;

  @NonNull
  public final TextView headerName3Tv;

  /**
   * There is no num image view for position 1, only headerNum2Iv and headerNum3Iv; code that
   * treats positions 1 to 3 alike must handle that gap.
   */
  @NonNull
  public final ImageView headerNum2Iv;

  @NonNull
  public final ImageView headerNum3Iv;

  @NonNull
  public final TextView headerTime1Tv;

  @NonNull
  public final TextView headerTime2Tv;

  @NonNull
  public final TextView headerTime3Tv;

  @NonNull
  public final ImageView mineAvatarIv;

  @NonNull
  public final TextView mineExceedRatioTv;

  @NonNull
  public final TextView mineExceedTipsTv;

  @NonNull
  public final TextView mineRankTv;

  @NonNull
  public final TextView mineTimeTv;

  @NonNull
  public final TextView mineTipsTv;

  /**
   * Typed as the project's RefreshLayout class; the view with id rank_refresh_layout must be that
   * class or a subclass, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final RefreshLayout rankRefreshLayout;

  @NonNull
  public final RecyclerView rankRv;

  @NonNull
  public final TextView shareMineRankTv;

  /**
   * Takes the root followed by all twenty-three views in the same order as the field declarations
   * and the lookups in bind. Many parameters share a type, so swapping two arguments of the same
   * type would compile and silently bind the wrong view to a field.
   */
  private FragmentDaySignRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBg1Iv, @NonNull ImageView headerBg2Iv,
      @NonNull ImageView headerBg3Iv, @NonNull ImageView headerContent1Iv,
      @NonNull ImageView headerContent2Iv, @NonNull ImageView headerContent3Iv,
      @NonNull TextView headerName1Tv, @NonNull TextView headerName2Tv,
      @NonNull TextView headerName3Tv, @NonNull ImageView headerNum2Iv,
      @NonNull ImageView headerNum3Iv, @NonNull TextView headerTime1Tv,
      @NonNull TextView headerTime2Tv, @NonNull TextView headerTime3Tv,
      @NonNull ImageView mineAvatarIv, @NonNull TextView mineExceedRatioTv,
      @NonNull TextView mineExceedTipsTv, @NonNull TextView mineRankTv,
      @NonNull TextView mineTimeTv, @NonNull TextView mineTipsTv,
      @NonNull RefreshLayout rankRefreshLayout, @NonNull RecyclerView rankRv,
      @NonNull TextView shareMineRankTv) {
    this.rootView = rootView;
    this.headerBg1Iv = headerBg1Iv;
    this.headerBg2Iv = headerBg2Iv;
    this.headerBg3Iv = headerBg3Iv;
    this.headerContent1Iv = headerContent1Iv;
    this.headerContent2Iv = headerContent2Iv;
    this.headerContent3Iv = headerContent3Iv;
    this.headerName1Tv = headerName1Tv;
    this.headerName2Tv = headerName2Tv;
    this.headerName3Tv = headerName3Tv;
    this.headerNum2Iv = headerNum2Iv;
    this.headerNum3Iv = headerNum3Iv;
    this.headerTime1Tv = headerTime1Tv;
    this.headerTime2Tv = headerTime2Tv;
    this.headerTime3Tv = headerTime3Tv;
    this.mineAvatarIv = mineAvatarIv;
    this.mineExceedRatioTv = mineExceedRatioTv;
    this.mineExceedTipsTv = mineExceedTipsTv;
    this.mineRankTv = mineRankTv;
    this.mineTimeTv = mineTimeTv;
    this.mineTipsTv = mineTipsTv;
    this.rankRefreshLayout = rankRefreshLayout;
    this.rankRv = rankRv;
    this.shareMineRankTv = shareMineRankTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; it is the same object for the life of the
    // binding.
    return rootView;
  }

  @NonNull
  public static FragmentDaySignRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaySignRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; with true, the inflater would return
    // parent, and the LinearLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_day_sign_rank, parent, false);
    // When true, parent must be non-null; addView runs after inflation, so the view is attached
    // exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaySignRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both header_bg_2_iv
      // and mine_rank_tv are absent, the exception names header_bg_2_iv, because it is checked
      // second and mine_rank_tv is checked eighteenth.
      id = R.id.header_bg_1_iv;
      // findViewById infers its return type from the local variable, so a view with this id that
      // is not an ImageView throws a ClassCastException instead of returning null.
      ImageView headerBg1Iv = rootView.findViewById(id);
      if (headerBg1Iv == null) {
        break missingId;
      }

      id = R.id.header_bg_2_iv;
      ImageView headerBg2Iv = rootView.findViewById(id);
      if (headerBg2Iv == null) {
        break missingId;
      }

      id = R.id.header_bg_3_iv;
      ImageView headerBg3Iv = rootView.findViewById(id);
      if (headerBg3Iv == null) {
        break missingId;
      }

      id = R.id.header_content_1_iv;
      ImageView headerContent1Iv = rootView.findViewById(id);
      if (headerContent1Iv == null) {
        break missingId;
      }

      id = R.id.header_content_2_iv;
      ImageView headerContent2Iv = rootView.findViewById(id);
      if (headerContent2Iv == null) {
        break missingId;
      }

      id = R.id.header_content_3_iv;
      ImageView headerContent3Iv = rootView.findViewById(id);
      if (headerContent3Iv == null) {
        break missingId;
      }

      id = R.id.header_name_1_tv;
      TextView headerName1Tv = rootView.findViewById(id);
      if (headerName1Tv == null) {
        break missingId;
      }

      id = R.id.header_name_2_tv;
      TextView headerName2Tv = rootView.findViewById(id);
      if (headerName2Tv == null) {
        break missingId;
      }

      id = R.id.header_name_3_tv;
      TextView headerName3Tv = rootView.findViewById(id);
      if (headerName3Tv == null) {
        break missingId;
      }

      id = R.id.header_num_2_iv;
      ImageView headerNum2Iv = rootView.findViewById(id);
      if (headerNum2Iv == null) {
        break missingId;
      }

      id = R.id.header_num_3_iv;
      ImageView headerNum3Iv = rootView.findViewById(id);
      if (headerNum3Iv == null) {
        break missingId;
      }

      id = R.id.header_time_1_tv;
      TextView headerTime1Tv = rootView.findViewById(id);
      if (headerTime1Tv == null) {
        break missingId;
      }

      id = R.id.header_time_2_tv;
      TextView headerTime2Tv = rootView.findViewById(id);
      if (headerTime2Tv == null) {
        break missingId;
      }

      id = R.id.header_time_3_tv;
      TextView headerTime3Tv = rootView.findViewById(id);
      if (headerTime3Tv == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      ImageView mineAvatarIv = rootView.findViewById(id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.mine_exceed_ratio_tv;
      TextView mineExceedRatioTv = rootView.findViewById(id);
      if (mineExceedRatioTv == null) {
        break missingId;
      }

      id = R.id.mine_exceed_tips_tv;
      TextView mineExceedTipsTv = rootView.findViewById(id);
      if (mineExceedTipsTv == null) {
        break missingId;
      }

      id = R.id.mine_rank_tv;
      TextView mineRankTv = rootView.findViewById(id);
      if (mineRankTv == null) {
        break missingId;
      }

      id = R.id.mine_time_tv;
      TextView mineTimeTv = rootView.findViewById(id);
      if (mineTimeTv == null) {
        break missingId;
      }

      id = R.id.mine_tips_tv;
      TextView mineTipsTv = rootView.findViewById(id);
      if (mineTipsTv == null) {
        break missingId;
      }

      id = R.id.rank_refresh_layout;
      // rank_refresh_layout and rank_rv are both searched from rootView, not from each other, so
      // rank_rv is found anywhere below the root, including inside the refresh layout.
      RefreshLayout rankRefreshLayout = rootView.findViewById(id);
      if (rankRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rank_rv;
      RecyclerView rankRv = rootView.findViewById(id);
      if (rankRv == null) {
        break missingId;
      }

      id = R.id.share_mine_rank_tv;
      TextView shareMineRankTv = rootView.findViewById(id);
      if (shareMineRankTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twenty-three lookups succeed; a root of
      // another type throws a ClassCastException here.
      return new FragmentDaySignRankBinding((LinearLayout) rootView, headerBg1Iv, headerBg2Iv,
          headerBg3Iv, headerContent1Iv, headerContent2Iv, headerContent3Iv, headerName1Tv,
          headerName2Tv, headerName3Tv, headerNum2Iv, headerNum3Iv, headerTime1Tv, headerTime2Tv,
          headerTime3Tv, mineAvatarIv, mineExceedRatioTv, mineExceedTipsTv, mineRankTv, mineTimeTv,
          mineTipsTv, rankRefreshLayout, rankRv, shareMineRankTv);
    }
    // id still holds the lookup that failed, and getResourceName renders it as a resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
