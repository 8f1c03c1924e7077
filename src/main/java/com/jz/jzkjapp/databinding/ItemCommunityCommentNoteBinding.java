/*
 * Wraps the item_community_comment_note layout as typed references to nine views: a like control,
 * an avatar, an image, three text views, a container and two plain views. inflate builds the tree
 * and defers to bind for the lookups. bind searches for the children one by one in a fixed order,
 * throwing on the first absent ID with its resource name. After that the object is a read-only
 * holder whose root is a ConstraintLayout.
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

/**
 * Every field is final and non-null once built, and construction is possible only through inflate
 * or bind.
 */
public final class ItemCommunityCommentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's PraiseView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final PraiseView cbItemCommunityCommentNoteIslike;

  /**
   * A LinearLayout nested under the ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final LinearLayout clItemCommunityCommentNoteIslikeComment;

  /**
   * Requires a VipAvatarView under this ID; any other class makes the assignment in bind fail.
   */
  @NonNull
  public final VipAvatarView ivItemCommunityCommentNoteAvatar;

  /**
   * The field is an ImageView, so the view with this ID must be an ImageView or subclass, whatever
   * its name suggests.
   */
  @NonNull
  public final ImageView tvItemCommunityCommentNoteComment;

  @NonNull
  public final TextView tvItemCommunityCommentNoteContent;

  @NonNull
  public final TextView tvItemCommunityCommentNoteDesc;

  @NonNull
  public final TextView tvItemCommunityCommentNoteTitle;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View vItemCommunityCommentNoteBg;

  /**
   * Also a plain View; like the background field, bind requires only that the ID exists.
   */
  @NonNull
  public final View vItemCommunityCommentNoteLine;

  private ItemCommunityCommentNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull PraiseView cbItemCommunityCommentNoteIslike,
      @NonNull LinearLayout clItemCommunityCommentNoteIslikeComment,
      @NonNull VipAvatarView ivItemCommunityCommentNoteAvatar,
      @NonNull ImageView tvItemCommunityCommentNoteComment,
      @NonNull TextView tvItemCommunityCommentNoteContent,
      @NonNull TextView tvItemCommunityCommentNoteDesc,
      @NonNull TextView tvItemCommunityCommentNoteTitle, @NonNull View vItemCommunityCommentNoteBg,
      @NonNull View vItemCommunityCommentNoteLine) {
    this.rootView = rootView;
    this.cbItemCommunityCommentNoteIslike = cbItemCommunityCommentNoteIslike;
    this.clItemCommunityCommentNoteIslikeComment = clItemCommunityCommentNoteIslikeComment;
    this.ivItemCommunityCommentNoteAvatar = ivItemCommunityCommentNoteAvatar;
    this.tvItemCommunityCommentNoteComment = tvItemCommunityCommentNoteComment;
    this.tvItemCommunityCommentNoteContent = tvItemCommunityCommentNoteContent;
    this.tvItemCommunityCommentNoteDesc = tvItemCommunityCommentNoteDesc;
    this.tvItemCommunityCommentNoteTitle = tvItemCommunityCommentNoteTitle;
    this.vItemCommunityCommentNoteBg = vItemCommunityCommentNoteBg;
    this.vItemCommunityCommentNoteLine = vItemCommunityCommentNoteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCommentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_comment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCommentNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the nine searches, so a break reports the first gap in this
    // order; for example, with the avatar present but the view under
    // tv_item_community_comment_note_comment missing, the error names that ID and the remaining
    // five lookups are skipped.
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

      // Two plain View lookups come last; any view type satisfies them, so only an absent ID fails
      // here.
      id = R.id.v_item_community_comment_note_bg;
      View vItemCommunityCommentNoteBg = rootView.findViewById(id);
      if (vItemCommunityCommentNoteBg == null) {
        break missingId;
      }

      id = R.id.v_item_community_comment_note_line;
      View vItemCommunityCommentNoteLine = rootView.findViewById(id);
      if (vItemCommunityCommentNoteLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children resolve; a root of
      // another type throws ClassCastException.
      return new ItemCommunityCommentNoteBinding((ConstraintLayout) rootView, cbItemCommunityCommentNoteIslike, clItemCommunityCommentNoteIslikeComment, ivItemCommunityCommentNoteAvatar, tvItemCommunityCommentNoteComment, tvItemCommunityCommentNoteContent, tvItemCommunityCommentNoteDesc, tvItemCommunityCommentNoteTitle, vItemCommunityCommentNoteBg, vItemCommunityCommentNoteLine);
    }
    // id is the first ID that returned null, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
