/*
 * Collects the views of the dialog_interlocution_comment layout: a LinearLayout root with a
 * FrameLayout close control, a RecyclerView, a RefreshLayout and a TextView. bind checks the four
 * ids in a fixed order. It either returns a complete binding or throws a NullPointerException
 * naming the first absent id. inflate only creates the tree from the layout resource before
 * handing it to bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * A view binding class for the layout:
 * dialog_interlocution_comment.xml
 */
public final class DialogInterlocutionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view under im_comment_close must be a FrameLayout or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout imCommentClose;

  @NonNull
  public final RecyclerView recycleQaComment;

  @NonNull
  public final RefreshLayout refreshQaComment;

  @NonNull
  public final TextView tvCommentLayout;

  private DialogInterlocutionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imCommentClose, @NonNull RecyclerView recycleQaComment,
      @NonNull RefreshLayout refreshQaComment, @NonNull TextView tvCommentLayout) {
    this.rootView = rootView;
    this.imCommentClose = imCommentClose;
    this.recycleQaComment = recycleQaComment;
    this.refreshQaComment = refreshQaComment;
    this.tvCommentLayout = tvCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterlocutionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the resulting root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterlocutionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_interlocution_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterlocutionCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.im_comment_close;
      FrameLayout imCommentClose = rootView.findViewById(id);
      if (imCommentClose == null) {
        break missingId;
      }

      id = R.id.recycle_qa_comment;
      RecyclerView recycleQaComment = rootView.findViewById(id);
      if (recycleQaComment == null) {
        break missingId;
      }

      id = R.id.refresh_qa_comment;
      // The RecyclerView and RefreshLayout are found independently by id. Whether one is nested in
      // the other does not matter, since findViewById searches the whole tree under rootView.
      RefreshLayout refreshQaComment = rootView.findViewById(id);
      if (refreshQaComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_layout;
      TextView tvCommentLayout = rootView.findViewById(id);
      if (tvCommentLayout == null) {
        break missingId;
      }

      // The cast requires the top view passed to bind to be a LinearLayout; a container that
      // merely holds this layout would pass all four lookups and still fail here.
      return new DialogInterlocutionCommentBinding((LinearLayout) rootView, imCommentClose,
          recycleQaComment, refreshQaComment, tvCommentLayout);
    }
    // getResourceName resolves the id of the failed lookup, so the message carries a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
