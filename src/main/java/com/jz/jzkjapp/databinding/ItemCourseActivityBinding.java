/*
 * Binds the item_course_activity layout, a ConstraintLayout holding one image, three text views
 * and a CountdownTimeTextView, to typed fields. inflate builds the tree and defers to bind. bind
 * finds the five views in order and only then constructs the binding. Any missing id ends in a
 * NullPointerException that names it.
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
import com.jz.jzkjapp.widget.view.CountdownTimeTextView;

public final class ItemCourseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCourseActivity;

  @NonNull
  public final TextView tvItemCourseActivityBtn;

  @NonNull
  public final TextView tvItemCourseActivityLack;

  @NonNull
  public final TextView tvItemCourseActivityName;

  /**
   * Typed as the custom CountdownTimeTextView; if the layout puts a different class under this id,
   * the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final CountdownTimeTextView tvItemCourseActivityTime;

  private ItemCourseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCourseActivity, @NonNull TextView tvItemCourseActivityBtn,
      @NonNull TextView tvItemCourseActivityLack, @NonNull TextView tvItemCourseActivityName,
      @NonNull CountdownTimeTextView tvItemCourseActivityTime) {
    this.rootView = rootView;
    this.ivItemCourseActivity = ivItemCourseActivity;
    this.tvItemCourseActivityBtn = tvItemCourseActivityBtn;
    this.tvItemCourseActivityLack = tvItemCourseActivityLack;
    this.tvItemCourseActivityName = tvItemCourseActivityName;
    this.tvItemCourseActivityTime = tvItemCourseActivityTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attach stays false here, so the call returns the new
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_course_activity, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the constructor call and falls through to the throw below, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.iv_item_course_activity;
      ImageView ivItemCourseActivity = rootView.findViewById(id);
      if (ivItemCourseActivity == null) {
        break missingId;
      }

      id = R.id.tv_item_course_activity_btn;
      TextView tvItemCourseActivityBtn = rootView.findViewById(id);
      if (tvItemCourseActivityBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_course_activity_lack;
      TextView tvItemCourseActivityLack = rootView.findViewById(id);
      if (tvItemCourseActivityLack == null) {
        break missingId;
      }

      id = R.id.tv_item_course_activity_name;
      TextView tvItemCourseActivityName = rootView.findViewById(id);
      if (tvItemCourseActivityName == null) {
        break missingId;
      }

      id = R.id.tv_item_course_activity_time;
      CountdownTimeTextView tvItemCourseActivityTime = rootView.findViewById(id);
      if (tvItemCourseActivityTime == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException when handed a root
      // that is not a ConstraintLayout.
      return new ItemCourseActivityBinding((ConstraintLayout) rootView, ivItemCourseActivity,
          tvItemCourseActivityBtn, tvItemCourseActivityLack, tvItemCourseActivityName,
          tvItemCourseActivityTime);
    }
    // Example: if tv_item_course_activity_lack is absent, the image and button lookups pass, id is
    // left at the lack id, and the message names it, even if the time view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
