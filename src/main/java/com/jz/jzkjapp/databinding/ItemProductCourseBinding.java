/*
 * Binds the product course item layout: a LinearLayout root with two image views and five text
 * views, including a studied-count label. inflate produces the root without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind can also wrap a root the caller
 * already has. bind looks up each child in a fixed sequence and throws a NullPointerException
 * naming the first id it cannot find. Only a complete match reaches the private constructor, so
 * every public field is non-null.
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

public final class ItemProductCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCourseEleven;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final TextView tvItemHadStudied;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSalePrice;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemType;

  /**
   * Takes the already cast root plus each found child and stores them unchanged.
   */
  private ItemProductCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCourseEleven, @NonNull ImageView ivItemLogo,
      @NonNull TextView tvItemHadStudied, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemSalePrice, @NonNull TextView tvItemTitle,
      @NonNull TextView tvItemType) {
    this.rootView = rootView;
    this.ivItemCourseEleven = ivItemCourseEleven;
    this.ivItemLogo = ivItemLogo;
    this.tvItemHadStudied = tvItemHadStudied;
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
  public static ItemProductCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment off makes the inflater return the item root, which bind needs. A true
    // attachToParent is applied by addView afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCourseBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so after a break the throw below always reports
    // the view that failed.
    missingId: {
      // This is the first lookup, so a layout lacking this image fails here, before any other
      // child is checked.
      id = R.id.iv_item_course_eleven;
      ImageView ivItemCourseEleven = rootView.findViewById(id);
      if (ivItemCourseEleven == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_had_studied;
      TextView tvItemHadStudied = rootView.findViewById(id);
      if (tvItemHadStudied == null) {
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

      // The root is cast to LinearLayout here, after the child lookups, so a wrong root type fails
      // only once all seven views were found.
      return new ItemProductCourseBinding((LinearLayout) rootView, ivItemCourseEleven, ivItemLogo,
          tvItemHadStudied, tvItemPrice, tvItemSalePrice, tvItemTitle, tvItemType);
    }
    // Builds the message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
