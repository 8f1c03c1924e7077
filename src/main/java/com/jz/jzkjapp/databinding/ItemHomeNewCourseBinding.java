/*
 * Gives typed access to the views of the item_home_new_course layout, whose root is a CardView
 * holding a cover image and four text views. inflate builds the layout and hands its root to bind.
 * bind checks each required child by id in a fixed order and stops at the first absent one,
 * turning its id into a readable name for the exception. When all five are present, it stores
 * them, together with the root, in final fields that getRoot and callers read directly.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemHomeNewCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemHomeNewCourseCover;

  @NonNull
  public final TextView tvItemHomeNewCourseLabel;

  @NonNull
  public final TextView tvItemHomeNewCoursePrice;

  @NonNull
  public final TextView tvItemHomeNewCourseTeacher;

  @NonNull
  public final TextView tvItemHomeNewCourseTitle;

  private ItemHomeNewCourseBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemHomeNewCourseCover, @NonNull TextView tvItemHomeNewCourseLabel,
      @NonNull TextView tvItemHomeNewCoursePrice, @NonNull TextView tvItemHomeNewCourseTeacher,
      @NonNull TextView tvItemHomeNewCourseTitle) {
    this.rootView = rootView;
    this.ivItemHomeNewCourseCover = ivItemHomeNewCourseCover;
    this.tvItemHomeNewCourseLabel = tvItemHomeNewCourseLabel;
    this.tvItemHomeNewCoursePrice = tvItemHomeNewCoursePrice;
    this.tvItemHomeNewCourseTeacher = tvItemHomeNewCourseTeacher;
    this.tvItemHomeNewCourseTitle = tvItemHomeNewCourseTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the XML root's layout parameters are dropped
    // because there is no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout parameters during inflation; adding to
    // it happens separately in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_new_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to a binding goes through bind, so a layout edited to drop one of these ids fails
    // here at runtime and not later at first use.
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The lookups run from cover to title; if the price and teacher views are both missing, the
      // exception names the price view because it is checked first.
      id = R.id.iv_item_home_new_course_cover;
      ImageView ivItemHomeNewCourseCover = rootView.findViewById(id);
      if (ivItemHomeNewCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_course_label;
      TextView tvItemHomeNewCourseLabel = rootView.findViewById(id);
      if (tvItemHomeNewCourseLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_course_price;
      TextView tvItemHomeNewCoursePrice = rootView.findViewById(id);
      if (tvItemHomeNewCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_course_teacher;
      TextView tvItemHomeNewCourseTeacher = rootView.findViewById(id);
      if (tvItemHomeNewCourseTeacher == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_course_title;
      TextView tvItemHomeNewCourseTitle = rootView.findViewById(id);
      if (tvItemHomeNewCourseTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so no field of the new binding is ever
      // null.
      return new ItemHomeNewCourseBinding((CardView) rootView, ivItemHomeNewCourseCover,
          tvItemHomeNewCourseLabel, tvItemHomeNewCoursePrice, tvItemHomeNewCourseTeacher,
          tvItemHomeNewCourseTitle);
    }
    // Resolves the id saved before the break into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
