/*
 * Inflates or wraps the activity_academy_my_note_list layout and exposes its one FrameLayout next
 * to the LinearLayout root; bind checks that the FrameLayout exists before the private constructor
 * stores both references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityAcademyMyNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAcademyMyNoteList;

  private ActivityAcademyMyNoteListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAcademyMyNoteList) {
    this.rootView = rootView;
    this.flAcademyMyNoteList = flAcademyMyNoteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyMyNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyMyNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only provides layout params before the
    // manual attach.
    View root = inflater.inflate(R.layout.activity_academy_my_note_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyMyNoteListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.fl_academy_my_note_list;
      FrameLayout flAcademyMyNoteList = rootView.findViewById(id);
      if (flAcademyMyNoteList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityAcademyMyNoteListBinding((LinearLayout) rootView, flAcademyMyNoteList);
    }
    // Reached only when the FrameLayout is absent, so the error always names
    // fl_academy_my_note_list in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
