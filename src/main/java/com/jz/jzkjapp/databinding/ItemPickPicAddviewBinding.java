/*
 * Wraps the item_pick_pic_addview layout so callers get its RelativeLayout root and one CardView
 * child without doing their own lookups. Both inflate overloads end in bind, which finds the child
 * by ID and builds the holder. The one-argument inflate passes no parent and never attaches the
 * view.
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

public final class ItemPickPicAddviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView ivItemLogo;

  private ItemPickPicAddviewBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPickPicAddviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPicAddviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_pick_pic_addview, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPicAddviewBinding bind(@NonNull View rootView) {
    CardView ivItemLogo = rootView.findViewById(R.id.iv_item_logo);
    // Throws with the ID's resource name rather than returning a holder with a null field.
    if (ivItemLogo == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout; any other root type fails this cast with
    // ClassCastException.
    return new ItemPickPicAddviewBinding((RelativeLayout) rootView, ivItemLogo);
  }
}
