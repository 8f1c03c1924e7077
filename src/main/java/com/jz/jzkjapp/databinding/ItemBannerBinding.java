/*
 * Binds the item_banner layout, a LinearLayout root holding one ImageView, so callers get the
 * image as the ivItemLogo field instead of looking it up. The inflate overloads build the view
 * tree and pass it to bind. bind does the single lookup and throws if the image is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root, which bind needs.
    // Attaching is done afterwards through addView, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // Only one view is required here, so a failed lookup always reports iv_item_logo. The root
      // is then cast to LinearLayout, and a root of any other type throws ClassCastException.
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = (ImageView) rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      return new ItemBannerBinding((LinearLayout) rootView, ivItemLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
