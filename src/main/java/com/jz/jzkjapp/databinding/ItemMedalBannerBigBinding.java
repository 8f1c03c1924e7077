/*
 * Binds the item_medal_banner_big layout, a RelativeLayout root holding two image views and a text
 * view. inflate builds the tree and passes it to bind. bind resolves iv_item_bg, iv_item_logo and
 * tv_item_is_new in that order, then either returns the binding or throws naming the first absent
 * ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMedalBannerBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final TextView tvItemIsNew;

  private ItemMedalBannerBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemBg,
      @NonNull ImageView ivItemLogo, @NonNull TextView tvItemIsNew) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.ivItemLogo = ivItemLogo;
    this.tvItemIsNew = tvItemIsNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBannerBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBannerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself is returned, then adds it to parent only when asked.
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_medal_banner_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBannerBigBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // pointing at that view.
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

      id = R.id.tv_item_is_new;
      TextView tvItemIsNew = rootView.findViewById(id);
      if (tvItemIsNew == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only type check on the root, and it happens only after all
      // three children were found.
      return new ItemMedalBannerBigBinding((RelativeLayout) rootView, ivItemBg, ivItemLogo,
          tvItemIsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
