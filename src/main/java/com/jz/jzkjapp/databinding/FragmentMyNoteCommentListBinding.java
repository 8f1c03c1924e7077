/*
 * Binds the fragment_my_note_comment_list layout, whose root is a RefreshLayout holding a
 * RecyclerView, through the same inflate-then-bind path as the other bindings here.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentMyNoteCommentListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RefreshLayout rlMyNoteCommentList;

  @NonNull
  public final RecyclerView rvMyNoteCommentList;

  /**
   * Both RefreshLayout arguments are the same object, since bind passes the root for each.
   */
  private FragmentMyNoteCommentListBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout rlMyNoteCommentList, @NonNull RecyclerView rvMyNoteCommentList) {
    this.rootView = rootView;
    this.rlMyNoteCommentList = rlMyNoteCommentList;
    this.rvMyNoteCommentList = rvMyNoteCommentList;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNoteCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNoteCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_note_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNoteCommentListBinding bind(@NonNull View rootView) {
    // The root itself is this view, so no lookup is done; the cast throws ClassCastException
    // before the list check if the layout root is of another class.
    RefreshLayout rlMyNoteCommentList = (RefreshLayout) rootView;

    // The only id checked; if it is absent the error names it.
    int id = R.id.rv_my_note_comment_list;
    RecyclerView rvMyNoteCommentList = (RecyclerView) rootView.findViewById(id);
    if (rvMyNoteCommentList == null) {
      // getResourceName gives the package:type/entry form of the id for a readable message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentMyNoteCommentListBinding((RefreshLayout) rootView, rlMyNoteCommentList,
        rvMyNoteCommentList);
  }
}
