/*
 * Gives typed access to the views of one timetable entry: a cover image, three text views and a
 * ShapeTextView button. bind checks the five children by id in a fixed order and reports the first
 * one that is missing. The root layout is not looked up. It is cast and stored twice, once as the
 * private rootView returned by getRoot and once as the public sclItemLiveProgramRoot. The inflate
 * methods only inflate the layout and delegate to bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

/**
 * 课程表的子项
 *
 */
public final class ItemLiveProgramBinding implements ViewBinding {
  /**
   * The root must be a ShapeConstraintLayout, because bind casts it to that type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnItemLiveProgram;

  @NonNull
  public final ImageView ivItemLiveProgramCover;

  /**
   * This holds the same object as rootView, exposed publicly under its own name while rootView
   * stays private.
   */
  @NonNull
  public final ShapeConstraintLayout sclItemLiveProgramRoot;

  @NonNull
  public final TextView tvItemLiveProgramTeacher;

  @NonNull
  public final TextView tvItemLiveProgramTime;

  @NonNull
  public final TextView tvItemLiveProgramTitle;

  private ItemLiveProgramBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnItemLiveProgram, @NonNull ImageView ivItemLiveProgramCover,
      @NonNull ShapeConstraintLayout sclItemLiveProgramRoot,
      @NonNull TextView tvItemLiveProgramTeacher, @NonNull TextView tvItemLiveProgramTime,
      @NonNull TextView tvItemLiveProgramTitle) {
    this.rootView = rootView;
    this.btnItemLiveProgram = btnItemLiveProgram;
    this.ivItemLiveProgramCover = ivItemLiveProgramCover;
    this.sclItemLiveProgramRoot = sclItemLiveProgramRoot;
    this.tvItemLiveProgramTeacher = tvItemLiveProgramTeacher;
    this.tvItemLiveProgramTime = tvItemLiveProgramTime;
    this.tvItemLiveProgramTitle = tvItemLiveProgramTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, the view is
    // added afterwards, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_live_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveProgramBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that after a break it still holds the id of the first
    // view not found.
    missingId: {
      id = R.id.btn_item_live_program;
      ShapeTextView btnItemLiveProgram = rootView.findViewById(id);
      if (btnItemLiveProgram == null) {
        break missingId;
      }

      id = R.id.iv_item_live_program_cover;
      ImageView ivItemLiveProgramCover = rootView.findViewById(id);
      if (ivItemLiveProgramCover == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no findViewById and no null check. id keeps
      // the cover's id from the step above. A wrong root type fails here with ClassCastException
      // instead of the missing-view exception.
      ShapeConstraintLayout sclItemLiveProgramRoot = (ShapeConstraintLayout) rootView;

      id = R.id.tv_item_live_program_teacher;
      TextView tvItemLiveProgramTeacher = rootView.findViewById(id);
      if (tvItemLiveProgramTeacher == null) {
        break missingId;
      }

      id = R.id.tv_item_live_program_time;
      TextView tvItemLiveProgramTime = rootView.findViewById(id);
      if (tvItemLiveProgramTime == null) {
        break missingId;
      }

      id = R.id.tv_item_live_program_title;
      TextView tvItemLiveProgramTitle = rootView.findViewById(id);
      if (tvItemLiveProgramTitle == null) {
        break missingId;
      }

      return new ItemLiveProgramBinding((ShapeConstraintLayout) rootView, btnItemLiveProgram,
          ivItemLiveProgramCover, sclItemLiveProgramRoot, tvItemLiveProgramTeacher,
          tvItemLiveProgramTime, tvItemLiveProgramTitle);
    }
    // The resource name of the missing id is used so that the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
