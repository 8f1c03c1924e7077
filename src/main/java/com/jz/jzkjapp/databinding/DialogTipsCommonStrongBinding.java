/*
 * Gives typed access to the dialog_tips_common_strong layout: a LinearLayout root holding two
 * button texts, close, content and head images, a nested LinearLayout content container, and
 * message and title texts. Both inflate overloads end in bind. bind checks all eight children in a
 * fixed order, then either passes them to the private constructor or throws, naming the first
 * missing ID. Callers reach the views through the final fields and getRoot.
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

public final class DialogTipsCommonStrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogTipsLeft;

  @NonNull
  public final TextView btnDialogTipsRight;

  @NonNull
  public final ImageView ivDialogTipsClose;

  @NonNull
  public final ImageView ivDialogTipsContent;

  @NonNull
  public final ImageView ivDialogTipsHead;

  /**
   * A LinearLayout nested inside the root. Unlike a field cast from the root, it is found by ID
   * like the other children.
   */
  @NonNull
  public final LinearLayout llDialogTipsContent;

  @NonNull
  public final TextView tvDialogTipsMsg;

  @NonNull
  public final TextView tvDialogTipsTitle;

  /**
   * Receives only views that bind has already confirmed are non-null.
   */
  private DialogTipsCommonStrongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogTipsLeft, @NonNull TextView btnDialogTipsRight,
      @NonNull ImageView ivDialogTipsClose, @NonNull ImageView ivDialogTipsContent,
      @NonNull ImageView ivDialogTipsHead, @NonNull LinearLayout llDialogTipsContent,
      @NonNull TextView tvDialogTipsMsg, @NonNull TextView tvDialogTipsTitle) {
    this.rootView = rootView;
    this.btnDialogTipsLeft = btnDialogTipsLeft;
    this.btnDialogTipsRight = btnDialogTipsRight;
    this.ivDialogTipsClose = ivDialogTipsClose;
    this.ivDialogTipsContent = ivDialogTipsContent;
    this.ivDialogTipsHead = ivDialogTipsHead;
    this.llDialogTipsContent = llDialogTipsContent;
    this.tvDialogTipsMsg = tvDialogTipsMsg;
    this.tvDialogTipsTitle = tvDialogTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsCommonStrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsCommonStrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent just supplies layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_tips_common_strong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsCommonStrongBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Order of checks: left, right, close, content image, head, content container, message,
      // title. When several views are missing, only the earliest one in this order is named.
      id = R.id.btn_dialog_tips_left;
      TextView btnDialogTipsLeft = rootView.findViewById(id);
      if (btnDialogTipsLeft == null) {
        break missingId;
      }

      id = R.id.btn_dialog_tips_right;
      TextView btnDialogTipsRight = rootView.findViewById(id);
      if (btnDialogTipsRight == null) {
        break missingId;
      }

      id = R.id.iv_dialog_tips_close;
      ImageView ivDialogTipsClose = rootView.findViewById(id);
      if (ivDialogTipsClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_tips_content;
      ImageView ivDialogTipsContent = rootView.findViewById(id);
      if (ivDialogTipsContent == null) {
        break missingId;
      }

      id = R.id.iv_dialog_tips_head;
      ImageView ivDialogTipsHead = rootView.findViewById(id);
      if (ivDialogTipsHead == null) {
        break missingId;
      }

      id = R.id.ll_dialog_tips_content;
      // findViewById's generic return type is inferred as LinearLayout here. A view with this ID
      // of another class therefore throws ClassCastException instead of the missing-view
      // exception.
      LinearLayout llDialogTipsContent = rootView.findViewById(id);
      if (llDialogTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips_msg;
      TextView tvDialogTipsMsg = rootView.findViewById(id);
      if (tvDialogTipsMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips_title;
      TextView tvDialogTipsTitle = rootView.findViewById(id);
      if (tvDialogTipsTitle == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a root that is not a LinearLayout fails
      // only here.
      return new DialogTipsCommonStrongBinding((LinearLayout) rootView, btnDialogTipsLeft,
          btnDialogTipsRight, ivDialogTipsClose, ivDialogTipsContent, ivDialogTipsHead,
          llDialogTipsContent, tvDialogTipsMsg, tvDialogTipsTitle);
    }
    // id keeps the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
