/*
 * Binds item_month_coupon_content_inner, a ConstraintLayout with a cover image, a CardView, free
 * and price texts, a course label image and a text view named titleIv. bind tries six IDs in a
 * fixed order and returns a binding only when each one resolves, so callers never see a partly
 * filled binding. The first miss throws a NullPointerException carrying that ID's resource name.
 * Fields are final and hold only references, so view state stays with the views themselves.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMonthCouponContentInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CardView cvItemCover;

  @NonNull
  public final TextView freeTv;

  @NonNull
  public final ImageView ivItemCourseVipLabel;

  @NonNull
  public final TextView priceTv;

  /**
   * Typed as TextView, so the view found at title_iv must be a TextView, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView titleIv;

  private ItemMonthCouponContentInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverIv, @NonNull CardView cvItemCover, @NonNull TextView freeTv,
      @NonNull ImageView ivItemCourseVipLabel, @NonNull TextView priceTv,
      @NonNull TextView titleIv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.cvItemCover = cvItemCover;
    this.freeTv = freeTv;
    this.ivItemCourseVipLabel = ivItemCourseVipLabel;
    this.priceTv = priceTv;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthCouponContentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthCouponContentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and the given parent lets the root take layout params
    // from parent; the flag check below does the adding.
    View root = inflater.inflate(R.layout.item_month_coupon_content_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthCouponContentInnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      // Like every lookup here, this searches from the root, so it finds the view wherever it sits
      // in the tree.
      id = R.id.cv_item_cover;
      CardView cvItemCover = rootView.findViewById(id);
      if (cvItemCover == null) {
        break missingId;
      }

      id = R.id.free_tv;
      TextView freeTv = rootView.findViewById(id);
      if (freeTv == null) {
        break missingId;
      }

      id = R.id.iv_item_course_vip_label;
      ImageView ivItemCourseVipLabel = rootView.findViewById(id);
      if (ivItemCourseVipLabel == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      TextView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      return new ItemMonthCouponContentInnerBinding((ConstraintLayout) rootView, coverIv,
          cvItemCover, freeTv, ivItemCourseVipLabel, priceTv, titleIv);
    }
    // For example, with cover_iv and cv_item_cover present but free_tv absent, id is free_tv when
    // the block exits, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
