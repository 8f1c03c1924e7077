/*
 * Binds the activity_prediction_course layout: a refresh container, a RecyclerView and a title bar
 * that has its own binding class. bind checks each ID in turn and throws on the first missing one.
 * The title bar is found as a plain View and then handed to ViewgroupImmersionTitleBinding.bind,
 * so the field holds that nested binding instead of the view itself.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityPredictionCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding object built from the ll_navbar view, not that view directly.
   */
  @NonNull
  public final ViewgroupImmersionTitleBinding llNavbar;

  @NonNull
  public final RefreshLayout refreshPredictionCourse;

  @NonNull
  public final RecyclerView rlvPredictionCourse;

  private ActivityPredictionCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupImmersionTitleBinding llNavbar,
      @NonNull RefreshLayout refreshPredictionCourse,
      @NonNull RecyclerView rlvPredictionCourse) {
    this.rootView = rootView;
    this.llNavbar = llNavbar;
    this.refreshPredictionCourse = refreshPredictionCourse;
    this.rlvPredictionCourse = rlvPredictionCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPredictionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, then binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPredictionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_prediction_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPredictionCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_navbar;
      // Typed as plain View because the nested binding, not this class, works with the view's
      // contents.
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      // Called only after the null check passes, and any exception thrown by the nested bind comes
      // out of this method unchanged, before the remaining two lookups run.
      ViewgroupImmersionTitleBinding binding_llNavbar = ViewgroupImmersionTitleBinding.bind(llNavbar);

      id = R.id.refresh_prediction_course;
      RefreshLayout refreshPredictionCourse = rootView.findViewById(id);
      if (refreshPredictionCourse == null) {
        break missingId;
      }

      id = R.id.rlv_prediction_course;
      RecyclerView rlvPredictionCourse = rootView.findViewById(id);
      if (rlvPredictionCourse == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ActivityPredictionCourseBinding((ConstraintLayout) rootView, binding_llNavbar,
          refreshPredictionCourse, rlvPredictionCourse);
    }
    // Names the failed ID through the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
