/*
 * Binds the item_banner_indicator layout, a LinearLayout root with one ImageView exposed as
 * ivItemLogo. The inflate overloads inflate the layout and pass the new root to bind, which checks
 * that the image exists. Its structure mirrors ItemBannerBinding, but it inflates a different
 * layout resource.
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

public final class ItemBannerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  private ItemBannerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the inflated root itself. Passing a parent
    // still lets the root's layout attributes take effect. Attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerIndicatorBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // This is the same id that ItemBannerBinding looks up, but findViewById searches only within
      // this root's own tree, so the two layouts do not clash.
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = (ImageView) rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      return new ItemBannerIndicatorBinding((LinearLayout) rootView, ivItemLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
