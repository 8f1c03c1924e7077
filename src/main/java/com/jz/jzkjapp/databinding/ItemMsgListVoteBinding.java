/*
 * Gives typed access to one inflated item_msg_list_vote layout: its ConstraintLayout root, three
 * avatar images, their RelativeLayout holder, three text views and a
 * CommunityHandpickHeadVoteView. inflate builds the view tree and passes it to bind, which looks
 * up each required id in turn. It builds the binding only if none are null. Otherwise it raises an
 * exception naming the first id it could not find.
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
import com.jz.jzkjapp.widget.view.CommunityHandpickHeadVoteView;

public final class ItemMsgListVoteBinding implements ViewBinding {
  /**
   * The same instance as clItemMsgListVoteRoot; both are filled from the one cast of the view
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemMsgListVoteRoot;

  @NonNull
  public final ImageView ivItemMsgListVoteAvatarMulti1;

  @NonNull
  public final ImageView ivItemMsgListVoteAvatarMulti2;

  @NonNull
  public final ImageView ivItemMsgListVoteAvatarSingle;

  @NonNull
  public final RelativeLayout rlItemMsgListVoteAvatar;

  @NonNull
  public final TextView tvItemMsgListVoteDate;

  @NonNull
  public final TextView tvItemMsgListVoteDesc;

  @NonNull
  public final TextView tvItemMsgListVoteTitle;

  /**
   * A project view type; bind checks only that a view with this id exists, and a view of another
   * class under the id would fail the implicit cast with ClassCastException.
   */
  @NonNull
  public final CommunityHandpickHeadVoteView viewItemMsgListVote;

  private ItemMsgListVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMsgListVoteRoot,
      @NonNull ImageView ivItemMsgListVoteAvatarMulti1,
      @NonNull ImageView ivItemMsgListVoteAvatarMulti2,
      @NonNull ImageView ivItemMsgListVoteAvatarSingle,
      @NonNull RelativeLayout rlItemMsgListVoteAvatar, @NonNull TextView tvItemMsgListVoteDate,
      @NonNull TextView tvItemMsgListVoteDesc, @NonNull TextView tvItemMsgListVoteTitle,
      @NonNull CommunityHandpickHeadVoteView viewItemMsgListVote) {
    this.rootView = rootView;
    this.clItemMsgListVoteRoot = clItemMsgListVoteRoot;
    this.ivItemMsgListVoteAvatarMulti1 = ivItemMsgListVoteAvatarMulti1;
    this.ivItemMsgListVoteAvatarMulti2 = ivItemMsgListVoteAvatarMulti2;
    this.ivItemMsgListVoteAvatarSingle = ivItemMsgListVoteAvatarSingle;
    this.rlItemMsgListVoteAvatar = rlItemMsgListVoteAvatar;
    this.tvItemMsgListVoteDate = tvItemMsgListVoteDate;
    this.tvItemMsgListVoteDesc = tvItemMsgListVoteDesc;
    this.tvItemMsgListVoteTitle = tvItemMsgListVoteTitle;
    this.viewItemMsgListVote = viewItemMsgListVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, which always returns the inflated root here,
    // so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_msg_list_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListVoteBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // The root itself serves as the cl...Root view, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout clItemMsgListVoteRoot = (ConstraintLayout) rootView;

      // The order below sets which id ends up in the message when more than one view is absent:
      // the first one checked wins.
      id = R.id.iv_item_msg_list_vote_avatar_multi1;
      ImageView ivItemMsgListVoteAvatarMulti1 = rootView.findViewById(id);
      if (ivItemMsgListVoteAvatarMulti1 == null) {
        break missingId;
      }

      id = R.id.iv_item_msg_list_vote_avatar_multi2;
      ImageView ivItemMsgListVoteAvatarMulti2 = rootView.findViewById(id);
      if (ivItemMsgListVoteAvatarMulti2 == null) {
        break missingId;
      }

      id = R.id.iv_item_msg_list_vote_avatar_single;
      ImageView ivItemMsgListVoteAvatarSingle = rootView.findViewById(id);
      if (ivItemMsgListVoteAvatarSingle == null) {
        break missingId;
      }

      id = R.id.rl_item_msg_list_vote_avatar;
      RelativeLayout rlItemMsgListVoteAvatar = rootView.findViewById(id);
      if (rlItemMsgListVoteAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_vote_date;
      TextView tvItemMsgListVoteDate = rootView.findViewById(id);
      if (tvItemMsgListVoteDate == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_vote_desc;
      TextView tvItemMsgListVoteDesc = rootView.findViewById(id);
      if (tvItemMsgListVoteDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_vote_title;
      TextView tvItemMsgListVoteTitle = rootView.findViewById(id);
      if (tvItemMsgListVoteTitle == null) {
        break missingId;
      }

      id = R.id.view_item_msg_list_vote;
      // Last required lookup; reaching the return means all eight were found.
      CommunityHandpickHeadVoteView viewItemMsgListVote = rootView.findViewById(id);
      if (viewItemMsgListVote == null) {
        break missingId;
      }

      return new ItemMsgListVoteBinding((ConstraintLayout) rootView, clItemMsgListVoteRoot,
          ivItemMsgListVoteAvatarMulti1, ivItemMsgListVoteAvatarMulti2, ivItemMsgListVoteAvatarSingle,
          rlItemMsgListVoteAvatar, tvItemMsgListVoteDate, tvItemMsgListVoteDesc,
          tvItemMsgListVoteTitle, viewItemMsgListVote);
    }
    // getResourceName resolves the id to its full entry name for the message; the lookup itself
    // cannot fail here, since the id came from this app's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a view this binding requires, rather than
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
