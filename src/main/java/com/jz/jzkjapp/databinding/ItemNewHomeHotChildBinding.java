/*
 * Binds a list-item layout rooted at a ConstraintLayout: one ImageView and three TextViews, each
 * found once and kept as a final field. Inflating goes through the three-argument inflate into
 * bind. bind either returns a complete binding or throws on the first child it cannot find, so a
 * caller never receives a binding with a null view. getRoot hands back the top view for use as an
 * item view.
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

public final class ItemNewHomeHotChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChildHomeHotListCover;

  @NonNull
  public final TextView tvChildHomeHotListDesc;

  @NonNull
  public final TextView tvChildHomeHotListNumber;

  @NonNull
  public final TextView tvChildHomeHotListTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemNewHomeHotChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChildHomeHotListCover, @NonNull TextView tvChildHomeHotListDesc,
      @NonNull TextView tvChildHomeHotListNumber, @NonNull TextView tvChildHomeHotListTitle) {
    this.rootView = rootView;
    this.ivChildHomeHotListCover = ivChildHomeHotListCover;
    this.tvChildHomeHotListDesc = tvChildHomeHotListDesc;
    this.tvChildHomeHotListNumber = tvChildHomeHotListNumber;
    this.tvChildHomeHotListTitle = tvChildHomeHotListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeHotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false; otherwise parent.addView is
    // reached with null.
    View root = inflater.inflate(R.layout.item_new_home_hot_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeHotChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, desc, number, title. The labeled block is left at the first null, so id
    // names that view; if two views are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.iv_child_home_hot_list_cover;
      ImageView ivChildHomeHotListCover = rootView.findViewById(id);
      if (ivChildHomeHotListCover == null) {
        break missingId;
      }

      id = R.id.tv_child_home_hot_list_desc;
      TextView tvChildHomeHotListDesc = rootView.findViewById(id);
      if (tvChildHomeHotListDesc == null) {
        break missingId;
      }

      id = R.id.tv_child_home_hot_list_number;
      TextView tvChildHomeHotListNumber = rootView.findViewById(id);
      if (tvChildHomeHotListNumber == null) {
        break missingId;
      }

      id = R.id.tv_child_home_hot_list_title;
      TextView tvChildHomeHotListTitle = rootView.findViewById(id);
      if (tvChildHomeHotListTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemNewHomeHotChildBinding((ConstraintLayout) rootView, ivChildHomeHotListCover,
          tvChildHomeHotListDesc, tvChildHomeHotListNumber, tvChildHomeHotListTitle);
    }
    // Builds the error text from the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
