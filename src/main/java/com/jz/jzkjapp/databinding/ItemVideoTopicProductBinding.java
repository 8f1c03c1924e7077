/*
 * Binds the item_video_topic_product layout: a ConstraintLayout root with a cover ImageView and
 * three TextViews for original price, price and title. Both inflate overloads end in bind. bind
 * looks up the four children by ID in a fixed order and only then calls the private constructor.
 * Each binding thus refers to one view tree with all four views present.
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

public final class ItemVideoTopicProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemVideoTopicProductCover;

  /**
   * Kept apart from the price view below, so callers can set and style each price on its own.
   */
  @NonNull
  public final TextView tvItemVideoTopicProductOriginalPrice;

  @NonNull
  public final TextView tvItemVideoTopicProductPrice;

  @NonNull
  public final TextView tvItemVideoTopicProductTitle;

  /**
   * Private; bind is the single caller and passes only views it has checked for null.
   */
  private ItemVideoTopicProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemVideoTopicProductCover,
      @NonNull TextView tvItemVideoTopicProductOriginalPrice,
      @NonNull TextView tvItemVideoTopicProductPrice,
      @NonNull TextView tvItemVideoTopicProductTitle) {
    this.rootView = rootView;
    this.ivItemVideoTopicProductCover = ivItemVideoTopicProductCover;
    this.tvItemVideoTopicProductOriginalPrice = tvItemVideoTopicProductOriginalPrice;
    this.tvItemVideoTopicProductPrice = tvItemVideoTopicProductPrice;
    this.tvItemVideoTopicProductTitle = tvItemVideoTopicProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTopicProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTopicProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; the addView below does that
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_topic_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTopicProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // Lookups go cover, original price, price, title; a layout lacking both price views stops at
    // original price, since that check runs first.
    missingId: {
      id = R.id.iv_item_video_topic_product_cover;
      ImageView ivItemVideoTopicProductCover = rootView.findViewById(id);
      if (ivItemVideoTopicProductCover == null) {
        break missingId;
      }

      id = R.id.tv_item_video_topic_product_original_price;
      TextView tvItemVideoTopicProductOriginalPrice = rootView.findViewById(id);
      if (tvItemVideoTopicProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_video_topic_product_price;
      TextView tvItemVideoTopicProductPrice = rootView.findViewById(id);
      if (tvItemVideoTopicProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_video_topic_product_title;
      TextView tvItemVideoTopicProductTitle = rootView.findViewById(id);
      if (tvItemVideoTopicProductTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, before any binding is
      // made.
      return new ItemVideoTopicProductBinding((ConstraintLayout) rootView,
          ivItemVideoTopicProductCover, tvItemVideoTopicProductOriginalPrice,
          tvItemVideoTopicProductPrice, tvItemVideoTopicProductTitle);
    }
    // Names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
