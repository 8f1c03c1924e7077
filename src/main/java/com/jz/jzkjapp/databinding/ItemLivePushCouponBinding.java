/*
 * Gives typed access to the views of a live push coupon item: a header and body RelativeLayout and
 * seven text views. bind looks up nine children by id in a fixed order and throws for the first
 * one not found. The root LinearLayout is not looked up. It is cast and stored both as rootView
 * and as the public llyItemRoot. Each inflate method inflates the layout and then calls bind. Once
 * built, the binding only holds the references and getRoot returns the root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * 直播推送优惠券子项的布局
 *
 */
public final class ItemLivePushCouponBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another top element type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llyItemBody;

  /**
   * This is the same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout llyItemRoot;

  @NonNull
  public final RelativeLayout rlyItemHeader;

  @NonNull
  public final TextView tvItemDeadline;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemDetail;

  @NonNull
  public final TextView tvItemLivePushCoupon;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSale;

  @NonNull
  public final TextView tvItemTitle;

  private ItemLivePushCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llyItemBody, @NonNull LinearLayout llyItemRoot,
      @NonNull RelativeLayout rlyItemHeader, @NonNull TextView tvItemDeadline,
      @NonNull TextView tvItemDes, @NonNull TextView tvItemDetail,
      @NonNull TextView tvItemLivePushCoupon, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemSale, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.llyItemBody = llyItemBody;
    this.llyItemRoot = llyItemRoot;
    this.rlyItemHeader = rlyItemHeader;
    this.tvItemDeadline = tvItemDeadline;
    this.tvItemDes = tvItemDes;
    this.tvItemDetail = tvItemDetail;
    this.tvItemLivePushCoupon = tvItemLivePushCoupon;
    this.tvItemPrice = tvItemPrice;
    this.tvItemSale = tvItemSale;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePushCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePushCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it provide layout parameters without attaching the view. When
    // attachToParent is true, the view is added afterwards, so the parent must not be null then.
    View root = inflater.inflate(R.layout.item_live_push_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePushCouponBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so after a break id names the first missing view in the
    // order listed.
    missingId: {
      id = R.id.lly_item_body;
      RelativeLayout llyItemBody = rootView.findViewById(id);
      if (llyItemBody == null) {
        break missingId;
      }

      // The root is reused here instead of being searched, so this field cannot be missing. id
      // keeps the body's id, and a wrong root type gives ClassCastException rather than the
      // missing-view exception.
      LinearLayout llyItemRoot = (LinearLayout) rootView;

      id = R.id.rly_item_header;
      RelativeLayout rlyItemHeader = rootView.findViewById(id);
      if (rlyItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_deadline;
      TextView tvItemDeadline = rootView.findViewById(id);
      if (tvItemDeadline == null) {
        break missingId;
      }

      id = R.id.tv_item_des;
      TextView tvItemDes = rootView.findViewById(id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.tv_item_detail;
      TextView tvItemDetail = rootView.findViewById(id);
      if (tvItemDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_live_push_coupon;
      TextView tvItemLivePushCoupon = rootView.findViewById(id);
      if (tvItemLivePushCoupon == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_sale;
      TextView tvItemSale = rootView.findViewById(id);
      if (tvItemSale == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // rootView and llyItemRoot are passed as the same view, so both fields refer to one object.
      return new ItemLivePushCouponBinding((LinearLayout) rootView, llyItemBody, llyItemRoot,
          rlyItemHeader, tvItemDeadline, tvItemDes, tvItemDetail, tvItemLivePushCoupon, tvItemPrice,
          tvItemSale, tvItemTitle);
    }
    // The resource name of the failing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
