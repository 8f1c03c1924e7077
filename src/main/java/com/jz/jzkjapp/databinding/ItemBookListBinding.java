/*
 * Binds the item_book_list layout, a ConstraintLayout that holds four ImageViews and five
 * TextViews. The inflate overloads inflate the layout and pass the new root to bind. bind resolves
 * each child by id in a fixed sequence and throws NullPointerException on the first one missing.
 * The root itself is also exposed a second time, as layoutItemBookList. Callers fill the views
 * directly through the public fields after binding.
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

public final class ItemBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBookListImage;

  @NonNull
  public final ImageView ivItemBookListKol;

  @NonNull
  public final ImageView ivItemBookListNew;

  @NonNull
  public final ImageView ivItemBookListPurchased;

  /**
   * This field is the same ConstraintLayout instance that getRoot returns. bind takes it from the
   * root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout layoutItemBookList;

  @NonNull
  public final TextView tvItemBookListContent;

  @NonNull
  public final TextView tvItemBookListLastLearning;

  @NonNull
  public final TextView tvItemBookListListenPerson;

  @NonNull
  public final TextView tvItemBookListPrice;

  @NonNull
  public final TextView tvItemBookListTitle;

  private ItemBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBookListImage, @NonNull ImageView ivItemBookListKol,
      @NonNull ImageView ivItemBookListNew, @NonNull ImageView ivItemBookListPurchased,
      @NonNull ConstraintLayout layoutItemBookList, @NonNull TextView tvItemBookListContent,
      @NonNull TextView tvItemBookListLastLearning, @NonNull TextView tvItemBookListListenPerson,
      @NonNull TextView tvItemBookListPrice, @NonNull TextView tvItemBookListTitle) {
    this.rootView = rootView;
    this.ivItemBookListImage = ivItemBookListImage;
    this.ivItemBookListKol = ivItemBookListKol;
    this.ivItemBookListNew = ivItemBookListNew;
    this.ivItemBookListPurchased = ivItemBookListPurchased;
    this.layoutItemBookList = layoutItemBookList;
    this.tvItemBookListContent = tvItemBookListContent;
    this.tvItemBookListLastLearning = tvItemBookListLastLearning;
    this.tvItemBookListListenPerson = tvItemBookListListenPerson;
    this.tvItemBookListPrice = tvItemBookListPrice;
    this.tvItemBookListTitle = tvItemBookListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root only when attach is false, and bind must receive that
    // root. Attaching afterwards through addView requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break reports that one. For
      // example, if tv_item_book_list_price is absent, the four images and the first three texts
      // are found, and id is R.id.tv_item_book_list_price when the break fires.
      id = R.id.iv_item_book_list_image;
      ImageView ivItemBookListImage = (ImageView) rootView.findViewById(id);
      if (ivItemBookListImage == null) {
        break missingId;
      }

      id = R.id.iv_item_book_list_kol;
      ImageView ivItemBookListKol = (ImageView) rootView.findViewById(id);
      if (ivItemBookListKol == null) {
        break missingId;
      }

      id = R.id.iv_item_book_list_new;
      ImageView ivItemBookListNew = (ImageView) rootView.findViewById(id);
      if (ivItemBookListNew == null) {
        break missingId;
      }

      id = R.id.iv_item_book_list_purchased;
      ImageView ivItemBookListPurchased = (ImageView) rootView.findViewById(id);
      if (ivItemBookListPurchased == null) {
        break missingId;
      }

      // This step is not a lookup, so it leaves id unchanged and can never break out. The cast
      // requires a ConstraintLayout root.
      ConstraintLayout layoutItemBookList = (ConstraintLayout) rootView;

      id = R.id.tv_item_book_list_content;
      TextView tvItemBookListContent = (TextView) rootView.findViewById(id);
      if (tvItemBookListContent == null) {
        break missingId;
      }

      id = R.id.tv_item_book_list_last_learning;
      TextView tvItemBookListLastLearning = (TextView) rootView.findViewById(id);
      if (tvItemBookListLastLearning == null) {
        break missingId;
      }

      id = R.id.tv_item_book_list_listen_person;
      TextView tvItemBookListListenPerson = (TextView) rootView.findViewById(id);
      if (tvItemBookListListenPerson == null) {
        break missingId;
      }

      id = R.id.tv_item_book_list_price;
      TextView tvItemBookListPrice = (TextView) rootView.findViewById(id);
      if (tvItemBookListPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_book_list_title;
      TextView tvItemBookListTitle = (TextView) rootView.findViewById(id);
      if (tvItemBookListTitle == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups return views. The root is passed twice:
      // once as rootView and once as layoutItemBookList.
      return new ItemBookListBinding((ConstraintLayout) rootView, ivItemBookListImage,
          ivItemBookListKol, ivItemBookListNew, ivItemBookListPurchased, layoutItemBookList,
          tvItemBookListContent, tvItemBookListLastLearning, tvItemBookListListenPerson,
          tvItemBookListPrice, tvItemBookListTitle);
    }
    // The exception is only raised from a break, so the message never names the root. The root is
    // checked by casts, not by a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
