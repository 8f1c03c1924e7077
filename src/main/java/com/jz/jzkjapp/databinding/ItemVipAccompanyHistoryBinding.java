/*
 * Holds typed references to the views of the item_vip_accompany_history layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind can also be called on a view inflated elsewhere; it looks up each required
 * child by id in a fixed order and passes them to the private constructor. The binding keeps no
 * state beyond these final references. A failed lookup ends in a NullPointerException naming the
 * missing id, so no partly filled binding is ever returned.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookImageView;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeImageView;

public final class ItemVipAccompanyHistoryBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clItemVipAccompanyHistoryProductRoot;

  /**
   * Same object as rootView. bind fills it by casting the root itself rather than by an id lookup,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout clVipAccompanyHistoryRoot;

  @NonNull
  public final BookImageView ivItemVipAccompanyHistoryCover;

  @NonNull
  public final View lineItemVipAccompanyHistory;

  @NonNull
  public final ShapeImageView pointItemVipAccompanyHistory;

  @NonNull
  public final TextView tvItemVipAccompanyHistoryDate;

  @NonNull
  public final TextView tvItemVipAccompanyHistoryDesc;

  @NonNull
  public final TextView tvItemVipAccompanyHistoryTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private ItemVipAccompanyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clItemVipAccompanyHistoryProductRoot,
      @NonNull ConstraintLayout clVipAccompanyHistoryRoot,
      @NonNull BookImageView ivItemVipAccompanyHistoryCover, @NonNull View lineItemVipAccompanyHistory,
      @NonNull ShapeImageView pointItemVipAccompanyHistory,
      @NonNull TextView tvItemVipAccompanyHistoryDate, @NonNull TextView tvItemVipAccompanyHistoryDesc,
      @NonNull TextView tvItemVipAccompanyHistoryTitle) {
    this.rootView = rootView;
    this.clItemVipAccompanyHistoryProductRoot = clItemVipAccompanyHistoryProductRoot;
    this.clVipAccompanyHistoryRoot = clVipAccompanyHistoryRoot;
    this.ivItemVipAccompanyHistoryCover = ivItemVipAccompanyHistoryCover;
    this.lineItemVipAccompanyHistory = lineItemVipAccompanyHistory;
    this.pointItemVipAccompanyHistory = pointItemVipAccompanyHistory;
    this.tvItemVipAccompanyHistoryDate = tvItemVipAccompanyHistoryDate;
    this.tvItemVipAccompanyHistoryDesc = tvItemVipAccompanyHistoryDesc;
    this.tvItemVipAccompanyHistoryTitle = tvItemVipAccompanyHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAccompanyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, and the root
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static ItemVipAccompanyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the inflater returns the layout's
    // own root rather than the parent, which is what bind needs. The parent still supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_vip_accompany_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAccompanyHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id that just failed. findViewById
      // checks rootView and all of its descendants.
      id = R.id.cl_item_vip_accompany_history_product_root;
      ShapeConstraintLayout clItemVipAccompanyHistoryProductRoot = rootView.findViewById(id);
      if (clItemVipAccompanyHistoryProductRoot == null) {
        break missingId;
      }

      ConstraintLayout clVipAccompanyHistoryRoot = (ConstraintLayout) rootView;

      id = R.id.iv_item_vip_accompany_history_cover;
      BookImageView ivItemVipAccompanyHistoryCover = rootView.findViewById(id);
      if (ivItemVipAccompanyHistoryCover == null) {
        break missingId;
      }

      id = R.id.line_item_vip_accompany_history;
      View lineItemVipAccompanyHistory = rootView.findViewById(id);
      if (lineItemVipAccompanyHistory == null) {
        break missingId;
      }

      id = R.id.point_item_vip_accompany_history;
      ShapeImageView pointItemVipAccompanyHistory = rootView.findViewById(id);
      if (pointItemVipAccompanyHistory == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_history_date;
      TextView tvItemVipAccompanyHistoryDate = rootView.findViewById(id);
      if (tvItemVipAccompanyHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_history_desc;
      TextView tvItemVipAccompanyHistoryDesc = rootView.findViewById(id);
      if (tvItemVipAccompanyHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_history_title;
      TextView tvItemVipAccompanyHistoryTitle = rootView.findViewById(id);
      if (tvItemVipAccompanyHistoryTitle == null) {
        break missingId;
      }

      // Reached only when all seven id lookups succeeded. The root is cast again here for the
      // private rootView field.
      return new ItemVipAccompanyHistoryBinding((ConstraintLayout) rootView,
          clItemVipAccompanyHistoryProductRoot, clVipAccompanyHistoryRoot,
          ivItemVipAccompanyHistoryCover, lineItemVipAccompanyHistory, pointItemVipAccompanyHistory,
          tvItemVipAccompanyHistoryDate, tvItemVipAccompanyHistoryDesc,
          tvItemVipAccompanyHistoryTitle);
    }
    // Example: if the product root and cover exist but the line view does not, id still holds
    // R.id.line_item_vip_accompany_history here. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later ids are never checked; fixing one
    // missing view can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
