/*
 * Binds the activity_coupon_list_main layout, rooted at a LinearLayout, to a RefreshLayout field
 * and a CouponListView field. inflate inflates the layout unattached, adds the root to a parent
 * only when asked, then calls bind. bind looks up both ids in order and throws a
 * NullPointerException naming the first one missing.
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
import com.jz.jzkjapp.widget.view.CouponListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityCouponListMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final CouponListView rlvCoupons;

  private ActivityCouponListMainBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refresh, @NonNull CouponListView rlvCoupons) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rlvCoupons = rlvCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts; a null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.activity_coupon_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.refresh;
      RefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Example: if refresh is found but this lookup returns null, id stays R.id.rlv_coupons and
      // the message ends with that entry name.
      id = R.id.rlv_coupons;
      CouponListView rlvCoupons = rootView.findViewById(id);
      if (rlvCoupons == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other class throws ClassCastException.
      return new ActivityCouponListMainBinding((LinearLayout) rootView, refresh, rlvCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
