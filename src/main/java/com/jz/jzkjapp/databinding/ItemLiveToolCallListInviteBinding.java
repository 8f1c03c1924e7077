/*
 * Binds the item_live_tool_call_list_invite layout, a LinearLayout row with an avatar image and
 * three text views named agree, name and refuse. inflate creates the row, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the four children in order and builds the
 * holder through its private constructor. Any child that cannot be found ends binding with an
 * exception that carries that child's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemLiveToolCallListInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and assigned once in the constructor, so a holder's
   * references cannot be swapped after bind returns.
   */
  @NonNull
  public final ImageView ivItemLiveToolCallListInviteAvatar;

  @NonNull
  public final TextView tvItemLiveToolCallListInviteAgree;

  @NonNull
  public final TextView tvItemLiveToolCallListInviteName;

  @NonNull
  public final TextView tvItemLiveToolCallListInviteRefuse;

  private ItemLiveToolCallListInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLiveToolCallListInviteAvatar,
      @NonNull TextView tvItemLiveToolCallListInviteAgree,
      @NonNull TextView tvItemLiveToolCallListInviteName,
      @NonNull TextView tvItemLiveToolCallListInviteRefuse) {
    this.rootView = rootView;
    this.ivItemLiveToolCallListInviteAvatar = ivItemLiveToolCallListInviteAvatar;
    this.tvItemLiveToolCallListInviteAgree = tvItemLiveToolCallListInviteAgree;
    this.tvItemLiveToolCallListInviteName = tvItemLiveToolCallListInviteName;
    this.tvItemLiveToolCallListInviteRefuse = tvItemLiveToolCallListInviteRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveToolCallListInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveToolCallListInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent, while inflate still returns the row itself. The addView below then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_live_tool_call_list_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveToolCallListInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in the order avatar, agree, name, refuse, and only the first missing id is
      // reported, even when several are absent.
      id = R.id.iv_item_live_tool_call_list_invite_avatar;
      ImageView ivItemLiveToolCallListInviteAvatar = rootView.findViewById(id);
      if (ivItemLiveToolCallListInviteAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_call_list_invite_agree;
      TextView tvItemLiveToolCallListInviteAgree = rootView.findViewById(id);
      if (tvItemLiveToolCallListInviteAgree == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_call_list_invite_name;
      TextView tvItemLiveToolCallListInviteName = rootView.findViewById(id);
      if (tvItemLiveToolCallListInviteName == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_call_list_invite_refuse;
      TextView tvItemLiveToolCallListInviteRefuse = rootView.findViewById(id);
      if (tvItemLiveToolCallListInviteRefuse == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other type raises a
      // ClassCastException after the lookups succeed.
      return new ItemLiveToolCallListInviteBinding((LinearLayout) rootView,
          ivItemLiveToolCallListInviteAvatar, tvItemLiveToolCallListInviteAgree,
          tvItemLiveToolCallListInviteName, tvItemLiveToolCallListInviteRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
