/*
 * Wraps the dialog_pay_protocol layout: a LinearLayout root holding a web view and a back text
 * view. inflate creates the layout and calls bind. bind requires both children and returns a
 * holder with final fields. If either is missing, it throws a NullPointerException carrying the
 * missing view's resource name.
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
import com.melrenia.des.views.FixWebView;

public final class DialogPayProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixWebView h5DialogPayProtocol;

  @NonNull
  public final TextView tvDialogProtocolBack;

  private DialogPayProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull FixWebView h5DialogPayProtocol, @NonNull TextView tvDialogProtocolBack) {
    this.rootView = rootView;
    this.h5DialogPayProtocol = h5DialogPayProtocol;
    this.tvDialogProtocolBack = tvDialogProtocolBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_pay_protocol, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The web view is checked first. If both children are missing, the exception names
      // h5_dialog_pay_protocol.
      id = R.id.h5_dialog_pay_protocol;
      FixWebView h5DialogPayProtocol = rootView.findViewById(id);
      if (h5DialogPayProtocol == null) {
        break missingId;
      }

      id = R.id.tv_dialog_protocol_back;
      TextView tvDialogProtocolBack = rootView.findViewById(id);
      if (tvDialogProtocolBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else the cast throws ClassCastException.
      return new DialogPayProtocolBinding((LinearLayout) rootView, h5DialogPayProtocol,
          tvDialogProtocolBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
