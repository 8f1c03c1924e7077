/*
 * Wraps one inflated list-item layout whose root is a ShapeConstraintLayout and keeps typed, final
 * references to its four required child views, so callers avoid repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which finds each child by id in a fixed order
 * and creates the instance only when every one is present. bind can also be called on a view
 * inflated elsewhere. The instance holds no other state.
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

public final class ItemNewGuideActivityListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemNewGuideActivityListCover;

  @NonNull
  public final TextView tvItemNewGuideActivityListDesc;

  @NonNull
  public final ShapeTextView tvItemNewGuideActivityListLabel;

  @NonNull
  public final TextView tvItemNewGuideActivityListTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemNewGuideActivityListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivItemNewGuideActivityListCover,
      @NonNull TextView tvItemNewGuideActivityListDesc,
      @NonNull ShapeTextView tvItemNewGuideActivityListLabel,
      @NonNull TextView tvItemNewGuideActivityListTitle) {
    this.rootView = rootView;
    this.ivItemNewGuideActivityListCover = ivItemNewGuideActivityListCover;
    this.tvItemNewGuideActivityListDesc = tvItemNewGuideActivityListDesc;
    this.tvItemNewGuideActivityListLabel = tvItemNewGuideActivityListLabel;
    this.tvItemNewGuideActivityListTitle = tvItemNewGuideActivityListTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGuideActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGuideActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attach is always false here;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_guide_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGuideActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before its null check, so a break leaves id holding the
    // first missing view and the later views are never searched. For example, if the cover is
    // found but the desc view is absent, id ends as tv_item_new_guide_activity_list_desc.
    missingId: {
      id = R.id.iv_item_new_guide_activity_list_cover;
      ImageView ivItemNewGuideActivityListCover = rootView.findViewById(id);
      if (ivItemNewGuideActivityListCover == null) {
        break missingId;
      }

      id = R.id.tv_item_new_guide_activity_list_desc;
      TextView tvItemNewGuideActivityListDesc = rootView.findViewById(id);
      if (tvItemNewGuideActivityListDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_new_guide_activity_list_label;
      ShapeTextView tvItemNewGuideActivityListLabel = rootView.findViewById(id);
      if (tvItemNewGuideActivityListLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_new_guide_activity_list_title;
      TextView tvItemNewGuideActivityListTitle = rootView.findViewById(id);
      if (tvItemNewGuideActivityListTitle == null) {
        break missingId;
      }

      return new ItemNewGuideActivityListBinding((ShapeConstraintLayout) rootView,
          ivItemNewGuideActivityListCover, tvItemNewGuideActivityListDesc,
          tvItemNewGuideActivityListLabel, tvItemNewGuideActivityListTitle);
    }
    // getResourceName gives the full package:type/entry name of that id, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
