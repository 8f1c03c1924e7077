/*
 * Wraps the item_prediction_course layout and holds its ConstraintLayout root and eight children:
 * a Group, a RecyclerView, a Space, three TextViews and two plain Views. The inflate overloads
 * inflate without attaching, add the view to a parent only on request, and then call bind. bind
 * runs the child lookups inside a labeled block: each miss records its ID and jumps out, so a
 * single shared throw at the end reports it, while a full match returns from inside the block.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemPredictionCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group is not drawn itself; it is stored like any other child view here.
   */
  @NonNull
  public final Group gPredictionCourseClassifyTitle;

  @NonNull
  public final RecyclerView rvPredictionCourse;

  @NonNull
  public final Space sPredictionCourseClassifyTitle;

  @NonNull
  public final TextView tvPredictionCourseClassifyTitle;

  @NonNull
  public final TextView tvPredictionCourseTitle;

  @NonNull
  public final TextView tvPredictionCourseTitle2;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup, as with
   * vPredictionCourseLine.
   */
  @NonNull
  public final View vPredictionCourseClassifyTitleLine;

  @NonNull
  public final View vPredictionCourseLine;

  private ItemPredictionCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gPredictionCourseClassifyTitle, @NonNull RecyclerView rvPredictionCourse,
      @NonNull Space sPredictionCourseClassifyTitle,
      @NonNull TextView tvPredictionCourseClassifyTitle, @NonNull TextView tvPredictionCourseTitle,
      @NonNull TextView tvPredictionCourseTitle2, @NonNull View vPredictionCourseClassifyTitleLine,
      @NonNull View vPredictionCourseLine) {
    this.rootView = rootView;
    this.gPredictionCourseClassifyTitle = gPredictionCourseClassifyTitle;
    this.rvPredictionCourse = rvPredictionCourse;
    this.sPredictionCourseClassifyTitle = sPredictionCourseClassifyTitle;
    this.tvPredictionCourseClassifyTitle = tvPredictionCourseClassifyTitle;
    this.tvPredictionCourseTitle = tvPredictionCourseTitle;
    this.tvPredictionCourseTitle2 = tvPredictionCourseTitle2;
    this.vPredictionCourseClassifyTitleLine = vPredictionCourseClassifyTitleLine;
    this.vPredictionCourseLine = vPredictionCourseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredictionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredictionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view stays detached until the step below.
    View root = inflater.inflate(R.layout.item_prediction_course, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredictionCourseBinding bind(@NonNull View rootView) {
    // id is assigned only on a miss, right before each break, so it is always set when control
    // reaches the throw after the block.
    int id;
    // The labeled block replaces eight copies of the throw: the return inside is the only normal
    // exit, and every break leads to the single throw after the block.
    missingId: {
      // Lookups run in field order and stop at the first miss. If the Group is present but
      // rv_prediction_course is absent, id becomes R.id.rv_prediction_course and the six later
      // lookups never run.
      Group gPredictionCourseClassifyTitle = rootView.findViewById(R.id.g_prediction_course_classify_title);
      if (gPredictionCourseClassifyTitle == null) {
        id = R.id.g_prediction_course_classify_title;
        break missingId;
      }

      RecyclerView rvPredictionCourse = rootView.findViewById(R.id.rv_prediction_course);
      if (rvPredictionCourse == null) {
        id = R.id.rv_prediction_course;
        break missingId;
      }

      Space sPredictionCourseClassifyTitle = rootView.findViewById(R.id.s_prediction_course_classify_title);
      if (sPredictionCourseClassifyTitle == null) {
        id = R.id.s_prediction_course_classify_title;
        break missingId;
      }

      TextView tvPredictionCourseClassifyTitle = rootView.findViewById(R.id.tv_prediction_course_classify_title);
      if (tvPredictionCourseClassifyTitle == null) {
        id = R.id.tv_prediction_course_classify_title;
        break missingId;
      }

      TextView tvPredictionCourseTitle = rootView.findViewById(R.id.tv_prediction_course_title);
      if (tvPredictionCourseTitle == null) {
        id = R.id.tv_prediction_course_title;
        break missingId;
      }

      TextView tvPredictionCourseTitle2 = rootView.findViewById(R.id.tv_prediction_course_title2);
      if (tvPredictionCourseTitle2 == null) {
        id = R.id.tv_prediction_course_title2;
        break missingId;
      }

      View vPredictionCourseClassifyTitleLine = rootView.findViewById(R.id.v_prediction_course_classify_title_line);
      if (vPredictionCourseClassifyTitleLine == null) {
        id = R.id.v_prediction_course_classify_title_line;
        break missingId;
      }

      View vPredictionCourseLine = rootView.findViewById(R.id.v_prediction_course_line);
      if (vPredictionCourseLine == null) {
        id = R.id.v_prediction_course_line;
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must also be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPredictionCourseBinding((ConstraintLayout) rootView,
          gPredictionCourseClassifyTitle, rvPredictionCourse, sPredictionCourseClassifyTitle,
          tvPredictionCourseClassifyTitle, tvPredictionCourseTitle, tvPredictionCourseTitle2,
          vPredictionCourseClassifyTitleLine, vPredictionCourseLine);
    }
    // Only a break out of the block reaches this line, and it turns the recorded ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
