/*
 * Gives typed access to the dialog_note_input layout: a send text view, an edit field, a close
 * icon and a PublishImageListView, all under a LinearLayout root. inflate creates the layout,
 * optionally adds it to a parent, then delegates to bind. bind resolves each child by id, requires
 * all four to be present and returns an immutable holder. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;

public final class DialogNoteInputBinding implements ViewBinding {
  /**
   * Same instance as the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogNoteInputSend;

  @NonNull
  public final EditText edtDialogNoteInput;

  @NonNull
  public final ImageView ivDialogNoteInputClose;

  @NonNull
  public final PublishImageListView rlvDialogNoteInput;

  private DialogNoteInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogNoteInputSend, @NonNull EditText edtDialogNoteInput,
      @NonNull ImageView ivDialogNoteInputClose, @NonNull PublishImageListView rlvDialogNoteInput) {
    this.rootView = rootView;
    this.btnDialogNoteInputSend = btnDialogNoteInputSend;
    this.edtDialogNoteInput = edtDialogNoteInput;
    this.ivDialogNoteInputClose = ivDialogNoteInputClose;
    this.rlvDialogNoteInput = rlvDialogNoteInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root carries no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static DialogNoteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_note_input, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_note_input_send;
      // findViewById is generic, so the assignment casts. A view with this id of an unrelated
      // class would throw ClassCastException here instead of being reported as missing.
      TextView btnDialogNoteInputSend = rootView.findViewById(id);
      if (btnDialogNoteInputSend == null) {
        break missingId;
      }

      id = R.id.edt_dialog_note_input;
      EditText edtDialogNoteInput = rootView.findViewById(id);
      if (edtDialogNoteInput == null) {
        break missingId;
      }

      id = R.id.iv_dialog_note_input_close;
      ImageView ivDialogNoteInputClose = rootView.findViewById(id);
      if (ivDialogNoteInputClose == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_note_input;
      PublishImageListView rlvDialogNoteInput = rootView.findViewById(id);
      if (rlvDialogNoteInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogNoteInputBinding((LinearLayout) rootView, btnDialogNoteInputSend,
          edtDialogNoteInput, ivDialogNoteInputClose, rlvDialogNoteInput);
    }
    // Builds the message from the id left by the failed lookup, e.g. rlv_dialog_note_input when
    // only the image list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
