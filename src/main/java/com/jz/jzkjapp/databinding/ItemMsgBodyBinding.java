/*
 * Binds the item_msg_body layout to one ImageView and four TextViews under a ConstraintLayout
 * root. Callers either inflate a fresh tree or hand an existing root to bind. Both paths end in
 * bind, which walks the required ids in a set order and builds the binding only when all are
 * present. The field names are used exactly as they appear, e.g. ivItemMsgBobyCover, and each
 * matches the id it was found under.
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

public final class ItemMsgBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMsgBobyCover;

  @NonNull
  public final TextView tvItemMsgBobyCount;

  @NonNull
  public final TextView tvItemMsgBobyDate;

  @NonNull
  public final TextView tvItemMsgBobyDesc;

  @NonNull
  public final TextView tvItemMsgBobyTitle;

  /**
   * Only bind calls this, so the stored views always come from a single root.
   */
  private ItemMsgBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMsgBobyCover, @NonNull TextView tvItemMsgBobyCount,
      @NonNull TextView tvItemMsgBobyDate, @NonNull TextView tvItemMsgBobyDesc,
      @NonNull TextView tvItemMsgBobyTitle) {
    this.rootView = rootView;
    this.ivItemMsgBobyCover = ivItemMsgBobyCover;
    this.tvItemMsgBobyCount = tvItemMsgBobyCount;
    this.tvItemMsgBobyDate = tvItemMsgBobyDate;
    this.tvItemMsgBobyDesc = tvItemMsgBobyDesc;
    this.tvItemMsgBobyTitle = tvItemMsgBobyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding the view happens next, only when
    // attachToParent is true, so the view is never added twice.
    View root = inflater.inflate(R.layout.item_msg_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBodyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup. A break therefore leaves id pointing at the view
    // that failed. For example, a missing tv_item_msg_boby_date stops the walk before desc and
    // title are checked.
    missingId: {
      id = R.id.iv_item_msg_boby_cover;
      ImageView ivItemMsgBobyCover = rootView.findViewById(id);
      if (ivItemMsgBobyCover == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_boby_count;
      TextView tvItemMsgBobyCount = rootView.findViewById(id);
      if (tvItemMsgBobyCount == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_boby_date;
      TextView tvItemMsgBobyDate = rootView.findViewById(id);
      if (tvItemMsgBobyDate == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_boby_desc;
      TextView tvItemMsgBobyDesc = rootView.findViewById(id);
      if (tvItemMsgBobyDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_boby_title;
      TextView tvItemMsgBobyTitle = rootView.findViewById(id);
      if (tvItemMsgBobyTitle == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      return new ItemMsgBodyBinding((ConstraintLayout) rootView, ivItemMsgBobyCover,
          tvItemMsgBobyCount, tvItemMsgBobyDate, tvItemMsgBobyDesc, tvItemMsgBobyTitle);
    }
    // The resource name, not the raw int, makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
