/*
 * Caches the seven child views of the product book item layout, together with its LinearLayout
 * root, in final fields that stay fixed for the binding's lifetime. inflate builds the layout,
 * attaches it only on request and then calls bind; bind can also wrap a root inflated elsewhere.
 * Lookups run in the listed order, and the first null result aborts with a NullPointerException
 * naming that id, so a partly matching layout never yields a binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemProductBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemBookListKol;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSalePrice;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemType;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ItemProductBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemBookListKol, @NonNull ImageView ivItemLogo,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemSalePrice, @NonNull TextView tvItemTitle,
      @NonNull TextView tvItemType) {
    this.rootView = rootView;
    this.ivItemBookListKol = ivItemBookListKol;
    this.ivItemLogo = ivItemLogo;
    this.tvItemContent = tvItemContent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemSalePrice = tvItemSalePrice;
    this.tvItemTitle = tvItemTitle;
    this.tvItemType = tvItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // When attachToParent is true, addView does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.item_product_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBookBinding bind(@NonNull View rootView) {
    int id;
    // Each break in this labeled block skips the return and lands on the throw below, with id left
    // at the view that was not found.
    missingId: {
      id = R.id.iv_item_book_list_kol;
      // findViewById takes its type from the assignment, so a view with this id but of another
      // class throws ClassCastException here instead of breaking out.
      ImageView ivItemBookListKol = rootView.findViewById(id);
      if (ivItemBookListKol == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_sale_price;
      TextView tvItemSalePrice = rootView.findViewById(id);
      if (tvItemSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type fails even
      // after all lookups succeed.
      return new ItemProductBookBinding((LinearLayout) rootView, ivItemBookListKol, ivItemLogo,
          tvItemContent, tvItemPrice, tvItemSalePrice, tvItemTitle, tvItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
