/*
 * Binds the dialog_change_academy layout, whose root is a FrameLayout, to typed fields. inflate
 * creates the views, and bind resolves two children by ID and reuses the root as a third field. A
 * missing child throws a NullPointerException that names its ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogChangeAcademyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as changeAcademyFl.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeAcademyCloseTv;

  /**
   * The root itself, not a looked-up child, so it can never be reported as missing.
   */
  @NonNull
  public final FrameLayout changeAcademyFl;

  @NonNull
  public final RecyclerView changeAcademyRv;

  private DialogChangeAcademyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changeAcademyCloseTv, @NonNull FrameLayout changeAcademyFl,
      @NonNull RecyclerView changeAcademyRv) {
    this.rootView = rootView;
    this.changeAcademyCloseTv = changeAcademyCloseTv;
    this.changeAcademyFl = changeAcademyFl;
    this.changeAcademyRv = changeAcademyRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_academy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAcademyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.change_academy_close_tv;
      TextView changeAcademyCloseTv = rootView.findViewById(id);
      if (changeAcademyCloseTv == null) {
        break missingId;
      }

      // The root is reused here, so id keeps the previous ID. A root that is not a FrameLayout
      // throws a ClassCastException at this point, even before the recycler lookup.
      FrameLayout changeAcademyFl = (FrameLayout) rootView;

      id = R.id.change_academy_rv;
      RecyclerView changeAcademyRv = rootView.findViewById(id);
      if (changeAcademyRv == null) {
        break missingId;
      }

      return new DialogChangeAcademyBinding((FrameLayout) rootView, changeAcademyCloseTv,
          changeAcademyFl, changeAcademyRv);
    }
    // Maps the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
