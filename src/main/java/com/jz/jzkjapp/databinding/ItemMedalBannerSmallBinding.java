/*
 * Holds typed references to the two image views of the item_medal_banner_small layout, whose root
 * is a RelativeLayout. Both inflate overloads feed into bind, which looks each view up by ID and
 * either returns a binding with every field filled or throws an exception naming the first missing
 * ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMedalBannerSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivItemLogo;

  private ItemMedalBannerSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemBg,
      @NonNull ImageView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the flag check below does the adding.
    View root = inflater.inflate(R.layout.item_medal_banner_small, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBannerSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_bg;
      ImageView ivItemBg = rootView.findViewById(id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a RelativeLayout,
      // even after both lookups succeed.
      return new ItemMedalBannerSmallBinding((RelativeLayout) rootView, ivItemBg, ivItemLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
