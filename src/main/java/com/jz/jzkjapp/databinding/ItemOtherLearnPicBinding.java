/*
 * Pairs a ConstraintLayout root with the single ImageView it must contain. The two inflate
 * overloads lead into bind, which does the only lookup and either returns a complete binding or
 * throws naming the missing id. bind can also wrap a view that was inflated elsewhere.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemOtherLearnPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  private ItemOtherLearnPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherLearnPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherLearnPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params; addView does the attaching
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_other_learn_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherLearnPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemOtherLearnPicBinding((ConstraintLayout) rootView, ivItemLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
