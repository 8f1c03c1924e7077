/*
 * Gives typed access to the dialog_tips layout under a LinearLayout root: an icon, title and
 * message texts, cancel and confirm texts, and a divider held as a plain View. Callers either
 * inflate the layout, optionally adding it to a parent, or pass an existing tree to bind. Both
 * paths end in bind, which checks all six children and either builds the binding or throws, naming
 * the first missing ID.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipsDialogIcon;

  @NonNull
  public final TextView tvDialogTipsCancel;

  @NonNull
  public final TextView tvDialogTipsConfirm;

  @NonNull
  public final TextView tvTipsDialogMsg;

  @NonNull
  public final TextView tvTipsDialogTitle;

  /**
   * Typed as View, so bind accepts a view of any class with this ID.
   */
  @NonNull
  public final View vDialogTipDivider;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTipsDialogIcon,
      @NonNull TextView tvDialogTipsCancel, @NonNull TextView tvDialogTipsConfirm,
      @NonNull TextView tvTipsDialogMsg, @NonNull TextView tvTipsDialogTitle,
      @NonNull View vDialogTipDivider) {
    this.rootView = rootView;
    this.ivTipsDialogIcon = ivTipsDialogIcon;
    this.tvDialogTipsCancel = tvDialogTipsCancel;
    this.tvDialogTipsConfirm = tvDialogTipsConfirm;
    this.tvTipsDialogMsg = tvTipsDialogMsg;
    this.tvTipsDialogTitle = tvTipsDialogTitle;
    this.vDialogTipDivider = vDialogTipDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run icon, cancel, confirm, message, title, divider. If both the title and the
      // divider are missing, only the title's ID is named.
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

      id = R.id.tv_tips_dialog_msg;
      TextView tvTipsDialogMsg = rootView.findViewById(id);
      if (tvTipsDialogMsg == null) {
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

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout fails with ClassCastException at this point.
      return new DialogTipsBinding((LinearLayout) rootView, ivTipsDialogIcon, tvDialogTipsCancel,
          tvDialogTipsConfirm, tvTipsDialogMsg, tvTipsDialogTitle, vDialogTipDivider);
    }
    // id still holds the value assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
