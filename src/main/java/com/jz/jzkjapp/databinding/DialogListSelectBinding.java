/*
 * Binds the dialog_list_select layout, a LinearLayout root with a RecyclerView and a cancel
 * TextView. The static methods share one path: inflate produces the tree, then bind fetches both
 * children by id and passes them to the private constructor. getRoot hands back that same root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * A view binding class for the layout:
 * dialog_list_select.xml
 */
public final class DialogListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvDialogListSelect;

  @NonNull
  public final TextView tvDialogListSelectCancel;

  private DialogListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvDialogListSelect, @NonNull TextView tvDialogListSelectCancel) {
    this.rootView = rootView;
    this.rlvDialogListSelect = rlvDialogListSelect;
    this.tvDialogListSelectCancel = tvDialogListSelectCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it directly
    // after the unattached inflate.
    View root = inflater.inflate(R.layout.dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checked first, so when both views are missing the error names rlv_dialog_list_select.
      id = R.id.rlv_dialog_list_select;
      RecyclerView rlvDialogListSelect = rootView.findViewById(id);
      if (rlvDialogListSelect == null) {
        break missingId;
      }

      id = R.id.tv_dialog_list_select_cancel;
      TextView tvDialogListSelectCancel = rootView.findViewById(id);
      if (tvDialogListSelectCancel == null) {
        break missingId;
      }

      // A container that holds this layout would find both ids, yet fail here with
      // ClassCastException unless it is itself a LinearLayout.
      return new DialogListSelectBinding((LinearLayout) rootView, rlvDialogListSelect,
          tvDialogListSelectCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
