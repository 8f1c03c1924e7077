/*
 * Binds the item_live_topic_detail_list layout to its root and four typed child fields. Both
 * inflate overloads hand the new tree to bind. bind resolves cover, status, label and title in
 * that order and builds the object only when all four are found; otherwise it throws with the name
 * of the first absent ID.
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
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ItemLiveTopicDetailListBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemLiveTopicDetailListCover;

  @NonNull
  public final ShapeTextView stvItemLiveTopicDetailListStatus;

  @NonNull
  public final TextView tvItemLiveTopicDetailListLabel;

  @NonNull
  public final TextView tvItemLiveTopicDetailListTitle;

  private ItemLiveTopicDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemLiveTopicDetailListCover,
      @NonNull ShapeTextView stvItemLiveTopicDetailListStatus,
      @NonNull TextView tvItemLiveTopicDetailListLabel,
      @NonNull TextView tvItemLiveTopicDetailListTitle) {
    this.rootView = rootView;
    this.ivItemLiveTopicDetailListCover = ivItemLiveTopicDetailListCover;
    this.stvItemLiveTopicDetailListStatus = stvItemLiveTopicDetailListStatus;
    this.tvItemLiveTopicDetailListLabel = tvItemLiveTopicDetailListLabel;
    this.tvItemLiveTopicDetailListTitle = tvItemLiveTopicDetailListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTopicDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTopicDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflating unattached keeps the return value as the item
    // root. The explicit addView afterwards does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_topic_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTopicDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path
    // with id still set to the failed lookup. For instance, a layout lacking the status view
    // reports the status ID even though the title was never searched.
    missingId: {
      id = R.id.iv_item_live_topic_detail_list_cover;
      ImageView ivItemLiveTopicDetailListCover = rootView.findViewById(id);
      if (ivItemLiveTopicDetailListCover == null) {
        break missingId;
      }

      id = R.id.stv_item_live_topic_detail_list_status;
      ShapeTextView stvItemLiveTopicDetailListStatus = rootView.findViewById(id);
      if (stvItemLiveTopicDetailListStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_live_topic_detail_list_label;
      TextView tvItemLiveTopicDetailListLabel = rootView.findViewById(id);
      if (tvItemLiveTopicDetailListLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_live_topic_detail_list_title;
      TextView tvItemLiveTopicDetailListTitle = rootView.findViewById(id);
      if (tvItemLiveTopicDetailListTitle == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout and runs only after all four
      // lookups succeed.
      return new ItemLiveTopicDetailListBinding((ConstraintLayout) rootView,
          ivItemLiveTopicDetailListCover, stvItemLiveTopicDetailListStatus,
          tvItemLiveTopicDetailListLabel, tvItemLiveTopicDetailListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
