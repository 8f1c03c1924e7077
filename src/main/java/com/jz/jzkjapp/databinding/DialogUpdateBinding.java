/*
 * Gives typed access to the views of the dialog_update layout: an icon, a height-limited message
 * list, cancel and confirm labels, and a title. Either inflate method creates the layout and
 * passes its root to bind. bind looks up the five children by id and stops at the first one that
 * is absent. It then builds the binding through the private constructor, so each field is non-null
 * once a binding exists.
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
import com.jz.jzkjapp.widget.view.MaxHeightRecyclerView;

@SuppressWarnings("usage")
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a LinearLayout, because bind casts the given view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogNewTipsIcon;

  @NonNull
  public final MaxHeightRecyclerView rvUpdateMsg;

  @NonNull
  public final TextView tvDialogUpdateCancel;

  @NonNull
  public final TextView tvDialogUpdateConfirm;

  @NonNull
  public final TextView tvUpdateDialogTitle;

  /**
   * Only bind calls this, after confirming all five views are present.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogNewTipsIcon, @NonNull MaxHeightRecyclerView rvUpdateMsg,
      @NonNull TextView tvDialogUpdateCancel, @NonNull TextView tvDialogUpdateConfirm,
      @NonNull TextView tvUpdateDialogTitle) {
    this.rootView = rootView;
    this.ivDialogNewTipsIcon = ivDialogNewTipsIcon;
    this.rvUpdateMsg = rvUpdateMsg;
    this.tvDialogUpdateCancel = tvDialogUpdateCancel;
    this.tvDialogUpdateConfirm = tvDialogUpdateConfirm;
    this.tvUpdateDialogTitle = tvUpdateDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The parent only supplies layout params, and it
    // is added below when asked.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each lookup sets id first, so the thrown message names the first absent view. For example, a
    // layout that lacks rv_update_msg breaks out with id equal to R.id.rv_update_msg, and the
    // three text lookups never run.
    missingId: {
      id = R.id.iv_dialog_new_tips_icon;
      ImageView ivDialogNewTipsIcon = rootView.findViewById(id);
      if (ivDialogNewTipsIcon == null) {
        break missingId;
      }

      id = R.id.rv_update_msg;
      MaxHeightRecyclerView rvUpdateMsg = rootView.findViewById(id);
      if (rvUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update_cancel;
      TextView tvDialogUpdateCancel = rootView.findViewById(id);
      if (tvDialogUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update_confirm;
      TextView tvDialogUpdateConfirm = rootView.findViewById(id);
      if (tvDialogUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.tv_update_dialog_title;
      TextView tvUpdateDialogTitle = rootView.findViewById(id);
      if (tvUpdateDialogTitle == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, ivDialogNewTipsIcon, rvUpdateMsg,
          tvDialogUpdateCancel, tvDialogUpdateConfirm, tvUpdateDialogTitle);
    }
    // The id is converted to its resource name only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
