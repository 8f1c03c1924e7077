/*
 * Wraps the R.layout.activity_add_note view tree: a text input, a user image and name, two custom
 * list views and a submit text view, under a LinearLayout root. The inflate overloads inflate
 * without attaching, optionally add the root to a parent, then call bind. bind fetches the six
 * children by id in declaration order and stops at the first one not found. It then throws with
 * that id's resource name, so the constructor only ever receives views that exist.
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
import com.jz.jzkjapp.widget.view.AddTrendEmojiView;
import com.jz.jzkjapp.widget.view.PickPicListView;

public final class ActivityAddNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAddNoteInput;

  @NonNull
  public final ImageView ivAddNoteUserLogo;

  /**
   * findViewById is generic, so if the view at this id is not an AddTrendEmojiView, the assignment
   * in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final AddTrendEmojiView rlvAddNoteEmojis;

  @NonNull
  public final PickPicListView rlvAddNotePickPics;

  @NonNull
  public final TextView tvAddNoteSubmit;

  @NonNull
  public final TextView tvAddNoteUserName;

  /**
   * Private constructor; bind is the only place that supplies its arguments, each already checked
   * for null.
   */
  private ActivityAddNoteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAddNoteInput, @NonNull ImageView ivAddNoteUserLogo,
      @NonNull AddTrendEmojiView rlvAddNoteEmojis, @NonNull PickPicListView rlvAddNotePickPics,
      @NonNull TextView tvAddNoteSubmit, @NonNull TextView tvAddNoteUserName) {
    this.rootView = rootView;
    this.edtAddNoteInput = edtAddNoteInput;
    this.ivAddNoteUserLogo = ivAddNoteUserLogo;
    this.rlvAddNoteEmojis = rlvAddNoteEmojis;
    this.rlvAddNotePickPics = rlvAddNotePickPics;
    this.tvAddNoteSubmit = tvAddNoteSubmit;
    this.tvAddNoteUserName = tvAddNoteUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_note, parent, false);
    // attachToParent true requires a non-null parent; otherwise this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before checking. If, say, the third view (R.id.rlv_add_note_emojis)
    // is absent, id holds that value on exit and the two views already found are discarded.
    missingId: {
      id = R.id.edt_add_note_input;
      EditText edtAddNoteInput = rootView.findViewById(id);
      if (edtAddNoteInput == null) {
        break missingId;
      }

      id = R.id.iv_add_note_user_logo;
      ImageView ivAddNoteUserLogo = rootView.findViewById(id);
      if (ivAddNoteUserLogo == null) {
        break missingId;
      }

      id = R.id.rlv_add_note_emojis;
      AddTrendEmojiView rlvAddNoteEmojis = rootView.findViewById(id);
      if (rlvAddNoteEmojis == null) {
        break missingId;
      }

      id = R.id.rlv_add_note_pick_pics;
      PickPicListView rlvAddNotePickPics = rootView.findViewById(id);
      if (rlvAddNotePickPics == null) {
        break missingId;
      }

      id = R.id.tv_add_note_submit;
      TextView tvAddNoteSubmit = rootView.findViewById(id);
      if (tvAddNoteSubmit == null) {
        break missingId;
      }

      id = R.id.tv_add_note_user_name;
      TextView tvAddNoteUserName = rootView.findViewById(id);
      if (tvAddNoteUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAddNoteBinding((LinearLayout) rootView, edtAddNoteInput, ivAddNoteUserLogo,
          rlvAddNoteEmojis, rlvAddNotePickPics, tvAddNoteSubmit, tvAddNoteUserName);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
