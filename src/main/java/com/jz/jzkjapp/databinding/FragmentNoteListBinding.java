/*
 * Binds the fragment_note_list layout: a RefreshLayout root with a header row, its title text and
 * a NoteListView. inflate produces the layout root and hands it to bind, which finds the three
 * looked-up views in order and throws naming the first id that is missing.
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
import com.jz.jzkjapp.widget.view.NoteListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * rootView and refresh point to the same RefreshLayout; the other three fields come from id
 * lookups.
 */
public final class FragmentNoteListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout llyNoteListHeader;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final NoteListView rlvNotes;

  @NonNull
  public final TextView tvNoteListHeaderTitle;

  private FragmentNoteListBinding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout llyNoteListHeader, @NonNull RefreshLayout refresh,
      @NonNull NoteListView rlvNotes, @NonNull TextView tvNoteListHeaderTitle) {
    this.rootView = rootView;
    this.llyNoteListHeader = llyNoteListHeader;
    this.refresh = refresh;
    this.rlvNotes = rlvNotes;
    this.tvNoteListHeaderTitle = tvNoteListHeaderTitle;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives a break and can be named in the
    // error.
    int id;
    missingId: {
      id = R.id.lly_note_list_header;
      LinearLayout llyNoteListHeader = (LinearLayout) rootView.findViewById(id);
      if (llyNoteListHeader == null) {
        break missingId;
      }

      // refresh is the root itself rather than a lookup, so it has no id check; the cast sits
      // after the header check, so a missing header is reported before a root of the wrong class
      // throws ClassCastException.
      RefreshLayout refresh = (RefreshLayout) rootView;

      id = R.id.rlv_notes;
      // Cast to the project's NoteListView class, so a plain list view under rlv_notes throws
      // ClassCastException rather than the missing-id error.
      NoteListView rlvNotes = (NoteListView) rootView.findViewById(id);
      if (rlvNotes == null) {
        break missingId;
      }

      id = R.id.tv_note_list_header_title;
      TextView tvNoteListHeaderTitle = (TextView) rootView.findViewById(id);
      if (tvNoteListHeaderTitle == null) {
        break missingId;
      }

      // rootView and refresh receive the same object.
      return new FragmentNoteListBinding((RefreshLayout) rootView, llyNoteListHeader, refresh,
          rlvNotes, tvNoteListHeaderTitle);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
