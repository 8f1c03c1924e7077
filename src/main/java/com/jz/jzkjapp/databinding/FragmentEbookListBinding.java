/*
 * Binds the fragment_ebook_list layout, a LinearLayout root with a RefreshLayout, an EBookListView
 * and a TagListView, to typed public fields. The inflate overloads create the tree and pass it to
 * bind. bind checks the three ids in order (refresh_ebook_list, then rlv_ebook_list, then
 * rlv_ebook_list_tags) and builds the binding only when all three are found.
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
import com.jz.jzkjapp.widget.view.EBookListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.TagListView;

public final class FragmentEbookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshEbookList;

  @NonNull
  public final EBookListView rlvEbookList;

  @NonNull
  public final TagListView rlvEbookListTags;

  private FragmentEbookListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshEbookList, @NonNull EBookListView rlvEbookList,
      @NonNull TagListView rlvEbookListTags) {
    this.rootView = rootView;
    this.refreshEbookList = refreshEbookList;
    this.rlvEbookList = rlvEbookList;
    this.rlvEbookListTags = rlvEbookListTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root; attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.refresh_ebook_list;
      RefreshLayout refreshEbookList = rootView.findViewById(id);
      if (refreshEbookList == null) {
        break missingId;
      }

      id = R.id.rlv_ebook_list;
      // This id name is shared with FragmentEbookCatalogBinding, where it must be an
      // EBookChapterListView; here the view must be an EBookListView or a subclass, or this line
      // throws a ClassCastException.
      EBookListView rlvEbookList = rootView.findViewById(id);
      if (rlvEbookList == null) {
        break missingId;
      }

      id = R.id.rlv_ebook_list_tags;
      TagListView rlvEbookListTags = rootView.findViewById(id);
      if (rlvEbookListTags == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check and runs only after all three children were
      // found.
      return new FragmentEbookListBinding((LinearLayout) rootView, refreshEbookList, rlvEbookList,
          rlvEbookListTags);
    }
    // The message names whichever of the three ids failed first, e.g. rlv_ebook_list when the
    // refresh layout exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
