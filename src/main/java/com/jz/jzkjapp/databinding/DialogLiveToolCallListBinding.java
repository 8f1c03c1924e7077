/*
 * Binds the dialog_live_tool_call_list layout: a close image, a plain View, a CommonTopTab and a
 * CommonViewpager under a LinearLayout root. inflate builds the view tree and hands it to bind.
 * bind fetches the four children in that fixed order and stops at the first one it cannot find.
 * The object only stores references; it sets no listeners and does not link the tab to the pager.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class DialogLiveToolCallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogLiveToolCallListClose;

  /**
   * Typed only as View, so callers get no subclass methods without a cast. bind accepts whatever
   * view carries this id.
   */
  @NonNull
  public final View pointDialogLiveToolCallList;

  @NonNull
  public final CommonTopTab tabDialogLiveToolCallList;

  @NonNull
  public final CommonViewpager vpDialogLiveToolCallList;

  private DialogLiveToolCallListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogLiveToolCallListClose, @NonNull View pointDialogLiveToolCallList,
      @NonNull CommonTopTab tabDialogLiveToolCallList,
      @NonNull CommonViewpager vpDialogLiveToolCallList) {
    this.rootView = rootView;
    this.ivDialogLiveToolCallListClose = ivDialogLiveToolCallListClose;
    this.pointDialogLiveToolCallList = pointDialogLiveToolCallList;
    this.tabDialogLiveToolCallList = tabDialogLiveToolCallList;
    this.vpDialogLiveToolCallList = vpDialogLiveToolCallList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static DialogLiveToolCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveToolCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_tool_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveToolCallListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_dialog_live_tool_call_list_close;
      ImageView ivDialogLiveToolCallListClose = rootView.findViewById(id);
      if (ivDialogLiveToolCallListClose == null) {
        break missingId;
      }

      // Checked after the close image, so a layout missing both reports only the close image's id.
      id = R.id.point_dialog_live_tool_call_list;
      View pointDialogLiveToolCallList = rootView.findViewById(id);
      if (pointDialogLiveToolCallList == null) {
        break missingId;
      }

      id = R.id.tab_dialog_live_tool_call_list;
      CommonTopTab tabDialogLiveToolCallList = rootView.findViewById(id);
      if (tabDialogLiveToolCallList == null) {
        break missingId;
      }

      id = R.id.vp_dialog_live_tool_call_list;
      CommonViewpager vpDialogLiveToolCallList = rootView.findViewById(id);
      if (vpDialogLiveToolCallList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast happens here, after the
      // children were found.
      return new DialogLiveToolCallListBinding((LinearLayout) rootView, ivDialogLiveToolCallListClose,
          pointDialogLiveToolCallList, tabDialogLiveToolCallList, vpDialogLiveToolCallList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
