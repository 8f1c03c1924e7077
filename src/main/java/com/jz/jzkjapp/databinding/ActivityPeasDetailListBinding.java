/*
 * Turns the activity_peas_detail_list layout into a typed holder for its ConstraintLayout root, a
 * RefreshLayout, a RecyclerView, two TextViews and a plain View. Instances come from bind, reached
 * directly or through either inflate overload. bind checks each child by ID and throws on the
 * first one that is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityPeasDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshLayout refreshPeasDetailList;

  @NonNull
  public final RecyclerView rlvPeasDetailList;

  @NonNull
  public final TextView tvMainDetailGet;

  @NonNull
  public final TextView tvMainDetailUsed;

  /**
   * Held as a plain View, so any view type with that ID satisfies the lookup.
   */
  @NonNull
  public final View vPeasDetail;

  private ActivityPeasDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshLayout refreshPeasDetailList, @NonNull RecyclerView rlvPeasDetailList,
      @NonNull TextView tvMainDetailGet, @NonNull TextView tvMainDetailUsed,
      @NonNull View vPeasDetail) {
    this.rootView = rootView;
    this.refreshPeasDetailList = refreshPeasDetailList;
    this.rlvPeasDetailList = rlvPeasDetailList;
    this.tvMainDetailGet = tvMainDetailGet;
    this.tvMainDetailUsed = tvMainDetailUsed;
    this.vPeasDetail = vPeasDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeasDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeasDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching, when requested, happens exactly once
    // through addView. A null parent with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.activity_peas_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeasDetailListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Because findViewById searches the root's whole subtree, the RecyclerView below is found
      // whether or not it sits inside the RefreshLayout.
      id = R.id.refresh_peas_detail_list;
      RefreshLayout refreshPeasDetailList = rootView.findViewById(id);
      if (refreshPeasDetailList == null) {
        break missingId;
      }

      id = R.id.rlv_peas_detail_list;
      RecyclerView rlvPeasDetailList = rootView.findViewById(id);
      if (rlvPeasDetailList == null) {
        break missingId;
      }

      id = R.id.tv_main_detail_get;
      TextView tvMainDetailGet = rootView.findViewById(id);
      if (tvMainDetailGet == null) {
        break missingId;
      }

      id = R.id.tv_main_detail_used;
      TextView tvMainDetailUsed = rootView.findViewById(id);
      if (tvMainDetailUsed == null) {
        break missingId;
      }

      // This is the last lookup: if only this view is absent, the four earlier views are discarded
      // and the message names v_peas_detail.
      id = R.id.v_peas_detail;
      View vPeasDetail = rootView.findViewById(id);
      if (vPeasDetail == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new ActivityPeasDetailListBinding((ConstraintLayout) rootView, refreshPeasDetailList,
          rlvPeasDetailList, tvMainDetailGet, tvMainDetailUsed, vPeasDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
