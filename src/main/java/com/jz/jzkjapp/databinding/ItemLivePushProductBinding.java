/*
 * Gives typed access to the views of a live push product item: an image and three text views for
 * the title, price and a button. bind looks up each view by id and throws for the first one not
 * found. If all are present, it builds the object through the private constructor. The inflate
 * methods only inflate the layout and then call bind, and bind can also be used on a view that is
 * already inflated.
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

/**
 * 直播推送商品子项的布局
 *
 */
public final class ItemLivePushProductBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemLivePushProduct;

  @NonNull
  public final TextView tvItemLivePushProductBtn;

  @NonNull
  public final TextView tvItemLivePushProductPrice;

  @NonNull
  public final TextView tvItemLivePushProductTitle;

  private ItemLivePushProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemLivePushProduct, @NonNull TextView tvItemLivePushProductBtn,
      @NonNull TextView tvItemLivePushProductPrice, @NonNull TextView tvItemLivePushProductTitle) {
    this.rootView = rootView;
    this.ivItemLivePushProduct = ivItemLivePushProduct;
    this.tvItemLivePushProductBtn = tvItemLivePushProductBtn;
    this.tvItemLivePushProductPrice = tvItemLivePushProductPrice;
    this.tvItemLivePushProductTitle = tvItemLivePushProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePushProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePushProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the parent still supplies layout parameters. It is
    // added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_push_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePushProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the first view not found. For
    // example, if the image and button exist but the price does not, the price id is reported.
    missingId: {
      id = R.id.iv_item_live_push_product;
      ImageView ivItemLivePushProduct = rootView.findViewById(id);
      if (ivItemLivePushProduct == null) {
        break missingId;
      }

      id = R.id.tv_item_live_push_product_btn;
      TextView tvItemLivePushProductBtn = rootView.findViewById(id);
      if (tvItemLivePushProductBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_live_push_product_price;
      TextView tvItemLivePushProductPrice = rootView.findViewById(id);
      if (tvItemLivePushProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_live_push_product_title;
      TextView tvItemLivePushProductTitle = rootView.findViewById(id);
      if (tvItemLivePushProductTitle == null) {
        break missingId;
      }

      return new ItemLivePushProductBinding((ConstraintLayout) rootView, ivItemLivePushProduct,
          tvItemLivePushProductBtn, tvItemLivePushProductPrice, tvItemLivePushProductTitle);
    }
    // The id is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
