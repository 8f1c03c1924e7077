/*
 * Wraps the fragment_live_invite_rank layout in one object that holds typed references to its root
 * and nineteen looked-up views, so callers use fields instead of repeated lookups. Either inflate
 * overload inflates the layout and hands the resulting root to bind. bind can also be called
 * directly on a root that was inflated elsewhere. bind looks up every view by its resource id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Otherwise it passes all references to the private constructor, and the fields never change after
 * that.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LiveInviteRankListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * Instances exist only through bind, because the constructor is private, so every instance has
 * passed the full set of lookups.
 */
public final class FragmentLiveInviteRankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLiveInviteRankAct;

  @NonNull
  public final ConstraintLayout clLiveInviteRankBottom;

  /**
   * Both Group references come from the same root, so code that toggles one group against the
   * other can rely on both being present once bind has returned.
   */
  @NonNull
  public final Group groupLiveInviteRankAct;

  @NonNull
  public final Group groupLiveInviteRankNoAct;

  @NonNull
  public final ImageView ivLiveInviteRankAvatarAct;

  @NonNull
  public final ImageView ivLiveInviteRankClose;

  @NonNull
  public final ImageView ivLiveInviteRankUserAvatar;

  /**
   * Typed to the app's own list view; if the view under this id is some other class, bind fails
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LiveInviteRankListView lvLiveInviteRank;

  @NonNull
  public final RefreshLayout rlLiveInviteRank;

  @NonNull
  public final RecyclerView rlvDialogLiveInviteRankActPrize;

  @NonNull
  public final TextView tvLiveInviteRank;

  @NonNull
  public final TextView tvLiveInviteRankInvite;

  @NonNull
  public final TextView tvLiveInviteRankInviteAmount;

  @NonNull
  public final TextView tvLiveInviteRankInviteAmountAct;

  @NonNull
  public final TextView tvLiveInviteRankNumber;

  @NonNull
  public final TextView tvLiveInviteRankNumberAct;

  @NonNull
  public final TextView tvLiveInviteRankUsername;

  @NonNull
  public final TextView tvLiveInviteRankUsernameAct;

  /**
   * Held as a plain View, so any view class under this id is accepted and bind performs no cast
   * for it.
   */
  @NonNull
  public final View vLiveInviteRankBottomBg;

  /**
   * Takes each reference exactly as bind found it and stores it in a final field; it does not
   * check the arguments itself.
   */
  private FragmentLiveInviteRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLiveInviteRankAct, @NonNull ConstraintLayout clLiveInviteRankBottom,
      @NonNull Group groupLiveInviteRankAct, @NonNull Group groupLiveInviteRankNoAct,
      @NonNull ImageView ivLiveInviteRankAvatarAct, @NonNull ImageView ivLiveInviteRankClose,
      @NonNull ImageView ivLiveInviteRankUserAvatar, @NonNull LiveInviteRankListView lvLiveInviteRank,
      @NonNull RefreshLayout rlLiveInviteRank,
      @NonNull RecyclerView rlvDialogLiveInviteRankActPrize, @NonNull TextView tvLiveInviteRank,
      @NonNull TextView tvLiveInviteRankInvite, @NonNull TextView tvLiveInviteRankInviteAmount,
      @NonNull TextView tvLiveInviteRankInviteAmountAct, @NonNull TextView tvLiveInviteRankNumber,
      @NonNull TextView tvLiveInviteRankNumberAct, @NonNull TextView tvLiveInviteRankUsername,
      @NonNull TextView tvLiveInviteRankUsernameAct, @NonNull View vLiveInviteRankBottomBg) {
    this.rootView = rootView;
    this.btnLiveInviteRankAct = btnLiveInviteRankAct;
    this.clLiveInviteRankBottom = clLiveInviteRankBottom;
    this.groupLiveInviteRankAct = groupLiveInviteRankAct;
    this.groupLiveInviteRankNoAct = groupLiveInviteRankNoAct;
    this.ivLiveInviteRankAvatarAct = ivLiveInviteRankAvatarAct;
    this.ivLiveInviteRankClose = ivLiveInviteRankClose;
    this.ivLiveInviteRankUserAvatar = ivLiveInviteRankUserAvatar;
    this.lvLiveInviteRank = lvLiveInviteRank;
    this.rlLiveInviteRank = rlLiveInviteRank;
    this.rlvDialogLiveInviteRankActPrize = rlvDialogLiveInviteRankActPrize;
    this.tvLiveInviteRank = tvLiveInviteRank;
    this.tvLiveInviteRankInvite = tvLiveInviteRankInvite;
    this.tvLiveInviteRankInviteAmount = tvLiveInviteRankInviteAmount;
    this.tvLiveInviteRankInviteAmountAct = tvLiveInviteRankInviteAmountAct;
    this.tvLiveInviteRankNumber = tvLiveInviteRankNumber;
    this.tvLiveInviteRankNumberAct = tvLiveInviteRankNumberAct;
    this.tvLiveInviteRankUsername = tvLiveInviteRankUsername;
    this.tvLiveInviteRankUsernameAct = tvLiveInviteRankUsernameAct;
    this.vLiveInviteRankBottomBg = vLiveInviteRankBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is also the view to add to a container or
    // return from a fragment.
    return rootView;
  }

  @NonNull
  public static FragmentLiveInviteRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build layout params for
    // the root, so the root's layout_* attributes may not take effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveInviteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, so the returned View
    // is always the layout root itself; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_live_invite_rank, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a view is missing, the root has already been added
    // to the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveInviteRankBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and names the
    // view that failed.
    int id;
    // A break from anywhere in this block skips the return and falls through to the exception,
    // which keeps one exit path for every missing view.
    missingId: {
      // Each step sets id before calling findViewById, so after a break, id holds exactly the id
      // that returned null, for example the close icon's id if only that view is absent.
      id = R.id.btn_live_invite_rank_act;
      TextView btnLiveInviteRankAct = (TextView) rootView.findViewById(id);
      if (btnLiveInviteRankAct == null) {
        break missingId;
      }

      id = R.id.cl_live_invite_rank_bottom;
      ConstraintLayout clLiveInviteRankBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clLiveInviteRankBottom == null) {
        break missingId;
      }

      id = R.id.group_live_invite_rank_act;
      Group groupLiveInviteRankAct = (Group) rootView.findViewById(id);
      if (groupLiveInviteRankAct == null) {
        break missingId;
      }

      id = R.id.group_live_invite_rank_no_act;
      Group groupLiveInviteRankNoAct = (Group) rootView.findViewById(id);
      if (groupLiveInviteRankNoAct == null) {
        break missingId;
      }

      id = R.id.iv_live_invite_rank_avatar_act;
      ImageView ivLiveInviteRankAvatarAct = (ImageView) rootView.findViewById(id);
      if (ivLiveInviteRankAvatarAct == null) {
        break missingId;
      }

      id = R.id.iv_live_invite_rank_close;
      ImageView ivLiveInviteRankClose = (ImageView) rootView.findViewById(id);
      if (ivLiveInviteRankClose == null) {
        break missingId;
      }

      id = R.id.iv_live_invite_rank_user_avatar;
      ImageView ivLiveInviteRankUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivLiveInviteRankUserAvatar == null) {
        break missingId;
      }

      id = R.id.lv_live_invite_rank;
      LiveInviteRankListView lvLiveInviteRank = (LiveInviteRankListView) rootView.findViewById(id);
      if (lvLiveInviteRank == null) {
        break missingId;
      }

      id = R.id.rl_live_invite_rank;
      RefreshLayout rlLiveInviteRank = (RefreshLayout) rootView.findViewById(id);
      if (rlLiveInviteRank == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_invite_rank_act_prize;
      RecyclerView rlvDialogLiveInviteRankActPrize = (RecyclerView) rootView.findViewById(id);
      if (rlvDialogLiveInviteRankActPrize == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank;
      TextView tvLiveInviteRank = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRank == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_invite;
      TextView tvLiveInviteRankInvite = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRankInvite == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_invite_amount;
      TextView tvLiveInviteRankInviteAmount = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRankInviteAmount == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_invite_amount_act;
      TextView tvLiveInviteRankInviteAmountAct = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRankInviteAmountAct == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_number;
      TextView tvLiveInviteRankNumber = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRankNumber == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_number_act;
      TextView tvLiveInviteRankNumberAct = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRankNumberAct == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_username;
      TextView tvLiveInviteRankUsername = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRankUsername == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_username_act;
      TextView tvLiveInviteRankUsernameAct = (TextView) rootView.findViewById(id);
      if (tvLiveInviteRankUsernameAct == null) {
        break missingId;
      }

      id = R.id.v_live_invite_rank_bottom_bg;
      // No cast is needed because the field type is View; only the null check can fail here.
      View vLiveInviteRankBottomBg = rootView.findViewById(id);
      if (vLiveInviteRankBottomBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws a
      // ClassCastException even after every lookup has succeeded.
      return new FragmentLiveInviteRankBinding((ConstraintLayout) rootView, btnLiveInviteRankAct,
          clLiveInviteRankBottom, groupLiveInviteRankAct, groupLiveInviteRankNoAct,
          ivLiveInviteRankAvatarAct, ivLiveInviteRankClose, ivLiveInviteRankUserAvatar,
          lvLiveInviteRank, rlLiveInviteRank, rlvDialogLiveInviteRankActPrize, tvLiveInviteRank,
          tvLiveInviteRankInvite, tvLiveInviteRankInviteAmount, tvLiveInviteRankInviteAmountAct,
          tvLiveInviteRankNumber, tvLiveInviteRankNumberAct, tvLiveInviteRankUsername,
          tvLiveInviteRankUsernameAct, vLiveInviteRankBottomBg);
    }
    // Converts the numeric id into its full resource name in the package:type/entry form, so the
    // message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view in lookup order only; any later views that are also absent
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
