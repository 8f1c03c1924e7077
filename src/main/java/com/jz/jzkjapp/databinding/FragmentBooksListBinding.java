/*
 * Binds the fragment_books_list layout: a LinearLayout root containing a RefreshLayout, a
 * BooksListView and a TagListView. inflate builds the tree and delegates to bind. bind looks up
 * the three IDs in a fixed order and only then calls the private constructor, so all three public
 * fields are non-null on any returned instance. If a view is missing, the error names the first ID
 * in that order that could not be found.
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
import com.jz.jzkjapp.widget.view.BooksListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.TagListView;

public final class FragmentBooksListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshBooksList;

  @NonNull
  public final BooksListView rlvBooksList;

  @NonNull
  public final TagListView rlvBooksListTags;

  private FragmentBooksListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshBooksList, @NonNull BooksListView rlvBooksList,
      @NonNull TagListView rlvBooksListTags) {
    this.rootView = rootView;
    this.refreshBooksList = refreshBooksList;
    this.rlvBooksList = rlvBooksList;
    this.rlvBooksListTags = rlvBooksListTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must
    // attach it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means the view is added to parent at most once, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_books_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The check order is refresh, list, tags. If two of them are missing, only the earlier one
      // is reported.
      id = R.id.refresh_books_list;
      RefreshLayout refreshBooksList = rootView.findViewById(id);
      if (refreshBooksList == null) {
        break missingId;
      }

      id = R.id.rlv_books_list;
      BooksListView rlvBooksList = rootView.findViewById(id);
      if (rlvBooksList == null) {
        break missingId;
      }

      id = R.id.rlv_books_list_tags;
      TagListView rlvBooksListTags = rootView.findViewById(id);
      if (rlvBooksListTags == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type raises ClassCastException
      // after the three lookups succeed.
      return new FragmentBooksListBinding((LinearLayout) rootView, refreshBooksList, rlvBooksList,
          rlvBooksListTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
