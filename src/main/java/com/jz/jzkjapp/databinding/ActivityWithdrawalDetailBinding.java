/*
 * Wraps the activity_withdrawal_detail layout, exposing its LinearLayout root and the
 * CommonTabViewpager stored under withdrawal_detail_ctvp. inflate builds the tree, optionally adds
 * it to a parent, and then calls bind. bind resolves the single child once, so callers reach it
 * through withdrawalDetailCtvp without searching again.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityWithdrawalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager withdrawalDetailCtvp;

  private ActivityWithdrawalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager withdrawalDetailCtvp) {
    this.rootView = rootView;
    this.withdrawalDetailCtvp = withdrawalDetailCtvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this point; attaching
    // happens in addView below.
    View root = inflater.inflate(R.layout.activity_withdrawal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; if the id is absent, the block is left
      // and the exception names withdrawal_detail_ctvp.
      id = R.id.withdrawal_detail_ctvp;
      CommonTabViewpager withdrawalDetailCtvp = rootView.findViewById(id);
      if (withdrawalDetailCtvp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // declares.
      return new ActivityWithdrawalDetailBinding((LinearLayout) rootView, withdrawalDetailCtvp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
