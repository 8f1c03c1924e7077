/*
 * Binds the item_free_listene_content_inner layout, a ConstraintLayout root with three TextViews
 * and a cover view wrapped in its own ViewProductCoverBinding. bind finds each child in order. For
 * the cover, it finds the container view by ID and hands it to ViewProductCoverBinding.bind, so
 * callers reach the cover through bookCoverFl. A missing ID makes bind throw a
 * NullPointerException naming it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemFreeListeneContentInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object, not a View, so the cover container itself is not stored as a
   * field of this class.
   */
  @NonNull
  public final ViewProductCoverBinding bookCoverFl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView titleTv;

  private ItemFreeListeneContentInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProductCoverBinding bookCoverFl, @NonNull TextView descTv,
      @NonNull TextView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bookCoverFl = bookCoverFl;
    this.descTv = descTv;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeListeneContentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeListeneContentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_listene_content_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeListeneContentInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_cover_fl;
      // Looked up as a plain View because it is only passed on to the nested bind call and never
      // stored directly.
      View bookCoverFl = rootView.findViewById(id);
      if (bookCoverFl == null) {
        break missingId;
      }
      // The nested bind runs before desc_tv, num_tv and titleTv are checked, so anything it does
      // with the cover view happens before those lookups.
      ViewProductCoverBinding bookCoverBinding = ViewProductCoverBinding.bind(bookCoverFl);

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemFreeListeneContentInnerBinding((ConstraintLayout) rootView, bookCoverBinding,
          descTv, numTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
