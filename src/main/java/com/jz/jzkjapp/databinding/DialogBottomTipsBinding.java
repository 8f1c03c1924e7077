/*
 * Binds the dialog_bottom_tips layout to three required children under a LinearLayout root.
 * inflate produces the view tree, and bind checks the children and then calls the constructor. A
 * failed lookup throws a NullPointerException that names the missing resource.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogBottomTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogBottomTipsCancel;

  @NonNull
  public final TextView tvDialogBottomTipsConfirm;

  /**
   * Typed as a plain View, so any view with this ID satisfies the lookup.
   */
  @NonNull
  public final View vDialogTipDivider;

  private DialogBottomTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogBottomTipsCancel, @NonNull TextView tvDialogBottomTipsConfirm,
      @NonNull View vDialogTipDivider) {
    this.rootView = rootView;
    this.tvDialogBottomTipsCancel = tvDialogBottomTipsCancel;
    this.tvDialogBottomTipsConfirm = tvDialogBottomTipsConfirm;
    this.vDialogTipDivider = vDialogTipDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent. The root is attached
    // afterwards only on request, and a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.dialog_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Cancel, confirm, divider are checked in that order; the first null one decides the reported
    // ID.
    missingId: {
      id = R.id.tv_dialog_bottom_tips_cancel;
      TextView tvDialogBottomTipsCancel = rootView.findViewById(id);
      if (tvDialogBottomTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bottom_tips_confirm;
      TextView tvDialogBottomTipsConfirm = rootView.findViewById(id);
      if (tvDialogBottomTipsConfirm == null) {
        break missingId;
      }

      id = R.id.v_dialog_tip_divider;
      View vDialogTipDivider = rootView.findViewById(id);
      if (vDialogTipDivider == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found.
      return new DialogBottomTipsBinding((LinearLayout) rootView, tvDialogBottomTipsCancel,
          tvDialogBottomTipsConfirm, vDialogTipDivider);
    }
    // id still holds the value from the failing step, because break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
