/*
 * Binds the fragment_task_note_list layout, whose root is a RefreshLayout, to typed fields for a
 * header row, a header title and a note list. Both inflate overloads end in bind, which looks up
 * three children by id, stops with a NullPointerException naming the first one missing, and
 * otherwise builds the binding. The root is stored twice, as rootView and as refresh.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentTaskNoteListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout llyNoteListHeader;

  /**
   * Same object as the root; it is exposed under its own name so callers can use it as the refresh
   * control.
   */
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvTaskNotes;

  @NonNull
  public final TextView tvNoteListHeaderTitle;

  private FragmentTaskNoteListBinding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout llyNoteListHeader, @NonNull RefreshLayout refresh,
      @NonNull RecyclerView rlvTaskNotes, @NonNull TextView tvNoteListHeaderTitle) {
    this.rootView = rootView;
    this.llyNoteListHeader = llyNoteListHeader;
    this.refresh = refresh;
    this.rlvTaskNotes = rlvTaskNotes;
    this.tvNoteListHeaderTitle = tvNoteListHeaderTitle;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is asked for.
    View root = inflater.inflate(R.layout.fragment_task_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskNoteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.llyNoteListHeader;
      LinearLayout llyNoteListHeader = rootView.findViewById(id);
      if (llyNoteListHeader == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout, so it is cast rather than found,
      // and the cast throws ClassCastException if the root has another type.
      RefreshLayout refresh = (RefreshLayout) rootView;

      id = R.id.rlvTaskNotes;
      RecyclerView rlvTaskNotes = rootView.findViewById(id);
      if (rlvTaskNotes == null) {
        break missingId;
      }

      id = R.id.tvNoteListHeaderTitle;
      TextView tvNoteListHeaderTitle = rootView.findViewById(id);
      if (tvNoteListHeaderTitle == null) {
        break missingId;
      }

      return new FragmentTaskNoteListBinding((RefreshLayout) rootView, llyNoteListHeader, refresh,
          rlvTaskNotes, tvNoteListHeaderTitle);
    }
    // Only reachable through a break, after which id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
