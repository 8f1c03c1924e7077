/*
 * Binds dialog_activity_push_tips, a LinearLayout root with four TextViews and one ImageView, into
 * final fields. Every instance is built through bind. inflate builds the view tree from the layout
 * resource and passes it on, while code that already holds an inflated tree calls bind directly.
 * bind either returns a binding whose five fields are all non-null or throws naming the first id
 * it could not find.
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

public final class DialogActivityPushTipsBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogActivityPushTips;

  @NonNull
  public final ImageView ivDialogActivityPushTipsClose;

  @NonNull
  public final TextView tvDialogActivityPushTipsDes;

  @NonNull
  public final TextView tvDialogActivityPushTipsTips;

  @NonNull
  public final TextView tvDialogActivityPushTipsTitle;

  private DialogActivityPushTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogActivityPushTips, @NonNull ImageView ivDialogActivityPushTipsClose,
      @NonNull TextView tvDialogActivityPushTipsDes, @NonNull TextView tvDialogActivityPushTipsTips,
      @NonNull TextView tvDialogActivityPushTipsTitle) {
    this.rootView = rootView;
    this.btnDialogActivityPushTips = btnDialogActivityPushTips;
    this.ivDialogActivityPushTipsClose = ivDialogActivityPushTipsClose;
    this.tvDialogActivityPushTipsDes = tvDialogActivityPushTipsDes;
    this.tvDialogActivityPushTipsTips = tvDialogActivityPushTipsTips;
    this.tvDialogActivityPushTipsTitle = tvDialogActivityPushTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams. Use the three-argument
   * form when the container is known.
   */
  @NonNull
  public static DialogActivityPushTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by addView rather than by the inflater, so the returned binding's
   * root is the new view. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static DialogActivityPushTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity_push_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityPushTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every null check into a jump to the error path, with id left at the
    // id just searched.
    missingId: {
      // The field is typed TextView, so the view with this id must be a TextView or a subclass
      // such as Button.
      id = R.id.btnDialogActivityPushTips;
      TextView btnDialogActivityPushTips = rootView.findViewById(id);
      if (btnDialogActivityPushTips == null) {
        break missingId;
      }

      id = R.id.ivDialogActivityPushTipsClose;
      ImageView ivDialogActivityPushTipsClose = rootView.findViewById(id);
      if (ivDialogActivityPushTipsClose == null) {
        break missingId;
      }

      id = R.id.tvDialogActivityPushTipsDes;
      TextView tvDialogActivityPushTipsDes = rootView.findViewById(id);
      if (tvDialogActivityPushTipsDes == null) {
        break missingId;
      }

      id = R.id.tvDialogActivityPushTipsTips;
      TextView tvDialogActivityPushTipsTips = rootView.findViewById(id);
      if (tvDialogActivityPushTipsTips == null) {
        break missingId;
      }

      id = R.id.tvDialogActivityPushTipsTitle;
      TextView tvDialogActivityPushTipsTitle = rootView.findViewById(id);
      if (tvDialogActivityPushTipsTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Four of the arguments share
      // the TextView type, so a swap would still compile.
      return new DialogActivityPushTipsBinding((LinearLayout) rootView, btnDialogActivityPushTips,
          ivDialogActivityPushTipsClose, tvDialogActivityPushTipsDes, tvDialogActivityPushTipsTips,
          tvDialogActivityPushTipsTitle);
    }
    // For example, if only tvDialogActivityPushTipsTitle is absent, the other four are found first
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
