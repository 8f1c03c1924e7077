/*
 * Wraps the fragment_withdrawal_type layout, a LinearLayout holding a RefreshLayout and a
 * RecyclerView, in a holder with a typed field for each. inflate builds the tree and calls bind,
 * which checks both ids in order and throws if either is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentWithdrawalTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshWithdrawalDetail;

  @NonNull
  public final RecyclerView rlvWithdrawalDetail;

  private FragmentWithdrawalTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshWithdrawalDetail,
      @NonNull RecyclerView rlvWithdrawalDetail) {
    this.rootView = rootView;
    this.refreshWithdrawalDetail = refreshWithdrawalDetail;
    this.rlvWithdrawalDetail = rlvWithdrawalDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root and not parent. parent, if given,
    // still supplies layout params, and the attach happens below.
    View root = inflater.inflate(R.layout.fragment_withdrawal_type, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so on a break it holds the id that failed. If the
    // RefreshLayout is missing, the RecyclerView is never looked up.
    missingId: {
      id = R.id.refresh_withdrawal_detail;
      RefreshLayout refreshWithdrawalDetail = rootView.findViewById(id);
      if (refreshWithdrawalDetail == null) {
        break missingId;
      }

      id = R.id.rlv_withdrawal_detail;
      RecyclerView rlvWithdrawalDetail = rootView.findViewById(id);
      if (rlvWithdrawalDetail == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentWithdrawalTypeBinding((LinearLayout) rootView, refreshWithdrawalDetail,
          rlvWithdrawalDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
