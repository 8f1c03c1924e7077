/*
 * Gives typed access to ten views of the dialog_live_tool_user_manage layout: a search field,
 * close and filter images, two LinearLayouts, two RecyclerViews and three TextViews. Both inflate
 * forms end in bind, which resolves the ten ids one after another in field order. It aborts on the
 * first miss with a NullPointerException naming that id. The fields are final and set once in the
 * private constructor, so a binding never changes which views it points at; each inflated tree
 * needs its own binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogLiveToolUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDialogLiveToolUserManage;

  @NonNull
  public final ImageView ivDialogLiveToolUserManageClose;

  @NonNull
  public final ImageView ivDialogLiveToolUserManageFilter;

  /**
   * llDialogLiveToolUserManageFilter and llDialogLiveToolUserManageFilterList use separate ids and
   * separate lookups. Both must exist in the layout, even if one is nested inside the other.
   */
  @NonNull
  public final LinearLayout llDialogLiveToolUserManageFilter;

  @NonNull
  public final LinearLayout llDialogLiveToolUserManageFilterList;

  /**
   * rlvDialogLiveToolUserManage and rlvDialogLiveToolUserManageFilter are found by different ids.
   * Swapping those ids in the layout would silently swap which list each field holds.
   */
  @NonNull
  public final RecyclerView rlvDialogLiveToolUserManage;

  @NonNull
  public final RecyclerView rlvDialogLiveToolUserManageFilter;

  @NonNull
  public final TextView tvDialogLiveToolUserManageAll;

  @NonNull
  public final TextView tvDialogLiveToolUserManageFilter;

  @NonNull
  public final TextView tvDialogLiveToolUserManageRefresh;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private DialogLiveToolUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDialogLiveToolUserManage,
      @NonNull ImageView ivDialogLiveToolUserManageClose,
      @NonNull ImageView ivDialogLiveToolUserManageFilter,
      @NonNull LinearLayout llDialogLiveToolUserManageFilter,
      @NonNull LinearLayout llDialogLiveToolUserManageFilterList,
      @NonNull RecyclerView rlvDialogLiveToolUserManage,
      @NonNull RecyclerView rlvDialogLiveToolUserManageFilter,
      @NonNull TextView tvDialogLiveToolUserManageAll,
      @NonNull TextView tvDialogLiveToolUserManageFilter,
      @NonNull TextView tvDialogLiveToolUserManageRefresh) {
    this.rootView = rootView;
    this.edtDialogLiveToolUserManage = edtDialogLiveToolUserManage;
    this.ivDialogLiveToolUserManageClose = ivDialogLiveToolUserManageClose;
    this.ivDialogLiveToolUserManageFilter = ivDialogLiveToolUserManageFilter;
    this.llDialogLiveToolUserManageFilter = llDialogLiveToolUserManageFilter;
    this.llDialogLiveToolUserManageFilterList = llDialogLiveToolUserManageFilterList;
    this.rlvDialogLiveToolUserManage = rlvDialogLiveToolUserManage;
    this.rlvDialogLiveToolUserManageFilter = rlvDialogLiveToolUserManageFilter;
    this.tvDialogLiveToolUserManageAll = tvDialogLiveToolUserManageAll;
    this.tvDialogLiveToolUserManageFilter = tvDialogLiveToolUserManageFilter;
    this.tvDialogLiveToolUserManageRefresh = tvDialogLiveToolUserManageRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveToolUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The layout params written on the root in XML
    // are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveToolUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root the parent's layout
    // params. The explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.dialog_live_tool_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveToolUserManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookup order matters only for errors. If both the EditText and the refresh TextView are
      // missing, the message names edt_dialog_live_tool_user_manage because that check runs first.
      id = R.id.edt_dialog_live_tool_user_manage;
      EditText edtDialogLiveToolUserManage = rootView.findViewById(id);
      if (edtDialogLiveToolUserManage == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_tool_user_manage_close;
      ImageView ivDialogLiveToolUserManageClose = rootView.findViewById(id);
      if (ivDialogLiveToolUserManageClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_tool_user_manage_filter;
      ImageView ivDialogLiveToolUserManageFilter = rootView.findViewById(id);
      if (ivDialogLiveToolUserManageFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_tool_user_manage_filter;
      LinearLayout llDialogLiveToolUserManageFilter = rootView.findViewById(id);
      if (llDialogLiveToolUserManageFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_tool_user_manage_filter_list;
      LinearLayout llDialogLiveToolUserManageFilterList = rootView.findViewById(id);
      if (llDialogLiveToolUserManageFilterList == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_tool_user_manage;
      RecyclerView rlvDialogLiveToolUserManage = rootView.findViewById(id);
      if (rlvDialogLiveToolUserManage == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_tool_user_manage_filter;
      RecyclerView rlvDialogLiveToolUserManageFilter = rootView.findViewById(id);
      if (rlvDialogLiveToolUserManageFilter == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_tool_user_manage_all;
      TextView tvDialogLiveToolUserManageAll = rootView.findViewById(id);
      if (tvDialogLiveToolUserManageAll == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_tool_user_manage_filter;
      TextView tvDialogLiveToolUserManageFilter = rootView.findViewById(id);
      if (tvDialogLiveToolUserManageFilter == null) {
        break missingId;
      }

      // Last check; if it passes, the constructor below receives all ten found views plus the
      // root.
      id = R.id.tv_dialog_live_tool_user_manage_refresh;
      TextView tvDialogLiveToolUserManageRefresh = rootView.findViewById(id);
      if (tvDialogLiveToolUserManageRefresh == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type (two ImageViews, two LinearLayouts, two RecyclerViews, three TextViews), so a swap
      // would compile and bind the wrong view.
      return new DialogLiveToolUserManageBinding((LinearLayout) rootView, edtDialogLiveToolUserManage,
          ivDialogLiveToolUserManageClose, ivDialogLiveToolUserManageFilter,
          llDialogLiveToolUserManageFilter, llDialogLiveToolUserManageFilterList,
          rlvDialogLiveToolUserManage, rlvDialogLiveToolUserManageFilter,
          tvDialogLiveToolUserManageAll, tvDialogLiveToolUserManageFilter,
          tvDialogLiveToolUserManageRefresh);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
