/*
 * Gives typed access to the dialog_toast layout: a LinearLayout root holding one ZTextView for the
 * message. inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind
 * finds the message view by ID or throws, naming that ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.melrenia.des.views.base.ZTextView;

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTextView tvDialogToastMsg;

  private DialogToastBinding(@NonNull LinearLayout rootView, @NonNull ZTextView tvDialogToastMsg) {
    this.rootView = rootView;
    this.tvDialogToastMsg = tvDialogToastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, so attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_dialog_toast_msg;
      // findViewById's return type is inferred as ZTextView, so a view with this ID of another
      // class throws ClassCastException rather than the missing-view exception.
      ZTextView tvDialogToastMsg = rootView.findViewById(id);
      if (tvDialogToastMsg == null) {
        break missingId;
      }

      return new DialogToastBinding((LinearLayout) rootView, tvDialogToastMsg);
    }
    // id can only be tv_dialog_toast_msg here, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
