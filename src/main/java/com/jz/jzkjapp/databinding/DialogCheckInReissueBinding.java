/*
 * Wraps the dialog_check_in_reissue layout, whose root is a CardView holding two images and six
 * text views, so callers get typed, non-null references instead of repeated id lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every child by id and
 * passes the results to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. All references are final, so one binding stays tied to one view tree for its
 * whole life.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCheckInReissueBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is not looked up by id but comes from casting the view passed
   * to bind, and getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDialogNewTipsAdd;

  @NonNull
  public final ImageView ivDialogNewTipsClose;

  @NonNull
  public final TextView tvDialogNewTipsAfterDay;

  @NonNull
  public final TextView tvDialogNewTipsCancel;

  @NonNull
  public final TextView tvDialogNewTipsConfirm;

  @NonNull
  public final TextView tvDialogNewTipsCurDay;

  @NonNull
  public final TextView tvDialogNewTipsMsg;

  @NonNull
  public final TextView tvDialogNewTipsTitle;

  /**
   * Private, so the only way to get an instance is through bind, after it has null-checked each
   * view. Six parameters share the TextView type, so the argument order in bind must match this
   * list exactly: a swap would still compile but would bind the wrong view.
   */
  private DialogCheckInReissueBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDialogNewTipsAdd, @NonNull ImageView ivDialogNewTipsClose,
      @NonNull TextView tvDialogNewTipsAfterDay, @NonNull TextView tvDialogNewTipsCancel,
      @NonNull TextView tvDialogNewTipsConfirm, @NonNull TextView tvDialogNewTipsCurDay,
      @NonNull TextView tvDialogNewTipsMsg, @NonNull TextView tvDialogNewTipsTitle) {
    this.rootView = rootView;
    this.ivDialogNewTipsAdd = ivDialogNewTipsAdd;
    this.ivDialogNewTipsClose = ivDialogNewTipsClose;
    this.tvDialogNewTipsAfterDay = tvDialogNewTipsAfterDay;
    this.tvDialogNewTipsCancel = tvDialogNewTipsCancel;
    this.tvDialogNewTipsConfirm = tvDialogNewTipsConfirm;
    this.tvDialogNewTipsCurDay = tvDialogNewTipsCurDay;
    this.tvDialogNewTipsMsg = tvDialogNewTipsMsg;
    this.tvDialogNewTipsTitle = tvDialogNewTipsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInReissueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. Layout parameters from the XML root are therefore not
    // resolved against any container, and the caller places getRoot itself, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInReissueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout parameters for
    // that parent, while attaching happens in the explicit addView below. If attachToParent is
    // true and parent is null, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_check_in_reissue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInReissueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_dialog_new_tips_add;
      ImageView ivDialogNewTipsAdd = rootView.findViewById(id);
      if (ivDialogNewTipsAdd == null) {
        break missingId;
      }

      id = R.id.iv_dialog_new_tips_close;
      ImageView ivDialogNewTipsClose = rootView.findViewById(id);
      if (ivDialogNewTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_after_day;
      TextView tvDialogNewTipsAfterDay = rootView.findViewById(id);
      if (tvDialogNewTipsAfterDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_cancel;
      TextView tvDialogNewTipsCancel = rootView.findViewById(id);
      if (tvDialogNewTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_confirm;
      TextView tvDialogNewTipsConfirm = rootView.findViewById(id);
      if (tvDialogNewTipsConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_cur_day;
      TextView tvDialogNewTipsCurDay = rootView.findViewById(id);
      if (tvDialogNewTipsCurDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_msg;
      TextView tvDialogNewTipsMsg = rootView.findViewById(id);
      if (tvDialogNewTipsMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_tips_title;
      TextView tvDialogNewTipsTitle = rootView.findViewById(id);
      if (tvDialogNewTipsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // bind was given a tree whose root is not a CardView.
      return new DialogCheckInReissueBinding((CardView) rootView, ivDialogNewTipsAdd,
          ivDialogNewTipsClose, tvDialogNewTipsAfterDay, tvDialogNewTipsCancel,
          tvDialogNewTipsConfirm, tvDialogNewTipsCurDay, tvDialogNewTipsMsg, tvDialogNewTipsTitle);
    }
    // id still holds the last id tried, which is the first one in the order above that
    // findViewById could not find. Only that id is reported, even when later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
