/*
 * Wraps the course list layout so callers reach its root LinearLayout and its single
 * CommonTabViewpager through final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind builds the binding only when the child
 * with ID vtvp_course_list is found, and otherwise throws a NullPointerException that names the
 * missing ID.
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

public final class ActivityCourseListMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager vtvpCourseList;

  private ActivityCourseListMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager vtvpCourseList) {
    this.rootView = rootView;
    this.vtvpCourseList = vtvpCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; the addView below does the attaching, which means attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vtvp_course_list;
      CommonTabViewpager vtvpCourseList = rootView.findViewById(id);
      if (vtvpCourseList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityCourseListMainBinding((LinearLayout) rootView, vtvpCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
