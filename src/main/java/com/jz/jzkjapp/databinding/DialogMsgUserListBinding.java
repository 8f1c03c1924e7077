/*
 * Binds the dialog_msg_user_list layout, giving typed fields for a close image, a RefreshLayout, a
 * RecyclerView and a title TextView under a LinearLayout root. inflate creates the tree and hands
 * it to bind, which finds the four children in that order. It stops with a NullPointerException at
 * the first missing one; otherwise it returns an object whose fields stay fixed. The binding sets
 * no listeners, adapters or text; it only holds references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class DialogMsgUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogMsgUserListClose;

  /**
   * bind requires the view with this id to be a RefreshLayout; otherwise assigning the result of
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final RefreshLayout refreshDialogMsgUserList;

  @NonNull
  public final RecyclerView rlvDialogMsgUserList;

  @NonNull
  public final TextView tvDialogMsgUserListTitle;

  private DialogMsgUserListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogMsgUserListClose,
      @NonNull RefreshLayout refreshDialogMsgUserList,
      @NonNull RecyclerView rlvDialogMsgUserList, @NonNull TextView tvDialogMsgUserListTitle) {
    this.rootView = rootView;
    this.ivDialogMsgUserListClose = ivDialogMsgUserListClose;
    this.refreshDialogMsgUserList = refreshDialogMsgUserList;
    this.rlvDialogMsgUserList = rlvDialogMsgUserList;
    this.tvDialogMsgUserListTitle = tvDialogMsgUserListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root is not attached to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_msg_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgUserListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_dialog_msg_user_list_close;
      ImageView ivDialogMsgUserListClose = rootView.findViewById(id);
      if (ivDialogMsgUserListClose == null) {
        break missingId;
      }

      // The RefreshLayout and the RecyclerView are looked up separately by id, so each must carry
      // its own id in the layout regardless of nesting.
      id = R.id.refresh_dialog_msg_user_list;
      RefreshLayout refreshDialogMsgUserList = rootView.findViewById(id);
      if (refreshDialogMsgUserList == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_msg_user_list;
      RecyclerView rlvDialogMsgUserList = rootView.findViewById(id);
      if (rlvDialogMsgUserList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_user_list_title;
      TextView tvDialogMsgUserListTitle = rootView.findViewById(id);
      if (tvDialogMsgUserListTitle == null) {
        break missingId;
      }

      return new DialogMsgUserListBinding((LinearLayout) rootView, ivDialogMsgUserListClose,
          refreshDialogMsgUserList, rlvDialogMsgUserList, tvDialogMsgUserListTitle);
    }
    // Reached only through a break, while id still names the failed lookup. For example, a missing
    // title TextView puts tv_dialog_msg_user_list_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
