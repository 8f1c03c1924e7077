/*
 * Gives typed access to the nine child views of the item_vip_accompany_note_list layout, among
 * them the project widget types VipAvatarView, FolderTextView and PublishImageListView. inflate
 * creates the view tree and delegates to bind. bind finds each child under the given root in
 * declaration order, stops at the first absent one and throws; otherwise it builds the binding
 * through the private constructor. All fields are final, so the binding reflects the views found
 * at bind time and does not follow later changes to the tree.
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
import com.jz.jzkjapp.widget.view.FolderTextView;
import com.jz.jzkjapp.widget.view.VipAvatarView;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;

public final class ItemVipAccompanyNoteListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not looked up: bind receives it and only
   * casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VipAvatarView ivItemVipAccompanyNoteAvatar;

  @NonNull
  public final ImageView ivItemVipAccompanyNoteListLabel;

  /**
   * Declared as PublishImageListView, so the id must map to that widget in the layout. The generic
   * result of findViewById is cast to this type at assignment.
   */
  @NonNull
  public final PublishImageListView rlvItemVipAccompanyNoteImage;

  @NonNull
  public final TextView tvItemVipAccompanyNoteComment;

  @NonNull
  public final FolderTextView tvItemVipAccompanyNoteContent;

  @NonNull
  public final TextView tvItemVipAccompanyNoteDate;

  @NonNull
  public final TextView tvItemVipAccompanyNoteDuration;

  @NonNull
  public final TextView tvItemVipAccompanyNoteLike;

  @NonNull
  public final TextView tvItemVipAccompanyNoteName;

  /**
   * Takes one argument per field, in the same order as the fields. bind must pass them in exactly
   * this order: several share the TextView type, so a swap would still compile.
   */
  private ItemVipAccompanyNoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipAvatarView ivItemVipAccompanyNoteAvatar,
      @NonNull ImageView ivItemVipAccompanyNoteListLabel,
      @NonNull PublishImageListView rlvItemVipAccompanyNoteImage,
      @NonNull TextView tvItemVipAccompanyNoteComment,
      @NonNull FolderTextView tvItemVipAccompanyNoteContent,
      @NonNull TextView tvItemVipAccompanyNoteDate,
      @NonNull TextView tvItemVipAccompanyNoteDuration,
      @NonNull TextView tvItemVipAccompanyNoteLike, @NonNull TextView tvItemVipAccompanyNoteName) {
    this.rootView = rootView;
    this.ivItemVipAccompanyNoteAvatar = ivItemVipAccompanyNoteAvatar;
    this.ivItemVipAccompanyNoteListLabel = ivItemVipAccompanyNoteListLabel;
    this.rlvItemVipAccompanyNoteImage = rlvItemVipAccompanyNoteImage;
    this.tvItemVipAccompanyNoteComment = tvItemVipAccompanyNoteComment;
    this.tvItemVipAccompanyNoteContent = tvItemVipAccompanyNoteContent;
    this.tvItemVipAccompanyNoteDate = tvItemVipAccompanyNoteDate;
    this.tvItemVipAccompanyNoteDuration = tvItemVipAccompanyNoteDuration;
    this.tvItemVipAccompanyNoteLike = tvItemVipAccompanyNoteLike;
    this.tvItemVipAccompanyNoteName = tvItemVipAccompanyNoteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the result is not attached to anything.
   */
  @NonNull
  public static ItemVipAccompanyNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAccompanyNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the inflated root itself, which bind needs; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_vip_accompany_note_list, parent, false);
    // parent is dereferenced here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAccompanyNoteListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it still names the view that failed.
      id = R.id.iv_item_vip_accompany_note_avatar;
      VipAvatarView ivItemVipAccompanyNoteAvatar = rootView.findViewById(id);
      if (ivItemVipAccompanyNoteAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_vip_accompany_note_list_label;
      ImageView ivItemVipAccompanyNoteListLabel = rootView.findViewById(id);
      if (ivItemVipAccompanyNoteListLabel == null) {
        break missingId;
      }

      id = R.id.rlv_item_vip_accompany_note_image;
      PublishImageListView rlvItemVipAccompanyNoteImage = rootView.findViewById(id);
      if (rlvItemVipAccompanyNoteImage == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_note_comment;
      TextView tvItemVipAccompanyNoteComment = rootView.findViewById(id);
      if (tvItemVipAccompanyNoteComment == null) {
        break missingId;
      }

      // Fetched as FolderTextView. If the layout put a different view type under this id, the
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.tv_item_vip_accompany_note_content;
      FolderTextView tvItemVipAccompanyNoteContent = rootView.findViewById(id);
      if (tvItemVipAccompanyNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_note_date;
      TextView tvItemVipAccompanyNoteDate = rootView.findViewById(id);
      if (tvItemVipAccompanyNoteDate == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_note_duration;
      TextView tvItemVipAccompanyNoteDuration = rootView.findViewById(id);
      if (tvItemVipAccompanyNoteDuration == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_note_like;
      TextView tvItemVipAccompanyNoteLike = rootView.findViewById(id);
      if (tvItemVipAccompanyNoteLike == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_note_name;
      TextView tvItemVipAccompanyNoteName = rootView.findViewById(id);
      if (tvItemVipAccompanyNoteName == null) {
        break missingId;
      }

      // All nine lookups have passed at this point. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemVipAccompanyNoteListBinding((ConstraintLayout) rootView,
          ivItemVipAccompanyNoteAvatar, ivItemVipAccompanyNoteListLabel, rlvItemVipAccompanyNoteImage,
          tvItemVipAccompanyNoteComment, tvItemVipAccompanyNoteContent, tvItemVipAccompanyNoteDate,
          tvItemVipAccompanyNoteDuration, tvItemVipAccompanyNoteLike, tvItemVipAccompanyNoteName);
    }
    // Example: if only tv_item_vip_accompany_note_like is absent, the first seven lookups pass and
    // id holds that id. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
