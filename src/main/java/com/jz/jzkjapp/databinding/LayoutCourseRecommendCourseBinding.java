/*
 * Binds a LinearLayout section made of a first-cover ImageView, a RecyclerView and a title
 * TextView, exposing each as a final field. inflate builds the section and delegates to bind,
 * which resolves the three children in that order and returns a binding only when all are present;
 * otherwise it throws, naming the first id not found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class LayoutCourseRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCourseRecommendCourseFirstCover;

  /**
   * Returned as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlvItemCourseRecommendCourse;

  @NonNull
  public final TextView tvItemCourseRecommendCourseTitle;

  private LayoutCourseRecommendCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCourseRecommendCourseFirstCover,
      @NonNull RecyclerView rlvItemCourseRecommendCourse,
      @NonNull TextView tvItemCourseRecommendCourseTitle) {
    this.rootView = rootView;
    this.ivItemCourseRecommendCourseFirstCover = ivItemCourseRecommendCourseFirstCover;
    this.rlvItemCourseRecommendCourse = rlvItemCourseRecommendCourse;
    this.tvItemCourseRecommendCourseTitle = tvItemCourseRecommendCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached and its root layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build fitting layout params while keeping
    // attachment under the flag below.
    View root = inflater.inflate(R.layout.layout_course_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseRecommendCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, with the cover and RecyclerView present but the title absent, two lookups pass,
    // id becomes tv_item_course_recommend_course_title, and the break sends that id to the error.
    missingId: {
      id = R.id.iv_item_course_recommend_course_first_cover;
      ImageView ivItemCourseRecommendCourseFirstCover = rootView.findViewById(id);
      if (ivItemCourseRecommendCourseFirstCover == null) {
        break missingId;
      }

      id = R.id.rlv_item_course_recommend_course;
      RecyclerView rlvItemCourseRecommendCourse = rootView.findViewById(id);
      if (rlvItemCourseRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tv_item_course_recommend_course_title;
      TextView tvItemCourseRecommendCourseTitle = rootView.findViewById(id);
      if (tvItemCourseRecommendCourseTitle == null) {
        break missingId;
      }

      // The cast waits until all three children are found; a root of another type throws
      // ClassCastException here.
      return new LayoutCourseRecommendCourseBinding((LinearLayout) rootView,
          ivItemCourseRecommendCourseFirstCover, rlvItemCourseRecommendCourse,
          tvItemCourseRecommendCourseTitle);
    }
    // Converts the failed id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
