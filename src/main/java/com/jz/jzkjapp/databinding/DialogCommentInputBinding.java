/*
 * Holds typed references to the views of the layout dialog_comment_input: a text field, a small
 * picture list, a length label, a send label and an anonymous checkbox. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each required view once and either
 * builds the holder or throws, naming the first missing id. All fields are final and set only by
 * the private constructor, so a holder never exists half-filled.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.PickPicSmallListView;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInputDialogContent;

  @NonNull
  public final PickPicSmallListView rlvInputDialogPics;

  @NonNull
  public final TextView tvInputDialogInputLength;

  @NonNull
  public final TextView tvInputDialogSend;

  @NonNull
  public final CheckBox tvPublishAnonymous;

  private DialogCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInputDialogContent, @NonNull PickPicSmallListView rlvInputDialogPics,
      @NonNull TextView tvInputDialogInputLength, @NonNull TextView tvInputDialogSend,
      @NonNull CheckBox tvPublishAnonymous) {
    this.rootView = rootView;
    this.edtInputDialogContent = edtInputDialogContent;
    this.rlvInputDialogPics = rlvInputDialogPics;
    this.tvInputDialogInputLength = tvInputDialogInputLength;
    this.tvInputDialogSend = tvInputDialogSend;
    this.tvPublishAnonymous = tvPublishAnonymous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it. The false flag keeps inflate
    // returning the layout root itself; attaching happens below instead, so bind never receives
    // the parent.
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edt_input_dialog_content;
      EditText edtInputDialogContent = rootView.findViewById(id);
      if (edtInputDialogContent == null) {
        break missingId;
      }

      id = R.id.rlv_input_dialog_pics;
      PickPicSmallListView rlvInputDialogPics = rootView.findViewById(id);
      if (rlvInputDialogPics == null) {
        break missingId;
      }

      id = R.id.tv_input_dialog_input_length;
      TextView tvInputDialogInputLength = rootView.findViewById(id);
      if (tvInputDialogInputLength == null) {
        break missingId;
      }

      id = R.id.tv_input_dialog_send;
      TextView tvInputDialogSend = rootView.findViewById(id);
      if (tvInputDialogSend == null) {
        break missingId;
      }

      id = R.id.tv_publish_anonymous;
      CheckBox tvPublishAnonymous = rootView.findViewById(id);
      if (tvPublishAnonymous == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails here even
      // after every lookup succeeds.
      return new DialogCommentInputBinding((LinearLayout) rootView, edtInputDialogContent,
          rlvInputDialogPics, tvInputDialogInputLength, tvInputDialogSend, tvPublishAnonymous);
    }
    // Example: if only tv_input_dialog_send is absent, three lookups pass, id holds that id at the
    // break, and the message ends in its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
