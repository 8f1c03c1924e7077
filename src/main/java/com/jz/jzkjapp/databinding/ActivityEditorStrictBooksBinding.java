/*
 * Binds the activity_editor_strict_books layout: a title bar reached through its own nested
 * binding, a RefreshLayout and a RecyclerView under a ConstraintLayout root. inflate inflates the
 * layout and hands its root to bind, which checks each view by ID and either builds the object or
 * throws, naming the first missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityEditorStrictBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding for the included title bar rather than a View, built from the
   * view found at ll_navbar.
   */
  @NonNull
  public final ViewgroupImmersionTitleBinding llNavbar;

  @NonNull
  public final RefreshLayout refreshEditorStrictBooks;

  @NonNull
  public final RecyclerView rlvEditorStrictBooks;

  private ActivityEditorStrictBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupImmersionTitleBinding llNavbar,
      @NonNull RefreshLayout refreshEditorStrictBooks,
      @NonNull RecyclerView rlvEditorStrictBooks) {
    this.rootView = rootView;
    this.llNavbar = llNavbar;
    this.refreshEditorStrictBooks = refreshEditorStrictBooks;
    this.rlvEditorStrictBooks = rlvEditorStrictBooks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorStrictBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorStrictBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, then adds it to parent by
    // hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editor_strict_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorStrictBooksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_navbar;
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it rejects surfaces before
      // refresh_editor_strict_books is checked.
      ViewgroupImmersionTitleBinding binding_llNavbar = ViewgroupImmersionTitleBinding.bind(llNavbar);

      id = R.id.refresh_editor_strict_books;
      RefreshLayout refreshEditorStrictBooks = rootView.findViewById(id);
      if (refreshEditorStrictBooks == null) {
        break missingId;
      }

      id = R.id.rlv_editor_strict_books;
      RecyclerView rlvEditorStrictBooks = rootView.findViewById(id);
      if (rlvEditorStrictBooks == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEditorStrictBooksBinding((ConstraintLayout) rootView, binding_llNavbar,
          refreshEditorStrictBooks, rlvEditorStrictBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
