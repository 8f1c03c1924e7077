/*
 * Holds typed references to the views of the live invite rank item, so callers need not look each
 * one up. Either inflate method inflates the layout and passes its root to bind. bind finds the
 * five child views by id, checks that each one exists and passes them to the private constructor.
 * bind can also be called on a view that is already inflated. After construction the object only
 * stores these references, and getRoot returns the top view.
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

/**
 * 直播邀请排行子项的布局
 *
 */
public final class ItemLiveInviteRankBinding implements ViewBinding {
  /**
   * This is the top view of the item. bind casts the view it receives to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveInviteRankAvatar;

  @NonNull
  public final ImageView ivLiveInviteRankChildTag;

  @NonNull
  public final TextView tvLiveInviteRankName;

  @NonNull
  public final TextView tvLiveInviteRankNum;

  @NonNull
  public final TextView tvLiveInviteRankPeopleAmount;

  private ItemLiveInviteRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveInviteRankAvatar, @NonNull ImageView ivLiveInviteRankChildTag,
      @NonNull TextView tvLiveInviteRankName, @NonNull TextView tvLiveInviteRankNum,
      @NonNull TextView tvLiveInviteRankPeopleAmount) {
    this.rootView = rootView;
    this.ivLiveInviteRankAvatar = ivLiveInviteRankAvatar;
    this.ivLiveInviteRankChildTag = ivLiveInviteRankChildTag;
    this.tvLiveInviteRankName = tvLiveInviteRankName;
    this.tvLiveInviteRankNum = tvLiveInviteRankNum;
    this.tvLiveInviteRankPeopleAmount = tvLiveInviteRankPeopleAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveInviteRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not resolved against any container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveInviteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent still supplies layout
    // parameters but the view is not yet added. It is then added by hand, which means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_invite_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveInviteRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null, the break leaves id
    // holding the first missing view's id. For example, if the avatar and tag are found but the
    // name is not, id ends as the name id.
    missingId: {
      id = R.id.iv_live_invite_rank_avatar;
      ImageView ivLiveInviteRankAvatar = rootView.findViewById(id);
      if (ivLiveInviteRankAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_invite_rank_child_tag;
      ImageView ivLiveInviteRankChildTag = rootView.findViewById(id);
      if (ivLiveInviteRankChildTag == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_name;
      TextView tvLiveInviteRankName = rootView.findViewById(id);
      if (tvLiveInviteRankName == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_num;
      TextView tvLiveInviteRankNum = rootView.findViewById(id);
      if (tvLiveInviteRankNum == null) {
        break missingId;
      }

      id = R.id.tv_live_invite_rank_people_amount;
      TextView tvLiveInviteRankPeopleAmount = rootView.findViewById(id);
      if (tvLiveInviteRankPeopleAmount == null) {
        break missingId;
      }

      return new ItemLiveInviteRankBinding((ConstraintLayout) rootView, ivLiveInviteRankAvatar,
          ivLiveInviteRankChildTag, tvLiveInviteRankName, tvLiveInviteRankNum,
          tvLiveInviteRankPeopleAmount);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
