/*
 * Binds the item_home_course layout, a CardView root holding a ConstraintLayout Group, four
 * ImageViews and five TextViews. Both inflate overloads create the tree and pass its root to bind.
 * bind looks up the ten children by ID in a fixed order and builds the binding only when all are
 * found. The first missing ID ends the lookups with a NullPointerException naming that resource,
 * and the root must be a CardView for the final cast to succeed.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemHomeCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, so those views are shown or hidden through it rather than one by one.
   */
  @NonNull
  public final Group groupItemHomeCourseVip;

  @NonNull
  public final ImageView ivItemHomeCourseEleven;

  @NonNull
  public final ImageView ivItemHomeCourseImage;

  @NonNull
  public final ImageView ivItemHomeCourseNew;

  @NonNull
  public final ImageView ivItemHomeCoursePurchased;

  @NonNull
  public final TextView tvItemHomeCourseOriginalPrice;

  @NonNull
  public final TextView tvItemHomeCoursePersonNumber;

  @NonNull
  public final TextView tvItemHomeCoursePrice;

  @NonNull
  public final TextView tvItemHomeCourseTitle;

  @NonNull
  public final TextView tvItemHomeCourseVipSale;

  private ItemHomeCourseBinding(@NonNull CardView rootView,
      @NonNull Group groupItemHomeCourseVip, @NonNull ImageView ivItemHomeCourseEleven,
      @NonNull ImageView ivItemHomeCourseImage, @NonNull ImageView ivItemHomeCourseNew,
      @NonNull ImageView ivItemHomeCoursePurchased, @NonNull TextView tvItemHomeCourseOriginalPrice,
      @NonNull TextView tvItemHomeCoursePersonNumber, @NonNull TextView tvItemHomeCoursePrice,
      @NonNull TextView tvItemHomeCourseTitle, @NonNull TextView tvItemHomeCourseVipSale) {
    this.rootView = rootView;
    this.groupItemHomeCourseVip = groupItemHomeCourseVip;
    this.ivItemHomeCourseEleven = ivItemHomeCourseEleven;
    this.ivItemHomeCourseImage = ivItemHomeCourseImage;
    this.ivItemHomeCourseNew = ivItemHomeCourseNew;
    this.ivItemHomeCoursePurchased = ivItemHomeCoursePurchased;
    this.tvItemHomeCourseOriginalPrice = tvItemHomeCourseOriginalPrice;
    this.tvItemHomeCoursePersonNumber = tvItemHomeCoursePersonNumber;
    this.tvItemHomeCoursePrice = tvItemHomeCoursePrice;
    this.tvItemHomeCourseTitle = tvItemHomeCourseTitle;
    this.tvItemHomeCourseVipSale = tvItemHomeCourseVipSale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root whose layout_ attributes
    // have no parent to build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters, but attachToRoot is false, so the inflater
    // returns the CardView root itself; with true it would return parent, and the cast in bind
    // would fail.
    View root = inflater.inflate(R.layout.item_home_course, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the failed ID; the constructor is
    // reached only when all ten lookups succeed.
    missingId: {
      id = R.id.group_item_home_course_vip;
      Group groupItemHomeCourseVip = rootView.findViewById(id);
      if (groupItemHomeCourseVip == null) {
        break missingId;
      }

      id = R.id.iv_item_home_course_eleven;
      ImageView ivItemHomeCourseEleven = rootView.findViewById(id);
      if (ivItemHomeCourseEleven == null) {
        break missingId;
      }

      id = R.id.iv_item_home_course_image;
      ImageView ivItemHomeCourseImage = rootView.findViewById(id);
      if (ivItemHomeCourseImage == null) {
        break missingId;
      }

      id = R.id.iv_item_home_course_new;
      ImageView ivItemHomeCourseNew = rootView.findViewById(id);
      if (ivItemHomeCourseNew == null) {
        break missingId;
      }

      id = R.id.iv_item_home_course_purchased;
      ImageView ivItemHomeCoursePurchased = rootView.findViewById(id);
      if (ivItemHomeCoursePurchased == null) {
        break missingId;
      }

      id = R.id.tv_item_home_course_original_price;
      TextView tvItemHomeCourseOriginalPrice = rootView.findViewById(id);
      if (tvItemHomeCourseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_home_course_person_number;
      TextView tvItemHomeCoursePersonNumber = rootView.findViewById(id);
      if (tvItemHomeCoursePersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_home_course_price;
      TextView tvItemHomeCoursePrice = rootView.findViewById(id);
      if (tvItemHomeCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_home_course_title;
      TextView tvItemHomeCourseTitle = rootView.findViewById(id);
      if (tvItemHomeCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_home_course_vip_sale;
      TextView tvItemHomeCourseVipSale = rootView.findViewById(id);
      if (tvItemHomeCourseVipSale == null) {
        break missingId;
      }

      return new ItemHomeCourseBinding((CardView) rootView, groupItemHomeCourseVip,
          ivItemHomeCourseEleven, ivItemHomeCourseImage, ivItemHomeCourseNew,
          ivItemHomeCoursePurchased, tvItemHomeCourseOriginalPrice, tvItemHomeCoursePersonNumber,
          tvItemHomeCoursePrice, tvItemHomeCourseTitle, tvItemHomeCourseVipSale);
    }
    // Resolves the numeric ID held in id to its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
