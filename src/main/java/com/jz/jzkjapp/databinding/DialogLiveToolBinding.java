/*
 * Holds the close image and the list of the dialog_live_tool layout as typed fields. bind looks up
 * the ImageView first and the RecyclerView second, and fails on the first one that is absent.
 * getRoot returns the LinearLayout root for display.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogLiveToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogLiveToolClose;

  @NonNull
  public final RecyclerView rlvDialogLiveTool;

  private DialogLiveToolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogLiveToolClose, @NonNull RecyclerView rlvDialogLiveTool) {
    this.rootView = rootView;
    this.ivDialogLiveToolClose = ivDialogLiveToolClose;
    this.rlvDialogLiveTool = rlvDialogLiveTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. The root is attached by the
    // explicit addView, so a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveToolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_dialog_live_tool_close;
      ImageView ivDialogLiveToolClose = rootView.findViewById(id);
      if (ivDialogLiveToolClose == null) {
        break missingId;
      }

      // id is overwritten before each lookup so the break leaves the failed id for the message.
      // For example, if the close image is found but the list is missing, the error names
      // rlv_dialog_live_tool.
      id = R.id.rlv_dialog_live_tool;
      RecyclerView rlvDialogLiveTool = rootView.findViewById(id);
      if (rlvDialogLiveTool == null) {
        break missingId;
      }

      return new DialogLiveToolBinding((LinearLayout) rootView, ivDialogLiveToolClose,
          rlvDialogLiveTool);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
