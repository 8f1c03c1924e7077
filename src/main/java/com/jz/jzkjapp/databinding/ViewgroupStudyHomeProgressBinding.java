/*
 * Binds a layout rooted at a RadiusCardView that holds a ShapeTextView, a LinearLayout, a
 * ProgressBar and a TextView, all required. Both inflate overloads end in bind. bind finds the
 * four children by ID under the root and throws with the missing ID's resource name if any lookup
 * returns null. Otherwise it casts the root and stores all five views in final fields for the
 * binding's lifetime.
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
import com.jz.jzkjapp.widget.view.RadiusCardView;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ViewgroupStudyHomeProgressBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final ShapeTextView btnStudyHomeProgress;

  @NonNull
  public final LinearLayout btnStudyHomeProgressRefresh;

  @NonNull
  public final ProgressBar pbStudyHomeProgress;

  @NonNull
  public final TextView tvStudyHomeProgressTitle;

  private ViewgroupStudyHomeProgressBinding(@NonNull RadiusCardView rootView,
      @NonNull ShapeTextView btnStudyHomeProgress,
      @NonNull LinearLayout btnStudyHomeProgressRefresh, @NonNull ProgressBar pbStudyHomeProgress,
      @NonNull TextView tvStudyHomeProgressTitle) {
    this.rootView = rootView;
    this.btnStudyHomeProgress = btnStudyHomeProgress;
    this.btnStudyHomeProgressRefresh = btnStudyHomeProgressRefresh;
    this.pbStudyHomeProgress = pbStudyHomeProgress;
    this.tvStudyHomeProgressTitle = tvStudyHomeProgressTitle;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupStudyHomeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and has no parent layout parameters until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupStudyHomeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_study_home_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupStudyHomeProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Example: if btn_study_home_progress_refresh is absent, the first lookup succeeds and the
      // second breaks with id set to that ID. The message then ends with its full resource name,
      // in the form package:id/btn_study_home_progress_refresh.
      id = R.id.btn_study_home_progress;
      ShapeTextView btnStudyHomeProgress = rootView.findViewById(id);
      if (btnStudyHomeProgress == null) {
        break missingId;
      }

      id = R.id.btn_study_home_progress_refresh;
      LinearLayout btnStudyHomeProgressRefresh = rootView.findViewById(id);
      if (btnStudyHomeProgressRefresh == null) {
        break missingId;
      }

      id = R.id.pb_study_home_progress;
      ProgressBar pbStudyHomeProgress = rootView.findViewById(id);
      if (pbStudyHomeProgress == null) {
        break missingId;
      }

      id = R.id.tv_study_home_progress_title;
      TextView tvStudyHomeProgressTitle = rootView.findViewById(id);
      if (tvStudyHomeProgressTitle == null) {
        break missingId;
      }

      // The root of the bound hierarchy must be a RadiusCardView, or this cast throws
      // ClassCastException.
      return new ViewgroupStudyHomeProgressBinding((RadiusCardView) rootView,
          btnStudyHomeProgress, btnStudyHomeProgressRefresh, pbStudyHomeProgress,
          tvStudyHomeProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
