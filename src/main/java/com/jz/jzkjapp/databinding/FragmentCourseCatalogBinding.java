/*
 * Binds fragment_course_catalog, whose NestedScrollView root holds a CataLogTaskListView and a
 * count TextView. bind finds the two children by id in that order and throws a
 * NullPointerException with the name of the first missing id. Only after both are found does it
 * cast the root and build the binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CataLogTaskListView;

public final class FragmentCourseCatalogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CataLogTaskListView rlvCatalogCourse;

  @NonNull
  public final TextView tvCourseCatalogCount;

  private FragmentCourseCatalogBinding(@NonNull NestedScrollView rootView,
      @NonNull CataLogTaskListView rlvCatalogCourse, @NonNull TextView tvCourseCatalogCount) {
    this.rootView = rootView;
    this.rlvCatalogCourse = rlvCatalogCourse;
    this.tvCourseCatalogCount = tvCourseCatalogCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; addView below does it when attachToParent is
    // true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_catalog_course;
      CataLogTaskListView rlvCatalogCourse = rootView.findViewById(id);
      if (rlvCatalogCourse == null) {
        break missingId;
      }

      // Checked second: if both ids are absent, the message names rlv_catalog_course, not this
      // one.
      id = R.id.tv_course_catalog_count;
      TextView tvCourseCatalogCount = rootView.findViewById(id);
      if (tvCourseCatalogCount == null) {
        break missingId;
      }

      // The root's type is checked only at this cast, so a root that is not a NestedScrollView
      // throws ClassCastException after both children were found.
      return new FragmentCourseCatalogBinding((NestedScrollView) rootView, rlvCatalogCourse,
          tvCourseCatalogCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
