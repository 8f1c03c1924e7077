/*
 * Gives typed access to one row of the item_live_tool_call_list layout: an avatar image and text
 * views named name, status, control and cancel, under a LinearLayout root. Both inflate overloads
 * lead to bind. bind finds the five children by id and either returns a filled holder or throws,
 * naming the first absent id. The holder keeps no state beyond these final references.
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

public final class ItemLiveToolCallListBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view that was passed to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLiveToolCallListAvatar;

  @NonNull
  public final TextView tvItemLiveToolCallListCancel;

  @NonNull
  public final TextView tvItemLiveToolCallListControl;

  @NonNull
  public final TextView tvItemLiveToolCallListName;

  @NonNull
  public final TextView tvItemLiveToolCallListStatus;

  private ItemLiveToolCallListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLiveToolCallListAvatar,
      @NonNull TextView tvItemLiveToolCallListCancel,
      @NonNull TextView tvItemLiveToolCallListControl,
      @NonNull TextView tvItemLiveToolCallListName,
      @NonNull TextView tvItemLiveToolCallListStatus) {
    this.rootView = rootView;
    this.ivItemLiveToolCallListAvatar = ivItemLiveToolCallListAvatar;
    this.tvItemLiveToolCallListCancel = tvItemLiveToolCallListCancel;
    this.tvItemLiveToolCallListControl = tvItemLiveToolCallListControl;
    this.tvItemLiveToolCallListName = tvItemLiveToolCallListName;
    this.tvItemLiveToolCallListStatus = tvItemLiveToolCallListStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveToolCallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveToolCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_tool_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveToolCallListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before every lookup, so the break leaves it pointing at the view that
      // failed. For example, if only the status text is absent, id equals
      // R.id.tv_item_live_tool_call_list_status at the throw.
      id = R.id.iv_item_live_tool_call_list_avatar;
      ImageView ivItemLiveToolCallListAvatar = rootView.findViewById(id);
      if (ivItemLiveToolCallListAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_call_list_cancel;
      TextView tvItemLiveToolCallListCancel = rootView.findViewById(id);
      if (tvItemLiveToolCallListCancel == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_call_list_control;
      TextView tvItemLiveToolCallListControl = rootView.findViewById(id);
      if (tvItemLiveToolCallListControl == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_call_list_name;
      TextView tvItemLiveToolCallListName = rootView.findViewById(id);
      if (tvItemLiveToolCallListName == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool_call_list_status;
      TextView tvItemLiveToolCallListStatus = rootView.findViewById(id);
      if (tvItemLiveToolCallListStatus == null) {
        break missingId;
      }

      return new ItemLiveToolCallListBinding((LinearLayout) rootView, ivItemLiveToolCallListAvatar,
          tvItemLiveToolCallListCancel, tvItemLiveToolCallListControl, tvItemLiveToolCallListName,
          tvItemLiveToolCallListStatus);
    }
    // Throwing instead of returning null means callers never receive a partly bound row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
