/*
 * Binds the fragment_ebook_catalog layout, a LinearLayout root with one required
 * EBookChapterListView, to typed fields. Both inflate overloads end in bind, which finds that
 * view, casts the root and returns an immutable binding, or throws an exception naming the missing
 * id.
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
import com.jz.jzkjapp.widget.view.EBookChapterListView;

public final class FragmentEbookCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EBookChapterListView rlvEbookList;

  private FragmentEbookCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull EBookChapterListView rlvEbookList) {
    this.rootView = rootView;
    this.rlvEbookList = rlvEbookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root rather than parent; attaching is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebook_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookCatalogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // The id rlv_ebook_list also appears in FragmentEbookListBinding with the type
      // EBookListView. Each binding searches only its own inflated tree, so here the view under
      // that id must be an EBookChapterListView, or a ClassCastException is thrown.
      id = R.id.rlv_ebook_list;
      EBookChapterListView rlvEbookList = rootView.findViewById(id);
      if (rlvEbookList == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is reported only after the list view was
      // found.
      return new FragmentEbookCatalogBinding((LinearLayout) rootView, rlvEbookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
