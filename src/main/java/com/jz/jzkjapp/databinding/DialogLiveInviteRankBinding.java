/*
 * Holds typed references to the views of the dialog_live_invite_rank layout, so callers reach them
 * without repeated lookups. Both inflate overloads expand the layout and pass its root to bind,
 * and bind can also be called directly on a view tree that already exists. bind resolves every
 * required id under that root, stops at the first one it cannot find and throws, so a returned
 * instance always has all twenty-two view fields set. The fields are final and are assigned once
 * in the private constructor, so an instance describes exactly one inflated tree, and inflating
 * again needs a new binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LiveInviteRankListView;
import com.jz.jzkjapp.widget.view.RadiusCardView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class DialogLiveInviteRankBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the view it receives to that
   * type; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDialogLiveInviteRankAct;

  @NonNull
  public final ConstraintLayout clDialogLiveInviteRankBottom;

  /**
   * ConstraintLayout Group views: a Group applies its visibility to every view it references, so
   * toggling one of these shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupDialogLiveInviteRankAct;

  @NonNull
  public final Group groupDialogLiveInviteRankNoAct;

  @NonNull
  public final ImageView ivDialogLiveInviteRankActTitle;

  @NonNull
  public final ImageView ivDialogLiveInviteRankAvatarAct;

  @NonNull
  public final ImageView ivDialogLiveInviteRankClose;

  @NonNull
  public final ImageView ivDialogLiveInviteRankUserAvatar;

  @NonNull
  public final LiveInviteRankListView lvDialogLiveInviteRank;

  @NonNull
  public final RadiusCardView rcvDialogLiveInviteRank;

  @NonNull
  public final RefreshLayout rlDialogLiveInviteRank;

  @NonNull
  public final RecyclerView rlvDialogLiveInviteRankActPrize;

  @NonNull
  public final TextView tvDialogLiveInviteRank;

  @NonNull
  public final TextView tvDialogLiveInviteRankInvite;

  @NonNull
  public final TextView tvDialogLiveInviteRankInviteAmount;

  @NonNull
  public final TextView tvDialogLiveInviteRankInviteAmountAct;

  @NonNull
  public final TextView tvDialogLiveInviteRankNoActTitle;

  @NonNull
  public final TextView tvDialogLiveInviteRankNumber;

  @NonNull
  public final TextView tvDialogLiveInviteRankNumberAct;

  @NonNull
  public final TextView tvDialogLiveInviteRankUsername;

  @NonNull
  public final TextView tvDialogLiveInviteRankUsernameAct;

  @NonNull
  public final View vDialogLiveInviteRankBottomBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references and does no checks of its own.
   */
  private DialogLiveInviteRankBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDialogLiveInviteRankAct,
      @NonNull ConstraintLayout clDialogLiveInviteRankBottom,
      @NonNull Group groupDialogLiveInviteRankAct, @NonNull Group groupDialogLiveInviteRankNoAct,
      @NonNull ImageView ivDialogLiveInviteRankActTitle,
      @NonNull ImageView ivDialogLiveInviteRankAvatarAct,
      @NonNull ImageView ivDialogLiveInviteRankClose,
      @NonNull ImageView ivDialogLiveInviteRankUserAvatar,
      @NonNull LiveInviteRankListView lvDialogLiveInviteRank,
      @NonNull RadiusCardView rcvDialogLiveInviteRank, @NonNull RefreshLayout rlDialogLiveInviteRank,
      @NonNull RecyclerView rlvDialogLiveInviteRankActPrize,
      @NonNull TextView tvDialogLiveInviteRank, @NonNull TextView tvDialogLiveInviteRankInvite,
      @NonNull TextView tvDialogLiveInviteRankInviteAmount,
      @NonNull TextView tvDialogLiveInviteRankInviteAmountAct,
      @NonNull TextView tvDialogLiveInviteRankNoActTitle,
      @NonNull TextView tvDialogLiveInviteRankNumber,
      @NonNull TextView tvDialogLiveInviteRankNumberAct,
      @NonNull TextView tvDialogLiveInviteRankUsername,
      @NonNull TextView tvDialogLiveInviteRankUsernameAct,
      @NonNull View vDialogLiveInviteRankBottomBg) {
    this.rootView = rootView;
    this.btnDialogLiveInviteRankAct = btnDialogLiveInviteRankAct;
    this.clDialogLiveInviteRankBottom = clDialogLiveInviteRankBottom;
    this.groupDialogLiveInviteRankAct = groupDialogLiveInviteRankAct;
    this.groupDialogLiveInviteRankNoAct = groupDialogLiveInviteRankNoAct;
    this.ivDialogLiveInviteRankActTitle = ivDialogLiveInviteRankActTitle;
    this.ivDialogLiveInviteRankAvatarAct = ivDialogLiveInviteRankAvatarAct;
    this.ivDialogLiveInviteRankClose = ivDialogLiveInviteRankClose;
    this.ivDialogLiveInviteRankUserAvatar = ivDialogLiveInviteRankUserAvatar;
    this.lvDialogLiveInviteRank = lvDialogLiveInviteRank;
    this.rcvDialogLiveInviteRank = rcvDialogLiveInviteRank;
    this.rlDialogLiveInviteRank = rlDialogLiveInviteRank;
    this.rlvDialogLiveInviteRankActPrize = rlvDialogLiveInviteRankActPrize;
    this.tvDialogLiveInviteRank = tvDialogLiveInviteRank;
    this.tvDialogLiveInviteRankInvite = tvDialogLiveInviteRankInvite;
    this.tvDialogLiveInviteRankInviteAmount = tvDialogLiveInviteRankInviteAmount;
    this.tvDialogLiveInviteRankInviteAmountAct = tvDialogLiveInviteRankInviteAmountAct;
    this.tvDialogLiveInviteRankNoActTitle = tvDialogLiveInviteRankNoActTitle;
    this.tvDialogLiveInviteRankNumber = tvDialogLiveInviteRankNumber;
    this.tvDialogLiveInviteRankNumberAct = tvDialogLiveInviteRankNumberAct;
    this.tvDialogLiveInviteRankUsername = tvDialogLiveInviteRankUsername;
    this.tvDialogLiveInviteRankUsernameAct = tvDialogLiveInviteRankUsernameAct;
    this.vDialogLiveInviteRankBottomBg = vDialogLiveInviteRankBottomBg;
  }

  /**
   * Fulfils ViewBinding with the narrower RelativeLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The XML layout_* attributes of the root are then not resolved against
   * any container, so a caller that later adds the root somewhere must supply its layout params.
   */
  @NonNull
  public static DialogLiveInviteRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInviteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than the parent, which is what bind needs; a non-null parent still lets the root's
    // layout params be built. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.dialog_live_invite_rank, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so the required ids may sit at any
   * depth in the tree, not only as direct children.
   */
  @NonNull
  public static DialogLiveInviteRankBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The labeled block gives every lookup one shared failure exit. id is reassigned before each
    // lookup, so after a break it still holds the id of the view that was not found.
    missingId: {
      // Lookups run in the same order as the constructor arguments. When several ids are absent,
      // this order decides which one is reported, because only the first is named.
      id = R.id.btn_dialog_live_invite_rank_act;
      TextView btnDialogLiveInviteRankAct = rootView.findViewById(id);
      if (btnDialogLiveInviteRankAct == null) {
        break missingId;
      }

      id = R.id.cl_dialog_live_invite_rank_bottom;
      ConstraintLayout clDialogLiveInviteRankBottom = rootView.findViewById(id);
      if (clDialogLiveInviteRankBottom == null) {
        break missingId;
      }

      id = R.id.group_dialog_live_invite_rank_act;
      Group groupDialogLiveInviteRankAct = rootView.findViewById(id);
      if (groupDialogLiveInviteRankAct == null) {
        break missingId;
      }

      id = R.id.group_dialog_live_invite_rank_no_act;
      Group groupDialogLiveInviteRankNoAct = rootView.findViewById(id);
      if (groupDialogLiveInviteRankNoAct == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_invite_rank_act_title;
      ImageView ivDialogLiveInviteRankActTitle = rootView.findViewById(id);
      if (ivDialogLiveInviteRankActTitle == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_invite_rank_avatar_act;
      ImageView ivDialogLiveInviteRankAvatarAct = rootView.findViewById(id);
      if (ivDialogLiveInviteRankAvatarAct == null) {
        break missingId;
      }

      // Example: if only the close icon is absent, the six lookups above succeed, id is set to
      // iv_dialog_live_invite_rank_close, the break fires here, and the exception message carries
      // that resource's name.
      id = R.id.iv_dialog_live_invite_rank_close;
      ImageView ivDialogLiveInviteRankClose = rootView.findViewById(id);
      if (ivDialogLiveInviteRankClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_invite_rank_user_avatar;
      ImageView ivDialogLiveInviteRankUserAvatar = rootView.findViewById(id);
      if (ivDialogLiveInviteRankUserAvatar == null) {
        break missingId;
      }

      id = R.id.lv_dialog_live_invite_rank;
      LiveInviteRankListView lvDialogLiveInviteRank = rootView.findViewById(id);
      if (lvDialogLiveInviteRank == null) {
        break missingId;
      }

      id = R.id.rcv_dialog_live_invite_rank;
      RadiusCardView rcvDialogLiveInviteRank = rootView.findViewById(id);
      if (rcvDialogLiveInviteRank == null) {
        break missingId;
      }

      id = R.id.rl_dialog_live_invite_rank;
      RefreshLayout rlDialogLiveInviteRank = rootView.findViewById(id);
      if (rlDialogLiveInviteRank == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_invite_rank_act_prize;
      RecyclerView rlvDialogLiveInviteRankActPrize = rootView.findViewById(id);
      if (rlvDialogLiveInviteRankActPrize == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank;
      TextView tvDialogLiveInviteRank = rootView.findViewById(id);
      if (tvDialogLiveInviteRank == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_invite;
      TextView tvDialogLiveInviteRankInvite = rootView.findViewById(id);
      if (tvDialogLiveInviteRankInvite == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_invite_amount;
      TextView tvDialogLiveInviteRankInviteAmount = rootView.findViewById(id);
      if (tvDialogLiveInviteRankInviteAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_invite_amount_act;
      TextView tvDialogLiveInviteRankInviteAmountAct = rootView.findViewById(id);
      if (tvDialogLiveInviteRankInviteAmountAct == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_no_act_title;
      TextView tvDialogLiveInviteRankNoActTitle = rootView.findViewById(id);
      if (tvDialogLiveInviteRankNoActTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_number;
      TextView tvDialogLiveInviteRankNumber = rootView.findViewById(id);
      if (tvDialogLiveInviteRankNumber == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_number_act;
      TextView tvDialogLiveInviteRankNumberAct = rootView.findViewById(id);
      if (tvDialogLiveInviteRankNumberAct == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_username;
      TextView tvDialogLiveInviteRankUsername = rootView.findViewById(id);
      if (tvDialogLiveInviteRankUsername == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_invite_rank_username_act;
      TextView tvDialogLiveInviteRankUsernameAct = rootView.findViewById(id);
      if (tvDialogLiveInviteRankUsernameAct == null) {
        break missingId;
      }

      id = R.id.v_dialog_live_invite_rank_bottom_bg;
      View vDialogLiveInviteRankBottomBg = rootView.findViewById(id);
      if (vDialogLiveInviteRankBottomBg == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The root's own type is not
      // checked above, so a root that is not a RelativeLayout fails at this cast with
      // ClassCastException instead of the missing-view error.
      return new DialogLiveInviteRankBinding((RelativeLayout) rootView, btnDialogLiveInviteRankAct,
          clDialogLiveInviteRankBottom, groupDialogLiveInviteRankAct, groupDialogLiveInviteRankNoAct,
          ivDialogLiveInviteRankActTitle, ivDialogLiveInviteRankAvatarAct,
          ivDialogLiveInviteRankClose, ivDialogLiveInviteRankUserAvatar, lvDialogLiveInviteRank,
          rcvDialogLiveInviteRank, rlDialogLiveInviteRank, rlvDialogLiveInviteRankActPrize,
          tvDialogLiveInviteRank, tvDialogLiveInviteRankInvite, tvDialogLiveInviteRankInviteAmount,
          tvDialogLiveInviteRankInviteAmountAct, tvDialogLiveInviteRankNoActTitle,
          tvDialogLiveInviteRankNumber, tvDialogLiveInviteRankNumberAct,
          tvDialogLiveInviteRankUsername, tvDialogLiveInviteRankUsernameAct,
          vDialogLiveInviteRankBottomBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
