/*
 * Binds a layout with a LinearLayout root, a ProgressBar and a TextView. The inflate overloads
 * inflate the resource and pass its root to bind, which finds both children by ID and throws if
 * either is missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupStudyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbStudyProgress;

  @NonNull
  public final TextView tvStudyProgressTitle;

  private ViewgroupStudyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbStudyProgress, @NonNull TextView tvStudyProgressTitle) {
    this.rootView = rootView;
    this.pbStudyProgress = pbStudyProgress;
    this.tvStudyProgressTitle = tvStudyProgressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView does the attaching and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_study_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupStudyProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The progress bar is looked up first, so if both IDs are absent, the message names
      // pb_study_progress.
      id = R.id.pb_study_progress;
      ProgressBar pbStudyProgress = rootView.findViewById(id);
      if (pbStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_study_progress_title;
      TextView tvStudyProgressTitle = rootView.findViewById(id);
      if (tvStudyProgressTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new ViewgroupStudyProgressBinding((LinearLayout) rootView, pbStudyProgress,
          tvStudyProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
