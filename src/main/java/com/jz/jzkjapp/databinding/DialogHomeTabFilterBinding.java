/*
 * Binds the dialog_home_tab_filter layout, whose root is a ShapeConstraintLayout, to fields for a
 * close ImageView and a RecyclerView. inflate builds the view tree and hands it to bind. bind can
 * also be called directly on a tree inflated elsewhere, as long as its top view is a
 * ShapeConstraintLayout containing both ids.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;

/**
 * A view binding class for the layout:
 * dialog_home_tab_filter.xml
 */
public final class DialogHomeTabFilterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogHomeTabFilterClose;

  @NonNull
  public final RecyclerView rlvDialogHomeTabFilter;

  private DialogHomeTabFilterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivDialogHomeTabFilterClose,
      @NonNull RecyclerView rlvDialogHomeTabFilter) {
    this.rootView = rootView;
    this.ivDialogHomeTabFilterClose = ivDialogHomeTabFilterClose;
    this.rlvDialogHomeTabFilter = rlvDialogHomeTabFilter;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeTabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_tab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeTabFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The close icon is checked before the list, so if both are absent the exception names the
      // close icon's id, because the block exits at the first failure.
      id = R.id.iv_dialog_home_tab_filter_close;
      ImageView ivDialogHomeTabFilterClose = rootView.findViewById(id);
      if (ivDialogHomeTabFilterClose == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_home_tab_filter;
      RecyclerView rlvDialogHomeTabFilter = rootView.findViewById(id);
      if (rlvDialogHomeTabFilter == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the cast then requires the root itself, not
      // one of its children, to be a ShapeConstraintLayout.
      return new DialogHomeTabFilterBinding((ShapeConstraintLayout) rootView,
          ivDialogHomeTabFilterClose, rlvDialogHomeTabFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
