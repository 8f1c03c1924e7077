/*
 * Binds the item_reply_comment layout to seven typed views under a ConstraintLayout root: a
 * PraiseView, a LinearLayout, a VipAvatarView, an ImageView and three TextViews. inflate builds
 * the tree from the layout, optionally adds it to a parent, and passes it to bind. bind can also
 * be used on its own for a view inflated elsewhere. It finds each view by id, stops at the first
 * absent one, and builds the binding only when all seven are present. Its fields can therefore be
 * read without null checks.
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
import com.jz.jzkjapp.widget.view.PraiseView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class ItemReplyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PraiseView cbItemCommunityCommentNoteIslike;

  /**
   * This id is bound as a LinearLayout, the same type that bind requests for it.
   */
  @NonNull
  public final LinearLayout clItemCommunityCommentNoteIslikeComment;

  @NonNull
  public final VipAvatarView ivItemCommunityCommentNoteAvatar;

  /**
   * This id is bound as an ImageView, the same class that bind looks up for it. Code using this
   * field must treat it as an ImageView.
   */
  @NonNull
  public final ImageView tvItemCommunityCommentNoteComment;

  @NonNull
  public final TextView tvItemCommunityCommentNoteContent;

  @NonNull
  public final TextView tvItemCommunityCommentNoteDesc;

  @NonNull
  public final TextView tvItemCommunityCommentNoteTitle;

  private ItemReplyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PraiseView cbItemCommunityCommentNoteIslike,
      @NonNull LinearLayout clItemCommunityCommentNoteIslikeComment,
      @NonNull VipAvatarView ivItemCommunityCommentNoteAvatar,
      @NonNull ImageView tvItemCommunityCommentNoteComment,
      @NonNull TextView tvItemCommunityCommentNoteContent,
      @NonNull TextView tvItemCommunityCommentNoteDesc,
      @NonNull TextView tvItemCommunityCommentNoteTitle) {
    this.rootView = rootView;
    this.cbItemCommunityCommentNoteIslike = cbItemCommunityCommentNoteIslike;
    this.clItemCommunityCommentNoteIslikeComment = clItemCommunityCommentNoteIslikeComment;
    this.ivItemCommunityCommentNoteAvatar = ivItemCommunityCommentNoteAvatar;
    this.tvItemCommunityCommentNoteComment = tvItemCommunityCommentNoteComment;
    this.tvItemCommunityCommentNoteContent = tvItemCommunityCommentNoteContent;
    this.tvItemCommunityCommentNoteDesc = tvItemCommunityCommentNoteDesc;
    this.tvItemCommunityCommentNoteTitle = tvItemCommunityCommentNoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false. Use the three-argument form to attach to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step. The addView below attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Example: if the avatar view is absent, the PraiseView and LinearLayout lookups succeed
    // first. Then id holds iv_item_community_comment_note_avatar at the break, and the four
    // lookups after it are skipped.
    missingId: {
      id = R.id.cb_item_community_comment_note_islike;
      PraiseView cbItemCommunityCommentNoteIslike = rootView.findViewById(id);
      if (cbItemCommunityCommentNoteIslike == null) {
        break missingId;
      }

      id = R.id.cl_item_community_comment_note_islike_comment;
      LinearLayout clItemCommunityCommentNoteIslikeComment = rootView.findViewById(id);
      if (clItemCommunityCommentNoteIslikeComment == null) {
        break missingId;
      }

      id = R.id.iv_item_community_comment_note_avatar;
      VipAvatarView ivItemCommunityCommentNoteAvatar = rootView.findViewById(id);
      if (ivItemCommunityCommentNoteAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_community_comment_note_comment;
      ImageView tvItemCommunityCommentNoteComment = rootView.findViewById(id);
      if (tvItemCommunityCommentNoteComment == null) {
        break missingId;
      }

      id = R.id.tv_item_community_comment_note_content;
      TextView tvItemCommunityCommentNoteContent = rootView.findViewById(id);
      if (tvItemCommunityCommentNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_item_community_comment_note_desc;
      TextView tvItemCommunityCommentNoteDesc = rootView.findViewById(id);
      if (tvItemCommunityCommentNoteDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_community_comment_note_title;
      TextView tvItemCommunityCommentNoteTitle = rootView.findViewById(id);
      if (tvItemCommunityCommentNoteTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The cast needs the root to be a
      // ConstraintLayout.
      return new ItemReplyCommentBinding((ConstraintLayout) rootView,
          cbItemCommunityCommentNoteIslike, clItemCommunityCommentNoteIslikeComment,
          ivItemCommunityCommentNoteAvatar, tvItemCommunityCommentNoteComment,
          tvItemCommunityCommentNoteContent, tvItemCommunityCommentNoteDesc,
          tvItemCommunityCommentNoteTitle);
    }
    // Converts the failed id into its full resource name, so the exception names the exact layout
    // id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
