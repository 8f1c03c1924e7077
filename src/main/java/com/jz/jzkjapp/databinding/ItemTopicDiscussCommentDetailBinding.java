/*
 * Holds the root ConstraintLayout and five child views of the item_topic_discuss_comment_detail
 * layout: one ImageView and four TextViews. Both inflate overloads create the tree and call bind.
 * bind checks each child id in a fixed order and builds the holder only when all are found,
 * otherwise throwing for the first one missing. The ids carry a detail-specific prefix, unlike the
 * shorter ids such as iv_item_logo bound in item_topic_discuss_comment.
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

public final class ItemTopicDiscussCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemTopicDiscussCommentDetailLogo;

  @NonNull
  public final TextView tvItemTopicDiscussCommentDetailContent;

  @NonNull
  public final TextView tvItemTopicDiscussCommentDetailName;

  @NonNull
  public final TextView tvItemTopicDiscussCommentDetailTag;

  @NonNull
  public final TextView tvItemTopicDiscussCommentDetailTime;

  /**
   * Only bind calls this, after confirming that each of the five views is non-null.
   */
  private ItemTopicDiscussCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemTopicDiscussCommentDetailLogo,
      @NonNull TextView tvItemTopicDiscussCommentDetailContent,
      @NonNull TextView tvItemTopicDiscussCommentDetailName,
      @NonNull TextView tvItemTopicDiscussCommentDetailTag,
      @NonNull TextView tvItemTopicDiscussCommentDetailTime) {
    this.rootView = rootView;
    this.ivItemTopicDiscussCommentDetailLogo = ivItemTopicDiscussCommentDetailLogo;
    this.tvItemTopicDiscussCommentDetailContent = tvItemTopicDiscussCommentDetailContent;
    this.tvItemTopicDiscussCommentDetailName = tvItemTopicDiscussCommentDetailName;
    this.tvItemTopicDiscussCommentDetailTag = tvItemTopicDiscussCommentDetailTag;
    this.tvItemTopicDiscussCommentDetailTime = tvItemTopicDiscussCommentDetailTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDiscussCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no LayoutParams are
    // derived from the root's XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDiscussCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives LayoutParams suited to that parent without attaching the
    // view. Attaching follows only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_topic_discuss_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDiscussCommentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first, so a break carries the failing id to the error code below the
      // block.
      id = R.id.iv_item_topic_discuss_comment_detail_logo;
      ImageView ivItemTopicDiscussCommentDetailLogo = rootView.findViewById(id);
      if (ivItemTopicDiscussCommentDetailLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_topic_discuss_comment_detail_content;
      TextView tvItemTopicDiscussCommentDetailContent = rootView.findViewById(id);
      if (tvItemTopicDiscussCommentDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_item_topic_discuss_comment_detail_name;
      TextView tvItemTopicDiscussCommentDetailName = rootView.findViewById(id);
      if (tvItemTopicDiscussCommentDetailName == null) {
        break missingId;
      }

      id = R.id.tv_item_topic_discuss_comment_detail_tag;
      TextView tvItemTopicDiscussCommentDetailTag = rootView.findViewById(id);
      if (tvItemTopicDiscussCommentDetailTag == null) {
        break missingId;
      }

      id = R.id.tv_item_topic_discuss_comment_detail_time;
      TextView tvItemTopicDiscussCommentDetailTime = rootView.findViewById(id);
      if (tvItemTopicDiscussCommentDetailTime == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTopicDiscussCommentDetailBinding((ConstraintLayout) rootView,
          ivItemTopicDiscussCommentDetailLogo, tvItemTopicDiscussCommentDetailContent,
          tvItemTopicDiscussCommentDetailName, tvItemTopicDiscussCommentDetailTag,
          tvItemTopicDiscussCommentDetailTime);
    }
    // Example: with the logo and content views present but the name view absent, the message ends
    // in "id/tv_item_topic_discuss_comment_detail_name". The tag and time views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
