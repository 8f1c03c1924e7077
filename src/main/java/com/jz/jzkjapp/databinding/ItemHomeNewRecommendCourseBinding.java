/*
 * Gives typed access to the views of the item_home_new_recommend_course layout: one image view and
 * one title text view under a ConstraintLayout root. inflate builds the layout and hands its root
 * to bind. bind looks up the image first and the title second, and builds the binding only when
 * both are found. If either is missing, it throws and names that view's id.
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

public final class ItemHomeNewRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHomeNewRecommendCourse;

  @NonNull
  public final TextView tvItemHomeNewRecommendCourseTitle;

  private ItemHomeNewRecommendCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHomeNewRecommendCourse,
      @NonNull TextView tvItemHomeNewRecommendCourseTitle) {
    this.rootView = rootView;
    this.ivItemHomeNewRecommendCourse = ivItemHomeNewRecommendCourse;
    this.tvItemHomeNewRecommendCourseTitle = tvItemHomeNewRecommendCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are built for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts; adding it
    // to the parent is a separate step.
    View root = inflater.inflate(R.layout.item_home_new_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewRecommendCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The image is checked before the title, so a layout missing both reports the image id.
      id = R.id.iv_item_home_new_recommend_course;
      ImageView ivItemHomeNewRecommendCourse = rootView.findViewById(id);
      if (ivItemHomeNewRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_recommend_course_title;
      TextView tvItemHomeNewRecommendCourseTitle = rootView.findViewById(id);
      if (tvItemHomeNewRecommendCourseTitle == null) {
        break missingId;
      }

      // Only reached with both views present.
      return new ItemHomeNewRecommendCourseBinding((ConstraintLayout) rootView,
          ivItemHomeNewRecommendCourse, tvItemHomeNewRecommendCourseTitle);
    }
    // Turns the saved id into its resource name so the exception identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
