/*
 * Gives typed access to the views of the fragment_courses_catalog layout: a NestedScrollView root
 * and seven required child views. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by id in a fixed order and calls the private constructor only when all seven were found.
 * The resulting object holds the root and the seven view references and keeps no other state.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentCoursesCatalogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCoursesCatalogTodayRoot;

  @NonNull
  public final CardView cvCoursesCatalogTodayRoot;

  @NonNull
  public final RecyclerView rlvCoursesCatalog;

  @NonNull
  public final TextView tvCoursesCatalogTodayBtn;

  @NonNull
  public final TextView tvCoursesCatalogTodayDesc;

  @NonNull
  public final TextView tvCoursesCatalogTodaySubtitle;

  @NonNull
  public final TextView tvCoursesCatalogTodayTitle;

  /**
   * Only bind calls this constructor, so every field is set from a lookup that has already passed
   * its null check.
   */
  private FragmentCoursesCatalogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCoursesCatalogTodayRoot,
      @NonNull CardView cvCoursesCatalogTodayRoot, @NonNull RecyclerView rlvCoursesCatalog,
      @NonNull TextView tvCoursesCatalogTodayBtn, @NonNull TextView tvCoursesCatalogTodayDesc,
      @NonNull TextView tvCoursesCatalogTodaySubtitle,
      @NonNull TextView tvCoursesCatalogTodayTitle) {
    this.rootView = rootView;
    this.clCoursesCatalogTodayRoot = clCoursesCatalogTodayRoot;
    this.cvCoursesCatalogTodayRoot = cvCoursesCatalogTodayRoot;
    this.rlvCoursesCatalog = rlvCoursesCatalog;
    this.tvCoursesCatalogTodayBtn = tvCoursesCatalogTodayBtn;
    this.tvCoursesCatalogTodayDesc = tvCoursesCatalogTodayDesc;
    this.tvCoursesCatalogTodaySubtitle = tvCoursesCatalogTodaySubtitle;
    this.tvCoursesCatalogTodayTitle = tvCoursesCatalogTodayTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view object that bind received, typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentCoursesCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params from it, and always passes false
    // for attaching: with true, inflate would return parent instead of the layout root, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_courses_catalog, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesCatalogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Views are looked up in this order, so if several are missing only the first in this order
      // is named. findViewById searches rootView and its descendants and returns the first match,
      // so if an id appears twice, whichever view is found first is bound.
      id = R.id.cl_courses_catalog_today_root;
      ConstraintLayout clCoursesCatalogTodayRoot = rootView.findViewById(id);
      if (clCoursesCatalogTodayRoot == null) {
        break missingId;
      }

      id = R.id.cv_courses_catalog_today_root;
      CardView cvCoursesCatalogTodayRoot = rootView.findViewById(id);
      if (cvCoursesCatalogTodayRoot == null) {
        break missingId;
      }

      id = R.id.rlv_courses_catalog;
      RecyclerView rlvCoursesCatalog = rootView.findViewById(id);
      if (rlvCoursesCatalog == null) {
        break missingId;
      }

      id = R.id.tv_courses_catalog_today_btn;
      TextView tvCoursesCatalogTodayBtn = rootView.findViewById(id);
      if (tvCoursesCatalogTodayBtn == null) {
        break missingId;
      }

      id = R.id.tv_courses_catalog_today_desc;
      TextView tvCoursesCatalogTodayDesc = rootView.findViewById(id);
      if (tvCoursesCatalogTodayDesc == null) {
        break missingId;
      }

      id = R.id.tv_courses_catalog_today_subtitle;
      TextView tvCoursesCatalogTodaySubtitle = rootView.findViewById(id);
      if (tvCoursesCatalogTodaySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_courses_catalog_today_title;
      TextView tvCoursesCatalogTodayTitle = rootView.findViewById(id);
      if (tvCoursesCatalogTodayTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; any other root type
      // throws a ClassCastException here, even when every child was found.
      return new FragmentCoursesCatalogBinding((NestedScrollView) rootView,
          clCoursesCatalogTodayRoot, cvCoursesCatalogTodayRoot, rlvCoursesCatalog,
          tvCoursesCatalogTodayBtn, tvCoursesCatalogTodayDesc, tvCoursesCatalogTodaySubtitle,
          tvCoursesCatalogTodayTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view by resource name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
