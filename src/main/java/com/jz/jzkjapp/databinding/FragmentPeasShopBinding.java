/*
 * Binds a layout whose root is a RefreshLayout wrapping a RecyclerView. The root is exposed both
 * through getRoot and as refreshPeasShop, which hold the same object. inflate loads
 * R.layout.fragment_peas_shop and calls bind, which makes one lookup, for the list, and throws a
 * NullPointerException naming R.id.rlv_peas_shop if it is missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentPeasShopBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * An alias of rootView rather than a child found by id.
   */
  @NonNull
  public final RefreshLayout refreshPeasShop;

  @NonNull
  public final RecyclerView rlvPeasShop;

  private FragmentPeasShopBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout refreshPeasShop, @NonNull RecyclerView rlvPeasShop) {
    this.rootView = rootView;
    this.refreshPeasShop = refreshPeasShop;
    this.rlvPeasShop = rlvPeasShop;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeasShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeasShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent supplies layout params, and the view is
    // attached below only on request.
    View root = inflater.inflate(R.layout.fragment_peas_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeasShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is taken directly as the refresh view, so a root of another type throws
      // ClassCastException here, before the list lookup.
      RefreshLayout refreshPeasShop = (RefreshLayout) rootView;

      id = R.id.rlv_peas_shop;
      // If this returns null, the block is left with id still equal to R.id.rlv_peas_shop.
      RecyclerView rlvPeasShop = rootView.findViewById(id);
      if (rlvPeasShop == null) {
        break missingId;
      }

      return new FragmentPeasShopBinding((RefreshLayout) rootView, refreshPeasShop, rlvPeasShop);
    }
    // The name comes from rootView's resources, giving the full package:type/entry name of
    // rlv_peas_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
