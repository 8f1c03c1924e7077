/*
 * Wraps the item_pick_pic_small layout and holds its RelativeLayout root, an ImageView and a
 * ZImageView child. Both inflate overloads funnel into bind after optionally attaching the new
 * view to a parent. bind looks up the two children in a fixed order, fails fast on the first one
 * missing, and otherwise returns a holder whose fields never change.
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

public final class ItemPickPicSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemDel;

  @NonNull
  public final ZImageView ivItemLogo;

  private ItemPickPicSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemDel,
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
  public static ItemPickPicSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not yet attached after this call.
    View root = inflater.inflate(R.layout.item_pick_pic_small, parent, false);
    // This branch dereferences parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPicSmallBinding bind(@NonNull View rootView) {
    // The delete icon is resolved first, so when both IDs are missing the message names
    // iv_item_del.
    ImageView ivItemDel = rootView.findViewById(R.id.iv_item_del);
    if (ivItemDel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_del);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The lookup is generic, so it will succeed for any view with this ID that is a ZImageView.
    ZImageView ivItemLogo = rootView.findViewById(R.id.iv_item_logo);
    if (ivItemLogo == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both children are non-null at this point; the root must still be a RelativeLayout, or the
    // cast throws.
    return new ItemPickPicSmallBinding((RelativeLayout) rootView, ivItemDel, ivItemLogo);
  }
}
