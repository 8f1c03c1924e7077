/*
 * Gives typed access to the root LinearLayout and the single CommonTabViewpager of the
 * activity_study_data layout. inflate builds the view tree and hands it to bind, which checks that
 * the child exists before the private constructor runs.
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
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityStudyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager ctvStudyData;

  private ActivityStudyDataBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager ctvStudyData) {
    this.rootView = rootView;
    this.ctvStudyData = ctvStudyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ctv_study_data;
      // findViewById searches rootView and all its descendants. If the view with this id has
      // another type, the cast throws ClassCastException before the null check is reached.
      CommonTabViewpager ctvStudyData = (CommonTabViewpager) rootView.findViewById(id);
      if (ctvStudyData == null) {
        break missingId;
      }

      return new ActivityStudyDataBinding((LinearLayout) rootView, ctvStudyData);
    }
    // Only the break above leads here, so id still holds R.id.ctv_study_data; getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
