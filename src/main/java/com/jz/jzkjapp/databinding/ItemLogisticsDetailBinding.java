/*
 * Binds the item_logistics_detail layout, whose root is a RelativeLayout, to six typed child
 * fields. inflate builds the tree and calls bind. bind finds each child by ID in a fixed order and
 * returns the binding only if all are present; otherwise it throws naming the first missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * 物流列表详情item
 */
public final class ItemLogisticsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID in the layout satisfies the lookup.
   * topLineView is handled the same way.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ImageView circleIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topLineView;

  private ItemLogisticsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLineView, @NonNull ImageView circleIv, @NonNull TextView contentTv,
      @NonNull LinearLayout lineLayout, @NonNull TextView timeTv, @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.circleIv = circleIv;
    this.contentTv = contentTv;
    this.lineLayout = lineLayout;
    this.timeTv = timeTv;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, matching the cast in bind, so callers need no
    // cast of their own.
    return rootView;
  }

  @NonNull
  public static ItemLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root is returned. The manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_logistics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other layouts also use IDs such as contentTv and timeTv. findViewById searches only this
      // root and its descendants, so they do not clash.
      id = R.id.bottomLineView;
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.circleIv;
      ImageView circleIv = rootView.findViewById(id);
      if (circleIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = rootView.findViewById(id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      return new ItemLogisticsDetailBinding((RelativeLayout) rootView, bottomLineView, circleIv,
          contentTv, lineLayout, timeTv, topLineView);
    }
    // Reached only when a lookup broke out of the block. The name comes from the id held at that
    // moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
