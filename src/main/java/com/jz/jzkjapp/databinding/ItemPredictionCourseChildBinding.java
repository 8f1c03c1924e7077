/*
 * Holds direct references to the views of the prediction course child item layout, so callers can
 * set content without repeated lookups. Both inflate methods end in bind, and bind can also wrap a
 * root inflated elsewhere. bind resolves the required children by id in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. Otherwise it hands every
 * view to the private constructor. The root ConstraintLayout also fills the item container field,
 * so six references exist but only four are found by id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemPredictionCourseChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout clPredictionCourseChildItem;

  @NonNull
  public final ImageView ivPredictionCourseChildCover;

  @NonNull
  public final TextView tvPredictionCourseChildNotify;

  @NonNull
  public final TextView tvPredictionCourseChildTitle;

  @NonNull
  public final View vPredictionCourseChildLine;

  /**
   * Private, so bind is the only source of instances and every field is known to be non-null once
   * built.
   */
  private ItemPredictionCourseChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPredictionCourseChildItem,
      @NonNull ImageView ivPredictionCourseChildCover,
      @NonNull TextView tvPredictionCourseChildNotify,
      @NonNull TextView tvPredictionCourseChildTitle, @NonNull View vPredictionCourseChildLine) {
    this.rootView = rootView;
    this.clPredictionCourseChildItem = clPredictionCourseChildItem;
    this.ivPredictionCourseChildCover = ivPredictionCourseChildCover;
    this.tvPredictionCourseChildNotify = tvPredictionCourseChildNotify;
    this.tvPredictionCourseChildTitle = tvPredictionCourseChildTitle;
    this.vPredictionCourseChildLine = vPredictionCourseChildLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredictionCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredictionCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the inflated root rather than the parent, so bind
    // works on the layout's own root. The parent still supplies layout params, and a true
    // attachToParent is honored afterwards by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prediction_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredictionCourseChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clPredictionCourseChildItem = (ConstraintLayout) rootView;

      id = R.id.iv_prediction_course_child_cover;
      ImageView ivPredictionCourseChildCover = rootView.findViewById(id);
      if (ivPredictionCourseChildCover == null) {
        break missingId;
      }

      id = R.id.tv_prediction_course_child_notify;
      TextView tvPredictionCourseChildNotify = rootView.findViewById(id);
      if (tvPredictionCourseChildNotify == null) {
        break missingId;
      }

      id = R.id.tv_prediction_course_child_title;
      TextView tvPredictionCourseChildTitle = rootView.findViewById(id);
      if (tvPredictionCourseChildTitle == null) {
        break missingId;
      }

      id = R.id.v_prediction_course_child_line;
      View vPredictionCourseChildLine = rootView.findViewById(id);
      if (vPredictionCourseChildLine == null) {
        break missingId;
      }

      return new ItemPredictionCourseChildBinding((ConstraintLayout) rootView,
          clPredictionCourseChildItem, ivPredictionCourseChildCover, tvPredictionCourseChildNotify,
          tvPredictionCourseChildTitle, vPredictionCourseChildLine);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if the
    // notify view is absent, the title and line lookups never run and the message names the notify
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
