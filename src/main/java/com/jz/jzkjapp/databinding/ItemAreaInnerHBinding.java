/*
 * Wraps the item_area_inner_h layout, a ConstraintLayout root with an image view and three text
 * views, in an object that holds direct references to those views. Both inflate overloads inflate
 * the layout and pass the new root to bind. bind looks up each child by id and fails on the first
 * one it cannot find. Callers then read coverIv, priceTv, titleTv and vipTagTv directly, and
 * getRoot gives back the inflated tree.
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

public final class ItemAreaInnerHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView vipTagTv;

  private ItemAreaInnerHBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
      @NonNull TextView priceTv, @NonNull TextView titleTv, @NonNull TextView vipTagTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
    this.vipTagTv = vipTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaInnerHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaInnerHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, even when a parent is given, so that
    // it returns the inflated root and not the parent. The parent still supplies layout params.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_area_inner_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaInnerHBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and id is updated before each one. Suppose price_tv is
    // absent: cover_iv is found, id then holds R.id.price_tv, the break fires, and the exception
    // below names price_tv, not any view checked later.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = (ImageView) rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vip_tag_tv;
      TextView vipTagTv = (TextView) rootView.findViewById(id);
      if (vipTagTv == null) {
        break missingId;
      }

      return new ItemAreaInnerHBinding((ConstraintLayout) rootView, coverIv, priceTv, titleTv,
          vipTagTv);
    }
    // This line is reached only through a break, so id is the resource that was not found.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
