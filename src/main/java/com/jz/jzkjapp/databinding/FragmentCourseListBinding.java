/*
 * Binds the fragment_course_list layout, exposing a RefreshLayout, a RecyclerView and a
 * TagListView from inside a LinearLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the three children in order and builds the binding only when
 * none is missing; otherwise it throws, naming the first absent id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.TagListView;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvCourseList;

  @NonNull
  public final TagListView rlvCourseListTags;

  private FragmentCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refresh, @NonNull RecyclerView rlvCourseList,
      @NonNull TagListView rlvCourseListTags) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rlvCourseList = rlvCourseList;
    this.rlvCourseListTags = rlvCourseListTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent.
    // Attachment happens only through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Checked first, so a root lacking both refresh and rlv_course_list reports refresh.
      id = R.id.refresh;
      RefreshLayout refresh = (RefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlv_course_list;
      RecyclerView rlvCourseList = (RecyclerView) rootView.findViewById(id);
      if (rlvCourseList == null) {
        break missingId;
      }

      id = R.id.rlv_course_list_tags;
      TagListView rlvCourseListTags = (TagListView) rootView.findViewById(id);
      if (rlvCourseListTags == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException even after all three children are found.
      return new FragmentCourseListBinding((LinearLayout) rootView, refresh, rlvCourseList,
          rlvCourseListTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
