/*
 * Binds the item_course_hot_list layout, whose root is a CardView, to typed fields for a
 * RecyclerView, two ShapeLinearLayouts, a ShapeTextView and a TextView. inflate creates the tree
 * and hands the root to bind. bind checks the five ids in order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ItemCourseHotListBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Only a reference is stored; nothing here sets an adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rlvItemCourseHotList;

  @NonNull
  public final ShapeLinearLayout sllItemCourseHotBody;

  @NonNull
  public final ShapeLinearLayout sllItemCourseHotList;

  @NonNull
  public final ShapeTextView tvItemCourseHotListMore;

  @NonNull
  public final TextView tvItemCourseHotListTitle;

  private ItemCourseHotListBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rlvItemCourseHotList, @NonNull ShapeLinearLayout sllItemCourseHotBody,
      @NonNull ShapeLinearLayout sllItemCourseHotList,
      @NonNull ShapeTextView tvItemCourseHotListMore,
      @NonNull TextView tvItemCourseHotListTitle) {
    this.rootView = rootView;
    this.rlvItemCourseHotList = rlvItemCourseHotList;
    this.sllItemCourseHotBody = sllItemCourseHotBody;
    this.sllItemCourseHotList = sllItemCourseHotList;
    this.tvItemCourseHotListMore = tvItemCourseHotListMore;
    this.tvItemCourseHotListTitle = tvItemCourseHotListTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides LayoutParams but attach stays false, so the returned view is the CardView
    // item root.
    View root = inflater.inflate(R.layout.item_course_hot_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHotListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it on the failing view for the throw
    // below.
    missingId: {
      id = R.id.rlv_item_course_hot_list;
      RecyclerView rlvItemCourseHotList = rootView.findViewById(id);
      if (rlvItemCourseHotList == null) {
        break missingId;
      }

      id = R.id.sll_item_course_hot_body;
      ShapeLinearLayout sllItemCourseHotBody = rootView.findViewById(id);
      if (sllItemCourseHotBody == null) {
        break missingId;
      }

      id = R.id.sll_item_course_hot_list;
      ShapeLinearLayout sllItemCourseHotList = rootView.findViewById(id);
      if (sllItemCourseHotList == null) {
        break missingId;
      }

      id = R.id.tv_item_course_hot_list_more;
      ShapeTextView tvItemCourseHotListMore = rootView.findViewById(id);
      if (tvItemCourseHotListMore == null) {
        break missingId;
      }

      id = R.id.tv_item_course_hot_list_title;
      TextView tvItemCourseHotListTitle = rootView.findViewById(id);
      if (tvItemCourseHotListTitle == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups; a root of another type throws
      // ClassCastException.
      return new ItemCourseHotListBinding((CardView) rootView, rlvItemCourseHotList,
          sllItemCourseHotBody, sllItemCourseHotList, tvItemCourseHotListMore,
          tvItemCourseHotListTitle);
    }
    // Example: if sll_item_course_hot_body is missing, the RecyclerView lookup passes and the
    // message names that id, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
