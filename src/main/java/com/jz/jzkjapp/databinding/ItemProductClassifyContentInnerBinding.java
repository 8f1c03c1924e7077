/*
 * Binds the product classify inner content item, whose ConstraintLayout root holds four text views
 * and a BookImageView cover. The inflate overloads inflate the layout without attaching and then
 * call bind. bind can also wrap an existing root. bind fetches each child in a fixed order, throws
 * on the first absent id, and otherwise passes all five views and the root to the private
 * constructor.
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

public final class ItemProductClassifyContentInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  /**
   * Declared with the project's own BookImageView type, so the layout element with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final BookImageView ivBookCover;

  @NonNull
  public final TextView numAuthor;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvItemProductClassifyLabel;

  private ItemProductClassifyContentInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull BookImageView ivBookCover, @NonNull TextView numAuthor,
      @NonNull TextView titleTv, @NonNull TextView tvItemProductClassifyLabel) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.ivBookCover = ivBookCover;
    this.numAuthor = numAuthor;
    this.titleTv = titleTv;
    this.tvItemProductClassifyLabel = tvItemProductClassifyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductClassifyContentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductClassifyContentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because the inflater is not told to attach. Attaching happens
    // through addView only on request, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_product_classify_content_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductClassifyContentInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      // The cast comes from the assignment, so a plain ImageView under this id would throw
      // ClassCastException here rather than reach the missing-id path.
      id = R.id.iv_book_cover;
      BookImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.num_author;
      TextView numAuthor = rootView.findViewById(id);
      if (numAuthor == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_item_product_classify_label;
      TextView tvItemProductClassifyLabel = rootView.findViewById(id);
      if (tvItemProductClassifyLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemProductClassifyContentInnerBinding((ConstraintLayout) rootView, descTv,
          ivBookCover, numAuthor, titleTv, tvItemProductClassifyLabel);
    }
    // If desc_tv is missing, for example, none of the later lookups run, and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
