/*
 * Binds the activity_training_camp layout, rooted in a LinearLayout, to three typed view fields.
 * inflate builds the tree and passes its root to bind. bind looks up each id in turn and throws,
 * naming the first absent id, unless all three views are found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CourseTrainingLayout;
import com.jz.jzkjapp.widget.view.LearnCommentRv;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityTrainingCampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LearnCommentRv learnCommentRv;

  @NonNull
  public final CourseTrainingLayout trainingCampLayout;

  @NonNull
  public final RefreshLayout trainingCampRefreshLayout;

  private ActivityTrainingCampBinding(@NonNull LinearLayout rootView,
      @NonNull LearnCommentRv learnCommentRv,
      @NonNull CourseTrainingLayout trainingCampLayout,
      @NonNull RefreshLayout trainingCampRefreshLayout) {
    this.rootView = rootView;
    this.learnCommentRv = learnCommentRv;
    this.trainingCampLayout = trainingCampLayout;
    this.trainingCampRefreshLayout = trainingCampRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent can supply layout parameters; an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingCampBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The checks run in field order, so when several views are absent only the earliest one in
    // this list is reported.
    missingId: {
      id = R.id.learn_comment_rv;
      LearnCommentRv learnCommentRv = rootView.findViewById(id);
      if (learnCommentRv == null) {
        break missingId;
      }

      id = R.id.training_camp_layout;
      CourseTrainingLayout trainingCampLayout = rootView.findViewById(id);
      if (trainingCampLayout == null) {
        break missingId;
      }

      id = R.id.training_camp_refresh_layout;
      RefreshLayout trainingCampRefreshLayout = rootView.findViewById(id);
      if (trainingCampRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the three views are
      // passed in constructor order.
      return new ActivityTrainingCampBinding((LinearLayout) rootView, learnCommentRv,
          trainingCampLayout, trainingCampRefreshLayout);
    }
    // Only reached after a break, so id is the first of the three lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
