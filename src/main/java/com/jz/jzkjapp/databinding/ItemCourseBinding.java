/*
 * Binds the item_course layout, a ConstraintLayout root with ten views, among them a CardView,
 * three ImageViews and six TextViews, to public final fields. Both inflate overloads produce the
 * root and call bind. bind checks each view in declaration order, throwing a NullPointerException
 * for the first id it cannot find. All fields are set once in the private constructor and never
 * change.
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

public final class ItemCourseBinding implements ViewBinding {
  /**
   * The item root that getRoot returns; declared as ConstraintLayout so callers get that type
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CardView cvItemCourse;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView enterTv;

  @NonNull
  public final ImageView ivItemCourseEleven;

  @NonNull
  public final ImageView ivItemCourseVipLabel;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind after every lookup succeeded, so no argument arrives null.
   */
  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyTv,
      @NonNull ImageView coverIv, @NonNull CardView cvItemCourse, @NonNull TextView desTv,
      @NonNull TextView enterTv, @NonNull ImageView ivItemCourseEleven,
      @NonNull ImageView ivItemCourseVipLabel, @NonNull TextView originalPriceTv,
      @NonNull TextView priceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.coverIv = coverIv;
    this.cvItemCourse = cvItemCourse;
    this.desTv = desTv;
    this.enterTv = enterTv;
    this.ivItemCourseEleven = ivItemCourseEleven;
    this.ivItemCourseVipLabel = ivItemCourseVipLabel;
    this.originalPriceTv = originalPriceTv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the item view itself with parent-typed
    // LayoutParams, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each findViewById so that breaking out of this block leaves the
    // failing id for the message. Lookups search rootView and its descendants.
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cv_item_course;
      CardView cvItemCourse = rootView.findViewById(id);
      if (cvItemCourse == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.enter_tv;
      TextView enterTv = rootView.findViewById(id);
      if (enterTv == null) {
        break missingId;
      }

      id = R.id.iv_item_course_eleven;
      ImageView ivItemCourseEleven = rootView.findViewById(id);
      if (ivItemCourseEleven == null) {
        break missingId;
      }

      id = R.id.iv_item_course_vip_label;
      ImageView ivItemCourseVipLabel = rootView.findViewById(id);
      if (ivItemCourseVipLabel == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      TextView originalPriceTv = rootView.findViewById(id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a root of any other type throws ClassCastException
      // here, after every child lookup has passed.
      return new ItemCourseBinding((ConstraintLayout) rootView, buyTv, coverIv, cvItemCourse,
          desTv, enterTv, ivItemCourseEleven, ivItemCourseVipLabel, originalPriceTv, priceTv,
          titleTv);
    }
    // Converts the id to its package:id/entry name for the message; for a missing price_tv the
    // text ends with id/price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
