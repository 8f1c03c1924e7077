/*
 * Binds the item_course_editor_recommend layout to typed fields. The root is a
 * ShapeConstraintLayout holding a BookImageView cover and five TextViews. inflate creates the tree
 * and passes it to bind, which looks each view up by id in a fixed order. Only after all six are
 * found does it cast the root and build the instance. The first missing id is reported through a
 * NullPointerException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookImageView;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;

public final class ItemCourseEditorRecommendBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrower ShapeConstraintLayout type, a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Found with the generic findViewById, so the element under this id must be a BookImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BookImageView ivItemCourseEditorRecommendCover;

  @NonNull
  public final TextView tvItemCourseEditorRecommendDesc;

  @NonNull
  public final TextView tvItemCourseEditorRecommendEdit;

  @NonNull
  public final TextView tvItemCourseEditorRecommendPerson;

  @NonNull
  public final TextView tvItemCourseEditorRecommendTeacher;

  @NonNull
  public final TextView tvItemCourseEditorRecommendTitle;

  /**
   * Only bind calls this, and only with all seven views present.
   */
  private ItemCourseEditorRecommendBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull BookImageView ivItemCourseEditorRecommendCover,
      @NonNull TextView tvItemCourseEditorRecommendDesc,
      @NonNull TextView tvItemCourseEditorRecommendEdit,
      @NonNull TextView tvItemCourseEditorRecommendPerson,
      @NonNull TextView tvItemCourseEditorRecommendTeacher,
      @NonNull TextView tvItemCourseEditorRecommendTitle) {
    this.rootView = rootView;
    this.ivItemCourseEditorRecommendCover = ivItemCourseEditorRecommendCover;
    this.tvItemCourseEditorRecommendDesc = tvItemCourseEditorRecommendDesc;
    this.tvItemCourseEditorRecommendEdit = tvItemCourseEditorRecommendEdit;
    this.tvItemCourseEditorRecommendPerson = tvItemCourseEditorRecommendPerson;
    this.tvItemCourseEditorRecommendTeacher = tvItemCourseEditorRecommendTeacher;
    this.tvItemCourseEditorRecommendTitle = tvItemCourseEditorRecommendTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseEditorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the inflated root gets no parent LayoutParams until a container
    // is chosen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseEditorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its LayoutParams type while attach is false, so root is the new item view and
    // not the parent.
    View root = inflater.inflate(R.layout.item_course_editor_recommend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseEditorRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break exits with id holding the last id tried, which is the one whose lookup returned
    // null.
    missingId: {
      id = R.id.iv_item_course_editor_recommend_cover;
      BookImageView ivItemCourseEditorRecommendCover = rootView.findViewById(id);
      if (ivItemCourseEditorRecommendCover == null) {
        break missingId;
      }

      id = R.id.tv_item_course_editor_recommend_desc;
      TextView tvItemCourseEditorRecommendDesc = rootView.findViewById(id);
      if (tvItemCourseEditorRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_course_editor_recommend_edit;
      TextView tvItemCourseEditorRecommendEdit = rootView.findViewById(id);
      if (tvItemCourseEditorRecommendEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_course_editor_recommend_person;
      TextView tvItemCourseEditorRecommendPerson = rootView.findViewById(id);
      if (tvItemCourseEditorRecommendPerson == null) {
        break missingId;
      }

      id = R.id.tv_item_course_editor_recommend_teacher;
      TextView tvItemCourseEditorRecommendTeacher = rootView.findViewById(id);
      if (tvItemCourseEditorRecommendTeacher == null) {
        break missingId;
      }

      id = R.id.tv_item_course_editor_recommend_title;
      TextView tvItemCourseEditorRecommendTitle = rootView.findViewById(id);
      if (tvItemCourseEditorRecommendTitle == null) {
        break missingId;
      }

      // The root cast happens last; a root of the wrong type throws ClassCastException rather than
      // the missing-view exception.
      return new ItemCourseEditorRecommendBinding((ShapeConstraintLayout) rootView,
          ivItemCourseEditorRecommendCover, tvItemCourseEditorRecommendDesc,
          tvItemCourseEditorRecommendEdit, tvItemCourseEditorRecommendPerson,
          tvItemCourseEditorRecommendTeacher, tvItemCourseEditorRecommendTitle);
    }
    // Example: if tv_item_course_editor_recommend_edit is absent, the cover and desc lookups pass
    // and the message names the edit id, whatever follows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
