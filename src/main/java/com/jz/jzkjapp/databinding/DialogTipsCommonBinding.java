/*
 * Gives typed access to the dialog_tips_common layout: a LinearLayout root with left and right
 * button texts, a message and a title. inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind. bind finds the four children in a fixed order and builds the
 * binding, or throws, naming the first missing ID.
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

public final class DialogTipsCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogTipsLeft;

  @NonNull
  public final TextView btnDialogTipsRight;

  @NonNull
  public final TextView tvDialogTipsMsg;

  @NonNull
  public final TextView tvDialogTipsTitle;

  private DialogTipsCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogTipsLeft, @NonNull TextView btnDialogTipsRight,
      @NonNull TextView tvDialogTipsMsg, @NonNull TextView tvDialogTipsTitle) {
    this.rootView = rootView;
    this.btnDialogTipsLeft = btnDialogTipsLeft;
    this.btnDialogTipsRight = btnDialogTipsRight;
    this.tvDialogTipsMsg = tvDialogTipsMsg;
    this.tvDialogTipsTitle = tvDialogTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params; attaching is left to addView so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_tips_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsCommonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that the failure path can name it. Left, right, message,
      // title is the order that decides which ID is reported when several are missing.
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

      // The root cast runs last and throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new DialogTipsCommonBinding((LinearLayout) rootView, btnDialogTipsLeft,
          btnDialogTipsRight, tvDialogTipsMsg, tvDialogTipsTitle);
    }
    // Reached only by a break, with id still holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
