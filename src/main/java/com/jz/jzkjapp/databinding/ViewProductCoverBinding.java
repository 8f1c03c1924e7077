/*
 * Binds the product-cover layout, whose root is a FrameLayout, to eleven typed fields covering
 * several cover containers, cover images and tag texts. The inflate overloads create the layout
 * and hand its root to bind. bind finds ten of the views by ID in a fixed order, and uses the root
 * itself for the bookPicFl field. Each field is set only after every lookup has succeeded; the
 * first missing ID ends binding with a NullPointerException that names it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewProductCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bigBookCoverIv;

  @NonNull
  public final FrameLayout bookListContainer;

  @NonNull
  public final TextView bookListVipFreeTagTv;

  /**
   * This is the same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final FrameLayout bookPicFl;

  @NonNull
  public final FrameLayout rectangleBookContainer;

  @NonNull
  public final ImageView rectangleBookCoverIv;

  @NonNull
  public final ImageView smallBookCoverIv;

  @NonNull
  public final FrameLayout squareBookContainer;

  @NonNull
  public final ImageView squareBookCoverIv;

  @NonNull
  public final TextView squareVipFreeTagTv;

  @NonNull
  public final TextView vipFreeTagTv;

  private ViewProductCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView bigBookCoverIv,
      @NonNull FrameLayout bookListContainer, @NonNull TextView bookListVipFreeTagTv,
      @NonNull FrameLayout bookPicFl, @NonNull FrameLayout rectangleBookContainer,
      @NonNull ImageView rectangleBookCoverIv, @NonNull ImageView smallBookCoverIv,
      @NonNull FrameLayout squareBookContainer, @NonNull ImageView squareBookCoverIv,
      @NonNull TextView squareVipFreeTagTv, @NonNull TextView vipFreeTagTv) {
    this.rootView = rootView;
    this.bigBookCoverIv = bigBookCoverIv;
    this.bookListContainer = bookListContainer;
    this.bookListVipFreeTagTv = bookListVipFreeTagTv;
    this.bookPicFl = bookPicFl;
    this.rectangleBookContainer = rectangleBookContainer;
    this.rectangleBookCoverIv = rectangleBookCoverIv;
    this.smallBookCoverIv = smallBookCoverIv;
    this.squareBookContainer = squareBookContainer;
    this.squareBookCoverIv = squareBookCoverIv;
    this.squareVipFreeTagTv = squareVipFreeTagTv;
    this.vipFreeTagTv = vipFreeTagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; the view is attached by the explicit
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_cover, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a lookup returns null and breaks out, the
    // code after the block reports exactly that ID.
    missingId: {
      id = R.id.big_book_cover_iv;
      ImageView bigBookCoverIv = (ImageView) rootView.findViewById(id);
      if (bigBookCoverIv == null) {
        break missingId;
      }

      id = R.id.book_list_container;
      FrameLayout bookListContainer = (FrameLayout) rootView.findViewById(id);
      if (bookListContainer == null) {
        break missingId;
      }

      id = R.id.book_list_vip_free_tag_tv;
      TextView bookListVipFreeTagTv = (TextView) rootView.findViewById(id);
      if (bookListVipFreeTagTv == null) {
        break missingId;
      }

      // No lookup is needed because the layout's root carries this ID; this cast runs before the
      // remaining lookups, so a root that is not a FrameLayout throws ClassCastException at this
      // point.
      FrameLayout bookPicFl = (FrameLayout) rootView;

      id = R.id.rectangle_book_container;
      FrameLayout rectangleBookContainer = (FrameLayout) rootView.findViewById(id);
      if (rectangleBookContainer == null) {
        break missingId;
      }

      id = R.id.rectangle_book_cover_iv;
      ImageView rectangleBookCoverIv = (ImageView) rootView.findViewById(id);
      if (rectangleBookCoverIv == null) {
        break missingId;
      }

      id = R.id.small_book_cover_iv;
      ImageView smallBookCoverIv = (ImageView) rootView.findViewById(id);
      if (smallBookCoverIv == null) {
        break missingId;
      }

      id = R.id.square_book_container;
      FrameLayout squareBookContainer = (FrameLayout) rootView.findViewById(id);
      if (squareBookContainer == null) {
        break missingId;
      }

      id = R.id.square_book_cover_iv;
      ImageView squareBookCoverIv = (ImageView) rootView.findViewById(id);
      if (squareBookCoverIv == null) {
        break missingId;
      }

      id = R.id.square_vip_free_tag_tv;
      TextView squareVipFreeTagTv = (TextView) rootView.findViewById(id);
      if (squareVipFreeTagTv == null) {
        break missingId;
      }

      id = R.id.vip_free_tag_tv;
      TextView vipFreeTagTv = (TextView) rootView.findViewById(id);
      if (vipFreeTagTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it refers to the same object already
      // stored as bookPicFl.
      return new ViewProductCoverBinding((FrameLayout) rootView, bigBookCoverIv, bookListContainer,
          bookListVipFreeTagTv, bookPicFl, rectangleBookContainer, rectangleBookCoverIv,
          smallBookCoverIv, squareBookContainer, squareBookCoverIv, squareVipFreeTagTv,
          vipFreeTagTv);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
