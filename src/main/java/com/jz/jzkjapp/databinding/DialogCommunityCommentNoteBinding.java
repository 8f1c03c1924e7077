/*
 * Holds typed references to the views of the layout dialog_community_comment_note: a text view, a
 * close image, a RefreshLayout, a RecyclerView, a label and a plain close view. The inflate
 * overloads create the layout and defer to bind. bind resolves the six children in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. The root is a
 * FrameLayout, reached through getRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class DialogCommunityCommentNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView etCommentNote;

  @NonNull
  public final ImageView ivDialogCommunityCommentNoteClose;

  @NonNull
  public final RefreshLayout rlDialogCommunityCommentNote;

  @NonNull
  public final RecyclerView rvDialogCommunityCommentNote;

  @NonNull
  public final TextView tvDialogCommunityCommentNoteEmpty;

  @NonNull
  public final View vDialogCommunityCommentNoteClose;

  private DialogCommunityCommentNoteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView etCommentNote, @NonNull ImageView ivDialogCommunityCommentNoteClose,
      @NonNull RefreshLayout rlDialogCommunityCommentNote,
      @NonNull RecyclerView rvDialogCommunityCommentNote,
      @NonNull TextView tvDialogCommunityCommentNoteEmpty,
      @NonNull View vDialogCommunityCommentNoteClose) {
    this.rootView = rootView;
    this.etCommentNote = etCommentNote;
    this.ivDialogCommunityCommentNoteClose = ivDialogCommunityCommentNoteClose;
    this.rlDialogCommunityCommentNote = rlDialogCommunityCommentNote;
    this.rvDialogCommunityCommentNote = rvDialogCommunityCommentNote;
    this.tvDialogCommunityCommentNoteEmpty = tvDialogCommunityCommentNoteEmpty;
    this.vDialogCommunityCommentNoteClose = vDialogCommunityCommentNoteClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityCommentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is built without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityCommentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the returned view the layout root, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.dialog_community_comment_note, parent, false);
    // A true attachToParent needs a non-null parent, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityCommentNoteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_comment_note;
      // Declared as TextView, so any TextView subclass under this id is accepted; a view outside
      // that hierarchy throws ClassCastException at this assignment.
      TextView etCommentNote = rootView.findViewById(id);
      if (etCommentNote == null) {
        break missingId;
      }

      id = R.id.iv_dialog_community_comment_note_close;
      ImageView ivDialogCommunityCommentNoteClose = rootView.findViewById(id);
      if (ivDialogCommunityCommentNoteClose == null) {
        break missingId;
      }

      id = R.id.rl_dialog_community_comment_note;
      RefreshLayout rlDialogCommunityCommentNote = rootView.findViewById(id);
      if (rlDialogCommunityCommentNote == null) {
        break missingId;
      }

      id = R.id.rv_dialog_community_comment_note;
      RecyclerView rvDialogCommunityCommentNote = rootView.findViewById(id);
      if (rvDialogCommunityCommentNote == null) {
        break missingId;
      }

      id = R.id.tv_dialog_community_comment_note_empty;
      TextView tvDialogCommunityCommentNoteEmpty = rootView.findViewById(id);
      if (tvDialogCommunityCommentNoteEmpty == null) {
        break missingId;
      }

      id = R.id.v_dialog_community_comment_note_close;
      // Typed as plain View, so this lookup can only fail through absence, never through type.
      View vDialogCommunityCommentNoteClose = rootView.findViewById(id);
      if (vDialogCommunityCommentNoteClose == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; every child has already been found non-null at this
      // point.
      return new DialogCommunityCommentNoteBinding((FrameLayout) rootView, etCommentNote,
          ivDialogCommunityCommentNoteClose, rlDialogCommunityCommentNote,
          rvDialogCommunityCommentNote, tvDialogCommunityCommentNoteEmpty,
          vDialogCommunityCommentNoteClose);
    }
    // Example: if rv_dialog_community_comment_note is absent, the first three lookups succeed and
    // the exception names that RecyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
