/*
 * Binds the activity_month_coupon layout: a JzVipTitleBar, a RefreshLayout and a RecyclerView
 * under a LinearLayout root. Both inflate paths end in bind, which resolves the three IDs in
 * declaration order and throws a NullPointerException naming the first one absent.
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
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;

public final class ActivityMonthCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  /**
   * Found by its own ID, separately from monthCouponContentRv; bind does not check that the list
   * sits inside this refresh layout.
   */
  @NonNull
  public final RefreshLayout monthCouponContentRefresh;

  @NonNull
  public final RecyclerView monthCouponContentRv;

  private ActivityMonthCouponBinding(@NonNull LinearLayout rootView,
      @NonNull JzVipTitleBar jzVipTitleBar, @NonNull RefreshLayout monthCouponContentRefresh,
      @NonNull RecyclerView monthCouponContentRv) {
    this.rootView = rootView;
    this.jzVipTitleBar = jzVipTitleBar;
    this.monthCouponContentRefresh = monthCouponContentRefresh;
    this.monthCouponContentRv = monthCouponContentRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent is only used for layout params, and the
    // add happens below.
    View root = inflater.inflate(R.layout.activity_month_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthCouponBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id set to the view that was not found.
    missingId: {
      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      id = R.id.month_coupon_content_refresh;
      RefreshLayout monthCouponContentRefresh = rootView.findViewById(id);
      if (monthCouponContentRefresh == null) {
        break missingId;
      }

      id = R.id.month_coupon_content_rv;
      RecyclerView monthCouponContentRv = rootView.findViewById(id);
      if (monthCouponContentRv == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ActivityMonthCouponBinding((LinearLayout) rootView, jzVipTitleBar,
          monthCouponContentRefresh, monthCouponContentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
