/*
 * Binds the product plan item: a LinearLayout root with a logo image and five text views,
 * including a description. inflate builds the layout detached, adds it to the parent only on
 * request, and calls bind. bind can also wrap a root inflated elsewhere. bind searches for the
 * children in order, and a missing one ends the search with an exception that carries that id's
 * resource name.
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

public final class ItemProductPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSalePrice;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemType;

  /**
   * Private, so callers must go through bind and always get fully populated fields.
   */
  private ItemProductPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemLogo,
      @NonNull TextView tvItemDes, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemSalePrice, @NonNull TextView tvItemTitle,
      @NonNull TextView tvItemType) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
    this.tvItemDes = tvItemDes;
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
  public static ItemProductPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself for bind. Afterwards addView attaches it
    // only if asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_product_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPlanBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, skipping the constructor.
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      // The description view is checked second, so its absence is reported before the price and
      // title views are looked up.
      id = R.id.tv_item_des;
      TextView tvItemDes = rootView.findViewById(id);
      if (tvItemDes == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProductPlanBinding((LinearLayout) rootView, ivItemLogo, tvItemDes, tvItemPrice,
          tvItemSalePrice, tvItemTitle, tvItemType);
    }
    // id holds the first missing view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
