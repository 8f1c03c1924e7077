/*
 * Wraps one inflated copy of the item_msg_list_like layout in typed, non-null references to its
 * root and eight descendant views. The inflate methods inflate the layout and hand the root to
 * bind, which finds each required view by id in a fixed order. bind returns a binding only when
 * every lookup succeeds. Otherwise it throws on the first missing id, so a caller never holds a
 * partly filled binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMsgListLikeBinding implements ViewBinding {
  /**
   * Holds the same object as clItemMsgListLikeRoot, since bind passes the cast root for both;
   * getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from casting the root in bind, not from a findViewById lookup, so it is the one field
   * that can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clItemMsgListLikeRoot;

  @NonNull
  public final ImageView ivItemMsgListLikeAvatarMulti1;

  @NonNull
  public final ImageView ivItemMsgListLikeAvatarMulti2;

  @NonNull
  public final ImageView ivItemMsgListLikeAvatarSingle;

  @NonNull
  public final RelativeLayout rlItemMsgListLikeAvatar;

  @NonNull
  public final TextView tvItemMsgListLikeComment;

  @NonNull
  public final TextView tvItemMsgListLikeCommentCount;

  @NonNull
  public final TextView tvItemMsgListLikeDate;

  @NonNull
  public final TextView tvItemMsgListLikeTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all eight
   * lookups returned non-null views.
   */
  private ItemMsgListLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMsgListLikeRoot,
      @NonNull ImageView ivItemMsgListLikeAvatarMulti1,
      @NonNull ImageView ivItemMsgListLikeAvatarMulti2,
      @NonNull ImageView ivItemMsgListLikeAvatarSingle,
      @NonNull RelativeLayout rlItemMsgListLikeAvatar, @NonNull TextView tvItemMsgListLikeComment,
      @NonNull TextView tvItemMsgListLikeCommentCount, @NonNull TextView tvItemMsgListLikeDate,
      @NonNull TextView tvItemMsgListLikeTitle) {
    this.rootView = rootView;
    this.clItemMsgListLikeRoot = clItemMsgListLikeRoot;
    this.ivItemMsgListLikeAvatarMulti1 = ivItemMsgListLikeAvatarMulti1;
    this.ivItemMsgListLikeAvatarMulti2 = ivItemMsgListLikeAvatarMulti2;
    this.ivItemMsgListLikeAvatarSingle = ivItemMsgListLikeAvatarSingle;
    this.rlItemMsgListLikeAvatar = rlItemMsgListLikeAvatar;
    this.tvItemMsgListLikeComment = tvItemMsgListLikeComment;
    this.tvItemMsgListLikeCommentCount = tvItemMsgListLikeCommentCount;
    this.tvItemMsgListLikeDate = tvItemMsgListLikeDate;
    this.tvItemMsgListLikeTitle = tvItemMsgListLikeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attaching is left to
    // addView below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_msg_list_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListLikeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given view is not a ConstraintLayout.
      ConstraintLayout clItemMsgListLikeRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both multi1 and the title are absent, only the multi1 id
      // is reported.
      id = R.id.iv_item_msg_list_like_avatar_multi1;
      ImageView ivItemMsgListLikeAvatarMulti1 = rootView.findViewById(id);
      if (ivItemMsgListLikeAvatarMulti1 == null) {
        break missingId;
      }

      id = R.id.iv_item_msg_list_like_avatar_multi2;
      ImageView ivItemMsgListLikeAvatarMulti2 = rootView.findViewById(id);
      if (ivItemMsgListLikeAvatarMulti2 == null) {
        break missingId;
      }

      id = R.id.iv_item_msg_list_like_avatar_single;
      ImageView ivItemMsgListLikeAvatarSingle = rootView.findViewById(id);
      if (ivItemMsgListLikeAvatarSingle == null) {
        break missingId;
      }

      id = R.id.rl_item_msg_list_like_avatar;
      RelativeLayout rlItemMsgListLikeAvatar = rootView.findViewById(id);
      if (rlItemMsgListLikeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_like_comment;
      TextView tvItemMsgListLikeComment = rootView.findViewById(id);
      if (tvItemMsgListLikeComment == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_like_comment_count;
      TextView tvItemMsgListLikeCommentCount = rootView.findViewById(id);
      if (tvItemMsgListLikeCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_like_date;
      TextView tvItemMsgListLikeDate = rootView.findViewById(id);
      if (tvItemMsgListLikeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_like_title;
      TextView tvItemMsgListLikeTitle = rootView.findViewById(id);
      if (tvItemMsgListLikeTitle == null) {
        break missingId;
      }

      return new ItemMsgListLikeBinding((ConstraintLayout) rootView, clItemMsgListLikeRoot,
          ivItemMsgListLikeAvatarMulti1, ivItemMsgListLikeAvatarMulti2, ivItemMsgListLikeAvatarSingle,
          rlItemMsgListLikeAvatar, tvItemMsgListLikeComment, tvItemMsgListLikeCommentCount,
          tvItemMsgListLikeDate, tvItemMsgListLikeTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, ending in id/
    // plus the layout id, so the message names the view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
