/*
 * Binds the layout dialog_coupon, exposing a CouponListView, a back image, several LinearLayout
 * sections, a RecyclerView and three labels. Both inflate methods end in bind, which resolves
 * children in a fixed order and throws, naming the first required one missing. Unlike the other
 * fields, llDialogCoupon may be null because bind stores whatever its lookup returns.
 * llDialogCouponRoot is not looked up at all; it is the root itself.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CouponListView;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CouponListView clvDialogCoupon;

  @NonNull
  public final ImageView ivDialogCouponBack;

  /**
   * bind never checks this lookup, so code reading this field must handle null.
   */
  @Nullable
  public final RelativeLayout llDialogCoupon;

  @NonNull
  public final LinearLayout llDialogCouponExchangeRoot;

  /**
   * Always the same object as the root returned by getRoot, since bind reuses the root view for
   * it.
   */
  @NonNull
  public final LinearLayout llDialogCouponRoot;

  @NonNull
  public final LinearLayout llDialogCouponTitleRoot;

  @NonNull
  public final RecyclerView rlvDialogCouponExchange;

  @NonNull
  public final TextView tvDialogCouponExchangeTips;

  @NonNull
  public final TextView tvDialogCouponMore;

  @NonNull
  public final TextView tvDialogCouponTips;

  private DialogCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CouponListView clvDialogCoupon, @NonNull ImageView ivDialogCouponBack,
      @Nullable RelativeLayout llDialogCoupon, @NonNull LinearLayout llDialogCouponExchangeRoot,
      @NonNull LinearLayout llDialogCouponRoot, @NonNull LinearLayout llDialogCouponTitleRoot,
      @NonNull RecyclerView rlvDialogCouponExchange, @NonNull TextView tvDialogCouponExchangeTips,
      @NonNull TextView tvDialogCouponMore, @NonNull TextView tvDialogCouponTips) {
    this.rootView = rootView;
    this.clvDialogCoupon = clvDialogCoupon;
    this.ivDialogCouponBack = ivDialogCouponBack;
    this.llDialogCoupon = llDialogCoupon;
    this.llDialogCouponExchangeRoot = llDialogCouponExchangeRoot;
    this.llDialogCouponRoot = llDialogCouponRoot;
    this.llDialogCouponTitleRoot = llDialogCouponTitleRoot;
    this.rlvDialogCouponExchange = rlvDialogCouponExchange;
    this.tvDialogCouponExchangeTips = tvDialogCouponExchangeTips;
    this.tvDialogCouponMore = tvDialogCouponMore;
    this.tvDialogCouponTips = tvDialogCouponTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward keeps bind working on the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clv_dialog_coupon;
      // The assignment throws ClassCastException if the view under this id is not a
      // CouponListView.
      CouponListView clvDialogCoupon = rootView.findViewById(id);
      if (clvDialogCoupon == null) {
        break missingId;
      }

      id = R.id.iv_dialog_coupon_back;
      ImageView ivDialogCouponBack = rootView.findViewById(id);
      if (ivDialogCouponBack == null) {
        break missingId;
      }

      // No break follows this lookup: a null result is passed straight to the constructor, and id
      // is simply overwritten by the next step.
      id = R.id.ll_dialog_coupon;
      RelativeLayout llDialogCoupon = rootView.findViewById(id);

      id = R.id.ll_dialog_coupon_exchange_root;
      LinearLayout llDialogCouponExchangeRoot = rootView.findViewById(id);
      if (llDialogCouponExchangeRoot == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for; this cast, and the one in the
      // constructor call, require the root to be a LinearLayout.
      LinearLayout llDialogCouponRoot = (LinearLayout) rootView;

      id = R.id.ll_dialog_coupon_title_root;
      LinearLayout llDialogCouponTitleRoot = rootView.findViewById(id);
      if (llDialogCouponTitleRoot == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_coupon_exchange;
      RecyclerView rlvDialogCouponExchange = rootView.findViewById(id);
      if (rlvDialogCouponExchange == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_exchange_tips;
      TextView tvDialogCouponExchangeTips = rootView.findViewById(id);
      if (tvDialogCouponExchangeTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_more;
      TextView tvDialogCouponMore = rootView.findViewById(id);
      if (tvDialogCouponMore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_tips;
      TextView tvDialogCouponTips = rootView.findViewById(id);
      if (tvDialogCouponTips == null) {
        break missingId;
      }

      // All required lookups have passed here; only llDialogCoupon can still be null.
      return new DialogCouponBinding((LinearLayout) rootView, clvDialogCoupon, ivDialogCouponBack,
          llDialogCoupon, llDialogCouponExchangeRoot, llDialogCouponRoot, llDialogCouponTitleRoot,
          rlvDialogCouponExchange, tvDialogCouponExchangeTips, tvDialogCouponMore,
          tvDialogCouponTips);
    }
    // Example: with both ll_dialog_coupon and tv_dialog_coupon_more missing, binding skips the
    // first, breaks at the second, and reports the resource name of tv_dialog_coupon_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
