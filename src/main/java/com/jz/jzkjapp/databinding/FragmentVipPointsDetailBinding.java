/*
 * Binds the fragment_vip_points_detail layout, whose root is a RefreshLayout holding an EmptyView
 * and a RecyclerView. bind looks up the two child ids by id and reuses the root as the refresh
 * view, so refreshVipPointsDetail and getRoot return the same object. A missing child id stops
 * bind with an exception naming that id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.EmptyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentVipPointsDetailBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final EmptyView emptyViewVipPointsDetail;

  /**
   * The same object as rootView; bind takes it from the root itself rather than by id.
   */
  @NonNull
  public final RefreshLayout refreshVipPointsDetail;

  @NonNull
  public final RecyclerView rlvVipPointsDetail;

  private FragmentVipPointsDetailBinding(@NonNull RefreshLayout rootView,
      @NonNull EmptyView emptyViewVipPointsDetail, @NonNull RefreshLayout refreshVipPointsDetail,
      @NonNull RecyclerView rlvVipPointsDetail) {
    this.rootView = rootView;
    this.emptyViewVipPointsDetail = emptyViewVipPointsDetail;
    this.refreshVipPointsDetail = refreshVipPointsDetail;
    this.rlvVipPointsDetail = rlvVipPointsDetail;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipPointsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Looked up first, so when both child ids are absent the error names this one.
      id = R.id.emptyView_vip_points_detail;
      EmptyView emptyViewVipPointsDetail = rootView.findViewById(id);
      if (emptyViewVipPointsDetail == null) {
        break missingId;
      }

      // The root needs no lookup because it is the refresh view. This cast throws
      // ClassCastException if the root is not a RefreshLayout, before rlv_vip_points_detail is
      // searched.
      RefreshLayout refreshVipPointsDetail = (RefreshLayout) rootView;

      id = R.id.rlv_vip_points_detail;
      RecyclerView rlvVipPointsDetail = rootView.findViewById(id);
      if (rlvVipPointsDetail == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the root already passed the cast
      // above.
      return new FragmentVipPointsDetailBinding((RefreshLayout) rootView, emptyViewVipPointsDetail,
          refreshVipPointsDetail, rlvVipPointsDetail);
    }
    // id holds whichever of the two child ids was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
