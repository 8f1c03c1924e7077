/*
 * Gives typed access to the views of the item_home_new_book layout: a cover image and three text
 * views. Both inflate overloads build the layout and pass its root to bind. bind looks up the four
 * children by id, one after another, and creates a binding only when every one of them is found.
 * Once built, a binding cannot change; getRoot and all four fields point into the single view tree
 * it was bound to.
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
import com.jz.jzkjapp.widget.view.BookImageView;

public final class ItemHomeNewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookImageView ivItemHomeNewBookCover;

  @NonNull
  public final TextView tvItemHomeNewBookCount;

  @NonNull
  public final TextView tvItemHomeNewBookDesc;

  @NonNull
  public final TextView tvItemHomeNewBookTitle;

  private ItemHomeNewBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookImageView ivItemHomeNewBookCover, @NonNull TextView tvItemHomeNewBookCount,
      @NonNull TextView tvItemHomeNewBookDesc, @NonNull TextView tvItemHomeNewBookTitle) {
    this.rootView = rootView;
    this.ivItemHomeNewBookCover = ivItemHomeNewBookCover;
    this.tvItemHomeNewBookCount = tvItemHomeNewBookCount;
    this.tvItemHomeNewBookDesc = tvItemHomeNewBookDesc;
    this.tvItemHomeNewBookTitle = tvItemHomeNewBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are dropped, so use the
    // three-argument form when the row will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // is done separately below, and the inflated root is what gets bound, never the parent.
    View root = inflater.inflate(R.layout.item_home_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The order of the lookups decides which id the error names: if both the cover and the title
      // are missing, the message names the cover, because it is checked first.
      id = R.id.iv_item_home_new_book_cover;
      BookImageView ivItemHomeNewBookCover = rootView.findViewById(id);
      if (ivItemHomeNewBookCover == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_book_count;
      TextView tvItemHomeNewBookCount = rootView.findViewById(id);
      if (tvItemHomeNewBookCount == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_book_desc;
      TextView tvItemHomeNewBookDesc = rootView.findViewById(id);
      if (tvItemHomeNewBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_book_title;
      TextView tvItemHomeNewBookTitle = rootView.findViewById(id);
      if (tvItemHomeNewBookTitle == null) {
        break missingId;
      }

      // This line is reached only after all four lookups returned non-null, which is what makes
      // the @NonNull fields hold.
      return new ItemHomeNewBookBinding((ConstraintLayout) rootView, ivItemHomeNewBookCover,
          tvItemHomeNewBookCount, tvItemHomeNewBookDesc, tvItemHomeNewBookTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the missing view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
