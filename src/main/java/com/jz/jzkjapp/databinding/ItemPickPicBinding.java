/*
 * Wraps the item_pick_pic layout and holds its RelativeLayout root, an ImageView and a ZImageView
 * child in final fields that are set once. Both inflate overloads inflate without attaching, add
 * the view to the parent only on request, and then pass the root to bind. bind resolves the
 * children in a fixed order and builds the holder, or throws on the first missing ID.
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
import com.melrenia.des.views.base.ZImageView;

public final class ItemPickPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemDel;

  @NonNull
  public final ZImageView ivItemLogo;

  private ItemPickPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemDel,
      @NonNull ZImageView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemDel = ivItemDel;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent false, the new view stays
    // detached.
    View root = inflater.inflate(R.layout.item_pick_pic, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPicBinding bind(@NonNull View rootView) {
    // The delete icon is looked up first, so if both IDs are missing the error names iv_item_del.
    ImageView ivItemDel = rootView.findViewById(R.id.iv_item_del);
    if (ivItemDel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_del);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findViewById searches the root and all its descendants, so the logo can sit at any depth.
    ZImageView ivItemLogo = rootView.findViewById(R.id.iv_item_logo);
    if (ivItemLogo == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a RelativeLayout root; another type throws ClassCastException even after both
    // lookups succeed.
    return new ItemPickPicBinding((RelativeLayout) rootView, ivItemDel, ivItemLogo);
  }
}
