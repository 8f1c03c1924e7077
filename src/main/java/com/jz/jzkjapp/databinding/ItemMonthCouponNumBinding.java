/*
 * Binds the item_month_coupon_num layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id and either returns a fully populated instance or throws. The
 * instance holds the root plus five child views, each assigned once in the constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMonthCouponNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView useTv;

  @NonNull
  public final TextView yuanTv;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private ItemMonthCouponNumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView descTv, @NonNull TextView priceTv, @NonNull TextView useTv,
      @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.descTv = descTv;
    this.priceTv = priceTv;
    this.useTv = useTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthCouponNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Acts like the three-argument form with no parent and no attaching, so no parent supplies
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthCouponNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the inflater takes layout params from the parent but does not add
    // the view; the add happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_month_coupon_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthCouponNumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. If desc_tv is absent, id still
    // holds R.id.desc_tv, and price_tv, use_tv and yuan_tv are never looked up.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.use_tv;
      TextView useTv = rootView.findViewById(id);
      if (useTv == null) {
        break missingId;
      }

      id = R.id.yuan_tv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMonthCouponNumBinding((ConstraintLayout) rootView, bgIv, descTv, priceTv,
          useTv, yuanTv);
    }
    // Converts the int id into its full resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
