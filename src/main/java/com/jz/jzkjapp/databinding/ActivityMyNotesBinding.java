/*
 * Binds the activity_my_notes layout, giving typed access to a CommonTopTab and a CommonViewpager
 * under a LinearLayout root. The inflate methods create the root and delegate to bind, which finds
 * both views by ID and throws a NullPointerException naming the first one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ActivityMyNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopTab tabMyNote;

  @NonNull
  public final CommonViewpager vpMyNote;

  private ActivityMyNotesBinding(@NonNull LinearLayout rootView, @NonNull CommonTopTab tabMyNote,
      @NonNull CommonViewpager vpMyNote) {
    this.rootView = rootView;
    this.tabMyNote = tabMyNote;
    this.vpMyNote = vpMyNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so attachment happens only through the explicit addView call
    // that follows.
    View root = inflater.inflate(R.layout.activity_my_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotesBinding bind(@NonNull View rootView) {
    int id;
    // Only these two IDs are checked, tab_my_note first, so if both are absent the error names
    // tab_my_note.
    missingId: {
      id = R.id.tab_my_note;
      CommonTopTab tabMyNote = rootView.findViewById(id);
      if (tabMyNote == null) {
        break missingId;
      }

      id = R.id.vp_my_note;
      CommonViewpager vpMyNote = rootView.findViewById(id);
      if (vpMyNote == null) {
        break missingId;
      }

      // The tab and the pager are stored side by side; bind does nothing to link them.
      return new ActivityMyNotesBinding((LinearLayout) rootView, tabMyNote, vpMyNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
