/*
 * Binds the dialog_live_input layout's CheckBox, MsgEditText, inner LinearLayout and TextView to
 * public final fields. inflate builds the tree from the layout and defers to bind, which resolves
 * each view by ID. bind fails fast with a NullPointerException naming the first absent view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.MsgEditText;

public final class DialogLiveInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDialogLiveInputAsk;

  @NonNull
  public final MsgEditText edtDialogLiveInput;

  @NonNull
  public final LinearLayout llDialogLiveInputRoot;

  @NonNull
  public final TextView tvDialogLiveInputSend;

  /**
   * Private so a binding can only come out of bind, where every argument has already been checked
   * for null.
   */
  private DialogLiveInputBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDialogLiveInputAsk,
      @NonNull MsgEditText edtDialogLiveInput, @NonNull LinearLayout llDialogLiveInputRoot,
      @NonNull TextView tvDialogLiveInputSend) {
    this.rootView = rootView;
    this.cbDialogLiveInputAsk = cbDialogLiveInputAsk;
    this.edtDialogLiveInput = edtDialogLiveInput;
    this.llDialogLiveInputRoot = llDialogLiveInputRoot;
    this.tvDialogLiveInputSend = tvDialogLiveInputSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-based layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below does it only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb_dialog_live_input_ask;
      CheckBox cbDialogLiveInputAsk = rootView.findViewById(id);
      if (cbDialogLiveInputAsk == null) {
        break missingId;
      }

      id = R.id.edt_dialog_live_input;
      MsgEditText edtDialogLiveInput = rootView.findViewById(id);
      if (edtDialogLiveInput == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_input_root;
      LinearLayout llDialogLiveInputRoot = rootView.findViewById(id);
      if (llDialogLiveInputRoot == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_input_send;
      TextView tvDialogLiveInputSend = rootView.findViewById(id);
      if (tvDialogLiveInputSend == null) {
        break missingId;
      }

      // Reached only after all four checks pass; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new DialogLiveInputBinding((LinearLayout) rootView, cbDialogLiveInputAsk,
          edtDialogLiveInput, llDialogLiveInputRoot, tvDialogLiveInputSend);
    }
    // id still holds the value set just before the failed lookup, for example
    // tv_dialog_live_input_send when only the send view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
