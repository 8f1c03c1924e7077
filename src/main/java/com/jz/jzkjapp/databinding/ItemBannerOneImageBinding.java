/*
 * Binds the item_banner_one_image layout, whose root is a single ImageView with no children.
 * Because nothing else needs to be found, bind does no id lookups and exposes the root itself as
 * itemIv.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemBannerOneImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemIv;

  private ItemBannerOneImageBinding(@NonNull ImageView rootView, @NonNull ImageView itemIv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_one_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerOneImageBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation bind performs, since no child lookup can
    // fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed twice, so getRoot and itemIv return the same ImageView instance. If
    // the root is not an ImageView, this cast throws ClassCastException.
    return new ItemBannerOneImageBinding((ImageView) rootView,
        (ImageView) rootView);
  }
}
