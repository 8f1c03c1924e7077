/*
 * Gives typed access to the views of the item_home_new_ebook layout: a cover image, a second image
 * view and a title text view under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each child in turn and builds the binding only if all three exist, otherwise it
 * throws with the name of the first one missing. Callers then read the final fields or getRoot for
 * as long as they keep the binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookImageView;

public final class ItemHomeNewEbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookImageView ivItemHomeNewEbookCover;

  @NonNull
  public final ImageView ivItemHomeNewEbookVipLabel;

  @NonNull
  public final TextView tvItemHomeNewEbookTitle;

  private ItemHomeNewEbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookImageView ivItemHomeNewEbookCover,
      @NonNull ImageView ivItemHomeNewEbookVipLabel, @NonNull TextView tvItemHomeNewEbookTitle) {
    this.rootView = rootView;
    this.ivItemHomeNewEbookCover = ivItemHomeNewEbookCover;
    this.ivItemHomeNewEbookVipLabel = ivItemHomeNewEbookVipLabel;
    this.tvItemHomeNewEbookTitle = tvItemHomeNewEbookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound;
    // attaching, when asked for, is a plain addView afterwards.
    View root = inflater.inflate(R.layout.item_home_new_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewEbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The checks go cover, second image, title; the first null decides the id in the error, so a
      // layout missing both images reports the cover.
      id = R.id.iv_item_home_new_ebook_cover;
      BookImageView ivItemHomeNewEbookCover = rootView.findViewById(id);
      if (ivItemHomeNewEbookCover == null) {
        break missingId;
      }

      id = R.id.iv_item_home_new_ebook_vip_label;
      ImageView ivItemHomeNewEbookVipLabel = rootView.findViewById(id);
      if (ivItemHomeNewEbookVipLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_ebook_title;
      TextView tvItemHomeNewEbookTitle = rootView.findViewById(id);
      if (tvItemHomeNewEbookTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded.
      return new ItemHomeNewEbookBinding((ConstraintLayout) rootView, ivItemHomeNewEbookCover,
          ivItemHomeNewEbookVipLabel, tvItemHomeNewEbookTitle);
    }
    // Converts the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
