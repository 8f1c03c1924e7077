/*
 * Gives typed access to the fragment_books_des layout: a NestedScrollView root holding a
 * BookListView and a FixWebView. The inflate overloads create the tree, and bind resolves both
 * children by ID. If either child is absent, bind throws before any binding object exists, so
 * callers never see a half-filled instance.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookListView;
import com.melrenia.des.views.FixWebView;

public final class FragmentBooksDesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BookListView blvBooksDes;

  @NonNull
  public final FixWebView h5BooksIntro;

  private FragmentBooksDesBinding(@NonNull NestedScrollView rootView,
      @NonNull BookListView blvBooksDes, @NonNull FixWebView h5BooksIntro) {
    this.rootView = rootView;
    this.blvBooksDes = blvBooksDes;
    this.h5BooksIntro = h5BooksIntro;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. Attachment is decided by attachToParent on the next
    // line, and the parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.fragment_books_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksDesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.blv_books_des;
      BookListView blvBooksDes = rootView.findViewById(id);
      if (blvBooksDes == null) {
        break missingId;
      }

      id = R.id.h5_books_intro;
      FixWebView h5BooksIntro = rootView.findViewById(id);
      if (h5BooksIntro == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, not just to contain one.
      return new FragmentBooksDesBinding((NestedScrollView) rootView, blvBooksDes, h5BooksIntro);
    }
    // id still holds the lookup that failed. For example, if blv_books_des is found but
    // h5_books_intro is not, the message names h5_books_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
