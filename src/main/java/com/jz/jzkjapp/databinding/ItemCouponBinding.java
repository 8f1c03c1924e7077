/*
 * Wraps the item_coupon layout so callers reach its parts through typed final fields instead of
 * repeated lookups: eleven views found by id, plus the root itself. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required view in a fixed order and
 * calls the private constructor only once all are found, so a finished instance never holds a null
 * field. A missing view ends binding with a NullPointerException naming its id, and a root that is
 * not a LinearLayout fails at the cast.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * Set from the same object as llyItemRoot; getRoot returns it, so callers reach the whole item
   * through this one reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSelect;

  @NonNull
  public final ImageView ivItemUnuseType;

  @NonNull
  public final RelativeLayout llyItemBody;

  /**
   * Not found by id like the others: bind casts the root view itself, so this field and getRoot
   * always refer to the same LinearLayout.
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
  public final TextView tvItemGoto;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSale;

  @NonNull
  public final TextView tvItemTitle;

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemSelect,
      @NonNull ImageView ivItemUnuseType, @NonNull RelativeLayout llyItemBody,
      @NonNull LinearLayout llyItemRoot, @NonNull RelativeLayout rlyItemHeader,
      @NonNull TextView tvItemDeadline, @NonNull TextView tvItemDes, @NonNull TextView tvItemDetail,
      @NonNull TextView tvItemGoto, @NonNull TextView tvItemPrice, @NonNull TextView tvItemSale,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemSelect = ivItemSelect;
    this.ivItemUnuseType = ivItemUnuseType;
    this.llyItemBody = llyItemBody;
    this.llyItemRoot = llyItemRoot;
    this.rlyItemHeader = rlyItemHeader;
    this.tvItemDeadline = tvItemDeadline;
    this.tvItemDes = tvItemDes;
    this.tvItemDetail = tvItemDetail;
    this.tvItemGoto = tvItemGoto;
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
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create LayoutParams of the parent's type. Attach is
    // always false, so the returned view is the item root and not the parent; any attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, after a break, it still holds the id that failed.
    // Lookups run top to bottom, so when several views are missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.iv_item_select;
      ImageView ivItemSelect = rootView.findViewById(id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.iv_item_unuse_type;
      ImageView ivItemUnuseType = rootView.findViewById(id);
      if (ivItemUnuseType == null) {
        break missingId;
      }

      id = R.id.lly_item_body;
      RelativeLayout llyItemBody = rootView.findViewById(id);
      if (llyItemBody == null) {
        break missingId;
      }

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

      id = R.id.tv_item_goto;
      TextView tvItemGoto = rootView.findViewById(id);
      if (tvItemGoto == null) {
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

      return new ItemCouponBinding((LinearLayout) rootView, ivItemSelect, ivItemUnuseType,
          llyItemBody, llyItemRoot, rlyItemHeader, tvItemDeadline, tvItemDes, tvItemDetail,
          tvItemGoto, tvItemPrice, tvItemSale, tvItemTitle);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing
    // tv_item_price yields a message ending in id/tv_item_price rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
