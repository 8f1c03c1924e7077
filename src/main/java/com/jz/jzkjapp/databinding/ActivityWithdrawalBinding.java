/*
 * Wraps the activity_withdrawal layout, whose LinearLayout root must contain a CommonTabViewpager
 * with id withdraw_ctvp. Either inflate overload builds the view tree and hands it to bind. bind
 * makes the single lookup and exposes that view as withdrawCtvp, or throws if the id is absent.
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

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager withdrawCtvp;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager withdrawCtvp) {
    this.rootView = rootView;
    this.withdrawCtvp = withdrawCtvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the return value the inflated root even
    // when it is attached.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With only one required view, id always holds withdraw_ctvp whenever the block is left
      // early.
      id = R.id.withdraw_ctvp;
      CommonTabViewpager withdrawCtvp = rootView.findViewById(id);
      if (withdrawCtvp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, withdrawCtvp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
