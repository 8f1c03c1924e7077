/*
 * Binds item_month_coupon_content, a LinearLayout holding a text view and an inner RecyclerView.
 * bind finds module_tv first, then month_coupon_inner_rv, and throws an exception naming the first
 * one missing. A returned binding therefore has both fields set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMonthCouponContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moduleTv;

  /**
   * The binding only exposes this list; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView monthCouponInnerRv;

  private ItemMonthCouponContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moduleTv, @NonNull RecyclerView monthCouponInnerRv) {
    this.rootView = rootView;
    this.moduleTv = moduleTv;
    this.monthCouponInnerRv = monthCouponInnerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthCouponContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthCouponContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_coupon_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthCouponContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.module_tv;
      TextView moduleTv = rootView.findViewById(id);
      if (moduleTv == null) {
        break missingId;
      }

      id = R.id.month_coupon_inner_rv;
      RecyclerView monthCouponInnerRv = rootView.findViewById(id);
      if (monthCouponInnerRv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException after both
      // lookups.
      return new ItemMonthCouponContentBinding((LinearLayout) rootView, moduleTv,
          monthCouponInnerRv);
    }
    // If module_tv is absent, month_coupon_inner_rv is never looked up and the message names
    // module_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
