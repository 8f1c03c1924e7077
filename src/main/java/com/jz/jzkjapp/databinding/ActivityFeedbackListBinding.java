/*
 * Binds the feedback list layout, which holds a RecyclerView and one TextView under a LinearLayout
 * root. bind looks both up by ID, the list first, and throws naming the first one missing; inflate
 * is a thin wrapper that inflates the layout and calls bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvFeedbackList;

  @NonNull
  public final TextView tvFeedbackListKf;

  private ActivityFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvFeedbackList, @NonNull TextView tvFeedbackListKf) {
    this.rootView = rootView;
    this.rlvFeedbackList = rlvFeedbackList;
    this.tvFeedbackListKf = tvFeedbackListKf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // If rlv_feedback_list is missing, the block exits before tv_feedback_list_kf is looked up, so
    // only the first absent ID is reported.
    missingId: {
      id = R.id.rlv_feedback_list;
      RecyclerView rlvFeedbackList = rootView.findViewById(id);
      if (rlvFeedbackList == null) {
        break missingId;
      }

      id = R.id.tv_feedback_list_kf;
      TextView tvFeedbackListKf = rootView.findViewById(id);
      if (tvFeedbackListKf == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFeedbackListBinding((LinearLayout) rootView, rlvFeedbackList,
          tvFeedbackListKf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
