/*
 * Exposes the text field, close image and RecyclerView of the dialog_live_tool_invite_call layout
 * as final fields. inflate creates the tree and delegates to bind. bind resolves the children in
 * the order EditText, ImageView, RecyclerView and throws naming the first missing one. A returned
 * object therefore holds three non-null children.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogLiveToolInviteCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDialogLiveToolInviteCall;

  @NonNull
  public final ImageView ivDialogLiveToolInviteCallClose;

  @NonNull
  public final RecyclerView rlvDialogLiveToolInviteCall;

  private DialogLiveToolInviteCallBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDialogLiveToolInviteCall,
      @NonNull ImageView ivDialogLiveToolInviteCallClose,
      @NonNull RecyclerView rlvDialogLiveToolInviteCall) {
    this.rootView = rootView;
    this.edtDialogLiveToolInviteCall = edtDialogLiveToolInviteCall;
    this.ivDialogLiveToolInviteCallClose = ivDialogLiveToolInviteCallClose;
    this.rlvDialogLiveToolInviteCall = rlvDialogLiveToolInviteCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveToolInviteCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static DialogLiveToolInviteCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_tool_invite_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveToolInviteCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each lookup searches the whole subtree of rootView, so the children may sit at any depth,
      // and rootView itself matches if it carries the id.
      id = R.id.edt_dialog_live_tool_invite_call;
      EditText edtDialogLiveToolInviteCall = rootView.findViewById(id);
      if (edtDialogLiveToolInviteCall == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_tool_invite_call_close;
      ImageView ivDialogLiveToolInviteCallClose = rootView.findViewById(id);
      if (ivDialogLiveToolInviteCallClose == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_tool_invite_call;
      RecyclerView rlvDialogLiveToolInviteCall = rootView.findViewById(id);
      if (rlvDialogLiveToolInviteCall == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView can throw ClassCastException even though all three
      // children were found.
      return new DialogLiveToolInviteCallBinding((LinearLayout) rootView,
          edtDialogLiveToolInviteCall, ivDialogLiveToolInviteCallClose, rlvDialogLiveToolInviteCall);
    }
    // id holds whichever id was assigned last before the break. For example, a layout lacking only
    // the RecyclerView yields the rlv_dialog_live_tool_invite_call name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
