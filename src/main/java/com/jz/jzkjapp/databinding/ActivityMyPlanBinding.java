/*
 * Binds the activity_my_plan layout: a LinearLayout root holding a LinearLayout, a RefreshLayout,
 * three RecyclerViews, two TextViews and a plain View. Both inflate overloads create the root from
 * that layout and pass it to bind, which checks eight IDs in a fixed order and builds the object
 * only when every one resolves. The first absent ID ends the checks and becomes the
 * NullPointerException message, so one run reports at most one missing view.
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
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityMyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyPucrchasedLastListen;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvPurchasedVipLearing;

  @NonNull
  public final RecyclerView rlvPurchasedVipMonths;

  @NonNull
  public final RecyclerView rlvPurchasedsVipWeeks;

  @NonNull
  public final TextView tvPurchasedVipDes;

  @NonNull
  public final TextView tvPurchasedVipName;

  /**
   * Typed as a plain View, so a view of any class with ID v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes eight views plus the root, in the same order bind finds them; instances come only from
   * bind.
   */
  private ActivityMyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyPucrchasedLastListen, @NonNull RefreshLayout refresh,
      @NonNull RecyclerView rlvPurchasedVipLearing, @NonNull RecyclerView rlvPurchasedVipMonths,
      @NonNull RecyclerView rlvPurchasedsVipWeeks, @NonNull TextView tvPurchasedVipDes,
      @NonNull TextView tvPurchasedVipName, @NonNull View vLine) {
    this.rootView = rootView;
    this.llyPucrchasedLastListen = llyPucrchasedLastListen;
    this.refresh = refresh;
    this.rlvPurchasedVipLearing = rlvPurchasedVipLearing;
    this.rlvPurchasedVipMonths = rlvPurchasedVipMonths;
    this.rlvPurchasedsVipWeeks = rlvPurchasedsVipWeeks;
    this.tvPurchasedVipDes = tvPurchasedVipDes;
    this.tvPurchasedVipName = tvPurchasedVipName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if non-null, is used only for the root's
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; for example, if refresh and v_line are both missing, the break
    // happens at refresh and the message names it, leaving v_line unchecked.
    missingId: {
      id = R.id.lly_pucrchased_last_listen;
      LinearLayout llyPucrchasedLastListen = rootView.findViewById(id);
      if (llyPucrchasedLastListen == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlv_purchased_vip_learing;
      RecyclerView rlvPurchasedVipLearing = rootView.findViewById(id);
      if (rlvPurchasedVipLearing == null) {
        break missingId;
      }

      id = R.id.rlv_purchased_vip_months;
      RecyclerView rlvPurchasedVipMonths = rootView.findViewById(id);
      if (rlvPurchasedVipMonths == null) {
        break missingId;
      }

      id = R.id.rlv_purchaseds_vip_weeks;
      RecyclerView rlvPurchasedsVipWeeks = rootView.findViewById(id);
      if (rlvPurchasedsVipWeeks == null) {
        break missingId;
      }

      id = R.id.tv_purchased_vip_des;
      TextView tvPurchasedVipDes = rootView.findViewById(id);
      if (tvPurchasedVipDes == null) {
        break missingId;
      }

      id = R.id.tv_purchased_vip_name;
      TextView tvPurchasedVipName = rootView.findViewById(id);
      if (tvPurchasedVipName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ActivityMyPlanBinding((LinearLayout) rootView, llyPucrchasedLastListen, refresh,
          rlvPurchasedVipLearing, rlvPurchasedVipMonths, rlvPurchasedsVipWeeks, tvPurchasedVipDes,
          tvPurchasedVipName, vLine);
    }
    // id still holds the ID that failed, so the name points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
