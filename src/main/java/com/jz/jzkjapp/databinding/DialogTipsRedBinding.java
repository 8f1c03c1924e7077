/*
 * Gives typed access to the dialog_tips_red layout: a LinearLayout root with an icon, cancel and
 * confirm texts, a title, and a divider held as a plain View. It has no message view. inflate
 * builds the tree and hands it to bind. bind checks the five children in order and either builds
 * the binding or throws, naming the first missing ID.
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

public final class DialogTipsRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipsDialogIcon;

  @NonNull
  public final TextView tvDialogTipsCancel;

  @NonNull
  public final TextView tvDialogTipsConfirm;

  @NonNull
  public final TextView tvTipsDialogTitle;

  /**
   * Held as a plain View, so bind accepts any class of view with this ID.
   */
  @NonNull
  public final View vDialogTipDivider;

  private DialogTipsRedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTipsDialogIcon,
      @NonNull TextView tvDialogTipsCancel, @NonNull TextView tvDialogTipsConfirm,
      @NonNull TextView tvTipsDialogTitle, @NonNull View vDialogTipDivider) {
    this.rootView = rootView;
    this.ivTipsDialogIcon = ivTipsDialogIcon;
    this.tvDialogTipsCancel = tvDialogTipsCancel;
    this.tvDialogTipsConfirm = tvDialogTipsConfirm;
    this.tvTipsDialogTitle = tvTipsDialogTitle;
    this.vDialogTipDivider = vDialogTipDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tips_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsRedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run icon, cancel, confirm, title, divider. id is set before each one so the
      // failure path can report it.
      id = R.id.iv_tips_dialog_icon;
      ImageView ivTipsDialogIcon = rootView.findViewById(id);
      if (ivTipsDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips_cancel;
      TextView tvDialogTipsCancel = rootView.findViewById(id);
      if (tvDialogTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips_confirm;
      TextView tvDialogTipsConfirm = rootView.findViewById(id);
      if (tvDialogTipsConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_dialog_title;
      TextView tvTipsDialogTitle = rootView.findViewById(id);
      if (tvTipsDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_tip_divider;
      View vDialogTipDivider = rootView.findViewById(id);
      if (vDialogTipDivider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogTipsRedBinding((LinearLayout) rootView, ivTipsDialogIcon, tvDialogTipsCancel,
          tvDialogTipsConfirm, tvTipsDialogTitle, vDialogTipDivider);
    }
    // Reached only through a break; id then names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
