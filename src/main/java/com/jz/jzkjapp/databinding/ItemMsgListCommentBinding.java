/*
 * Binds the item_msg_list_comment layout to typed fields. The ConstraintLayout root is exposed
 * twice: as getRoot and as clItemMsgListCommentRoot. Both inflate overloads produce the tree and
 * pass its root to bind. bind first takes the root itself, then finds an avatar image, a
 * LinearLayout and five TextViews by id. It returns a complete binding or throws naming the first
 * absent view. Every field is final and set once by the private constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMsgListCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than finding
   * it by id.
   */
  @NonNull
  public final ConstraintLayout clItemMsgListCommentRoot;

  @NonNull
  public final ImageView ivItemMsgListCommentAvatar;

  @NonNull
  public final LinearLayout llItemMsgListCommentParentRoot;

  @NonNull
  public final TextView tvItemMsgListCommentComment;

  @NonNull
  public final TextView tvItemMsgListCommentCommentCount;

  @NonNull
  public final TextView tvItemMsgListCommentContent;

  @NonNull
  public final TextView tvItemMsgListCommentDate;

  @NonNull
  public final TextView tvItemMsgListCommentTitle;

  /**
   * Reached only from bind, so the two root references always match and the seven looked-up views
   * are non-null.
   */
  private ItemMsgListCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMsgListCommentRoot,
      @NonNull ImageView ivItemMsgListCommentAvatar,
      @NonNull LinearLayout llItemMsgListCommentParentRoot,
      @NonNull TextView tvItemMsgListCommentComment,
      @NonNull TextView tvItemMsgListCommentCommentCount,
      @NonNull TextView tvItemMsgListCommentContent, @NonNull TextView tvItemMsgListCommentDate,
      @NonNull TextView tvItemMsgListCommentTitle) {
    this.rootView = rootView;
    this.clItemMsgListCommentRoot = clItemMsgListCommentRoot;
    this.ivItemMsgListCommentAvatar = ivItemMsgListCommentAvatar;
    this.llItemMsgListCommentParentRoot = llItemMsgListCommentParentRoot;
    this.tvItemMsgListCommentComment = tvItemMsgListCommentComment;
    this.tvItemMsgListCommentCommentCount = tvItemMsgListCommentCommentCount;
    this.tvItemMsgListCommentContent = tvItemMsgListCommentContent;
    this.tvItemMsgListCommentDate = tvItemMsgListCommentDate;
    this.tvItemMsgListCommentTitle = tvItemMsgListCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added only by the check below, so it
    // is never added twice.
    View root = inflater.inflate(R.layout.item_msg_list_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether attached or not.
    return bind(root);
  }

  @NonNull
  public static ItemMsgListCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed: the root itself fills this field. The cast runs before any
      // findViewById, so a wrong root type throws ClassCastException before any missing view is
      // reported.
      ConstraintLayout clItemMsgListCommentRoot = (ConstraintLayout) rootView;

      // From here each id is set before its lookup, so a break leaves id at the view that failed.
      id = R.id.iv_item_msg_list_comment_avatar;
      ImageView ivItemMsgListCommentAvatar = rootView.findViewById(id);
      if (ivItemMsgListCommentAvatar == null) {
        break missingId;
      }

      // A missing parent-root LinearLayout stops the walk before any of the five TextViews is
      // checked.
      id = R.id.ll_item_msg_list_comment_parent_root;
      LinearLayout llItemMsgListCommentParentRoot = rootView.findViewById(id);
      if (llItemMsgListCommentParentRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_comment_comment;
      TextView tvItemMsgListCommentComment = rootView.findViewById(id);
      if (tvItemMsgListCommentComment == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_comment_comment_count;
      TextView tvItemMsgListCommentCommentCount = rootView.findViewById(id);
      if (tvItemMsgListCommentCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_comment_content;
      TextView tvItemMsgListCommentContent = rootView.findViewById(id);
      if (tvItemMsgListCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_comment_date;
      TextView tvItemMsgListCommentDate = rootView.findViewById(id);
      if (tvItemMsgListCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_comment_title;
      TextView tvItemMsgListCommentTitle = rootView.findViewById(id);
      if (tvItemMsgListCommentTitle == null) {
        break missingId;
      }

      // rootView appears twice because the constructor takes it both as the root and as
      // clItemMsgListCommentRoot.
      return new ItemMsgListCommentBinding((ConstraintLayout) rootView, clItemMsgListCommentRoot,
          ivItemMsgListCommentAvatar, llItemMsgListCommentParentRoot, tvItemMsgListCommentComment,
          tvItemMsgListCommentCommentCount, tvItemMsgListCommentContent, tvItemMsgListCommentDate,
          tvItemMsgListCommentTitle);
    }
    // Only the first missing id in the sequence is named. For example, if both date and title are
    // absent, the message names tv_item_msg_list_comment_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
