/*
 * Holds the root ConstraintLayout and nine child views of the item_topic_discuss_comment layout: a
 * like CheckBox, an avatar image, a NotePicListView and six text views. inflate builds the tree
 * and passes it to bind. bind locates each child by id in order and stops at the first miss with a
 * NullPointerException that names it. Only when all nine are present does it build the holder,
 * whose fields are final and never reassigned.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NotePicListView;

public final class ItemTopicDiscussCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItemIslike;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final NotePicListView rlvItemPics;

  @NonNull
  public final TextView tvItemComment;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemShare;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTopicDiscussCommentTag;

  /**
   * Private, so the nine non-null views can only arrive through bind.
   */
  private ItemTopicDiscussCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItemIslike, @NonNull ImageView ivItemLogo,
      @NonNull NotePicListView rlvItemPics, @NonNull TextView tvItemComment,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemName, @NonNull TextView tvItemShare,
      @NonNull TextView tvItemTime, @NonNull TextView tvItemTopicDiscussCommentTag) {
    this.rootView = rootView;
    this.cbItemIslike = cbItemIslike;
    this.ivItemLogo = ivItemLogo;
    this.rlvItemPics = rlvItemPics;
    this.tvItemComment = tvItemComment;
    this.tvItemContent = tvItemContent;
    this.tvItemName = tvItemName;
    this.tvItemShare = tvItemShare;
    this.tvItemTime = tvItemTime;
    this.tvItemTopicDiscussCommentTag = tvItemTopicDiscussCommentTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDiscussCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout sizes are not turned into LayoutParams. The caller
    // attaches and sizes the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDiscussCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that LayoutParams match its type. Attaching happens separately, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_topic_discuss_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDiscussCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that was not
      // found.
      id = R.id.cb_item_islike;
      CheckBox cbItemIslike = rootView.findViewById(id);
      if (cbItemIslike == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.rlv_item_pics;
      // This lookup needs the exact custom class. A plain view with the same id would fail the
      // cast rather than return null.
      NotePicListView rlvItemPics = rootView.findViewById(id);
      if (rlvItemPics == null) {
        break missingId;
      }

      id = R.id.tv_item_comment;
      TextView tvItemComment = rootView.findViewById(id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_share;
      TextView tvItemShare = rootView.findViewById(id);
      if (tvItemShare == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_topic_discuss_comment_tag;
      TextView tvItemTopicDiscussCommentTag = rootView.findViewById(id);
      if (tvItemTopicDiscussCommentTag == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the passed root to be a
      // ConstraintLayout.
      return new ItemTopicDiscussCommentBinding((ConstraintLayout) rootView, cbItemIslike,
          ivItemLogo, rlvItemPics, tvItemComment, tvItemContent, tvItemName, tvItemShare, tvItemTime,
          tvItemTopicDiscussCommentTag);
    }
    // Example: if only tv_item_topic_discuss_comment_tag is absent, the first eight lookups pass.
    // The break then leaves id on that tag, so the message ends in
    // "id/tv_item_topic_discuss_comment_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
