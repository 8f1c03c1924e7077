/*
 * Binds the fragment_academy_after_reading layout, whose root is a RefreshLayout. inflate builds
 * the tree and passes the root to bind. bind looks up three required children by id and reuses the
 * root itself for the refresh field. A missing child makes bind throw with that child's resource
 * name; otherwise the holder is returned with every field set.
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

public final class FragmentAcademyAfterReadingBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout llyNoteListHeader;

  /**
   * Holds the same object as rootView and getRoot, since bind assigns the root to both.
   */
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvAfterReading;

  @NonNull
  public final TextView tvNoteListHeaderTitle;

  /**
   * rootView and refresh arrive as the same instance.
   */
  private FragmentAcademyAfterReadingBinding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout llyNoteListHeader, @NonNull RefreshLayout refresh,
      @NonNull RecyclerView rlvAfterReading, @NonNull TextView tvNoteListHeaderTitle) {
    this.rootView = rootView;
    this.llyNoteListHeader = llyNoteListHeader;
    this.refresh = refresh;
    this.rlvAfterReading = rlvAfterReading;
    this.tvNoteListHeaderTitle = tvNoteListHeaderTitle;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademyAfterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademyAfterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when parent is non-null, it is used only for layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_academy_after_reading, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyAfterReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run header, list, then title, and the first absent one decides which id is reported.
    missingId: {
      id = R.id.lly_note_list_header;
      LinearLayout llyNoteListHeader = rootView.findViewById(id);
      if (llyNoteListHeader == null) {
        break missingId;
      }

      // No lookup is needed because this is the root, so id is left unchanged and this step has no
      // failure branch; a root that is not a RefreshLayout throws ClassCastException here.
      RefreshLayout refresh = (RefreshLayout) rootView;

      id = R.id.rlv_after_reading;
      RecyclerView rlvAfterReading = rootView.findViewById(id);
      if (rlvAfterReading == null) {
        break missingId;
      }

      id = R.id.tv_note_list_header_title;
      TextView tvNoteListHeaderTitle = rootView.findViewById(id);
      if (tvNoteListHeaderTitle == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so both parameters get one object.
      return new FragmentAcademyAfterReadingBinding((RefreshLayout) rootView, llyNoteListHeader,
          refresh, rlvAfterReading, tvNoteListHeaderTitle);
    }
    // Reached only after a break, with id naming the missing child in the package:type/name form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
