/*
 * Wraps the item_pick_pic_small_addview layout and exposes its RelativeLayout root and one
 * CardView child. Each inflate overload inflates the layout with attachment turned off, adds the
 * view to the parent only when asked, and then hands the root to bind. bind finds the child by ID
 * and builds the holder.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemPickPicSmallAddviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView ivItemLogo;

  private ItemPickPicSmallAddviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPicSmallAddviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPicSmallAddviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root against it; attachment happens only below.
    View root = inflater.inflate(R.layout.item_pick_pic_small_addview, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPicSmallAddviewBinding bind(@NonNull View rootView) {
    CardView ivItemLogo = rootView.findViewById(R.id.iv_item_logo);
    // If the ID is absent, the exception message carries its full resource name, which makes the
    // broken layout easy to find.
    if (ivItemLogo == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ItemPickPicSmallAddviewBinding((RelativeLayout) rootView, ivItemLogo);
  }
}
