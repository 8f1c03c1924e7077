/*
 * Holds the views of one item_live_tool_user_manage row: an avatar image and text views for
 * control, id, name and role under a LinearLayout root. The static inflate overloads funnel into
 * bind. bind resolves the five children by id and stops at the first miss with an exception that
 * names it. Instances only hold references and perform no view updates themselves.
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

public final class ItemLiveToolUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLiveToolUserManageAvatar;

  @NonNull
  public final TextView tvItemLiveToolUserManageControl;

  @NonNull
  public final TextView tvItemLiveToolUserManageId;

  @NonNull
  public final TextView tvItemLiveToolUserManageName;

  @NonNull
  public final TextView tvItemLiveToolUserManageRole;

  /**
   * Takes the root and the five children in declaration order, and bind passes them in that same
   * order. Adding a view means updating the field, this signature and the call in bind together.
   */
  private ItemLiveToolUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLiveToolUserManageAvatar,
      @NonNull TextView tvItemLiveToolUserManageControl,
      @NonNull TextView tvItemLiveToolUserManageId,
      @NonNull TextView tvItemLiveToolUserManageName,
      @NonNull TextView tvItemLiveToolUserManageRole) {
    this.rootView = rootView;
    this.ivItemLiveToolUserManageAvatar = ivItemLiveToolUserManageAvatar;
    this.tvItemLiveToolUserManageControl = tvItemLiveToolUserManageControl;
    this.tvItemLiveToolUserManageId = tvItemLiveToolUserManageId;
    this.tvItemLiveToolUserManageName = tvItemLiveToolUserManageName;
    this.tvItemLiveToolUserManageRole = tvItemLiveToolUserManageRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveToolUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveToolUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the row root that bind expects.
    // The attachToParent branch then adds the row by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_tool_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveToolUserManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. A match of the wrong widget type fails
      // the implicit cast with a ClassCastException and never reaches the missing-id path.
      id = R.id.iv_item_live_tool_user_manage_avatar;
      ImageView ivItemLiveToolUserManageAvatar = rootView.findViewById(id);
      if (ivItemLiveToolUserManageAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_user_manage_control;
      TextView tvItemLiveToolUserManageControl = rootView.findViewById(id);
      if (tvItemLiveToolUserManageControl == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_user_manage_id;
      TextView tvItemLiveToolUserManageId = rootView.findViewById(id);
      if (tvItemLiveToolUserManageId == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_user_manage_name;
      TextView tvItemLiveToolUserManageName = rootView.findViewById(id);
      if (tvItemLiveToolUserManageName == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_user_manage_role;
      TextView tvItemLiveToolUserManageRole = rootView.findViewById(id);
      if (tvItemLiveToolUserManageRole == null) {
        break missingId;
      }

      return new ItemLiveToolUserManageBinding((LinearLayout) rootView, ivItemLiveToolUserManageAvatar,
          tvItemLiveToolUserManageControl, tvItemLiveToolUserManageId, tvItemLiveToolUserManageName,
          tvItemLiveToolUserManageRole);
    }
    // The message joins the fixed prefix with a name of the form package:id/entry, ending for
    // example in tv_item_live_tool_user_manage_role when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
