/*
 * Binds the fragment_course_topic layout, whose FrameLayout root holds a second FrameLayout and a
 * LoadingLazyView. inflate inflates the layout and passes it to bind. bind looks up both children
 * and throws, naming the first absent id, if either is missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LoadingLazyView;

public final class FragmentCourseTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id inside the root and kept separate from rootView. Both are FrameLayouts, so this
   * field and the view returned by getRoot are easy to confuse.
   */
  @NonNull
  public final FrameLayout flCourseTopic;

  @NonNull
  public final LoadingLazyView loadingLazy;

  private FragmentCourseTopicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCourseTopic, @NonNull LoadingLazyView loadingLazy) {
    this.rootView = rootView;
    this.flCourseTopic = flCourseTopic;
    this.loadingLazy = loadingLazy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_topic, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.fl_course_topic;
      FrameLayout flCourseTopic = (FrameLayout) rootView.findViewById(id);
      if (flCourseTopic == null) {
        break missingId;
      }

      // Checked only after fl_course_topic is found, so a layout missing both views reports
      // fl_course_topic.
      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = (LoadingLazyView) rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      // Here the root is cast to FrameLayout rather than LinearLayout, so this layout's top
      // element must be a FrameLayout.
      return new FragmentCourseTopicBinding((FrameLayout) rootView, flCourseTopic, loadingLazy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
