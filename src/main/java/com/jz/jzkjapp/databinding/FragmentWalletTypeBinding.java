/*
 * Turns the fragment_wallet_type layout into a typed holder whose fields point at its LinearLayout
 * root, a RefreshLayout and a RecyclerView. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child by id and builds the holder only when both exist. bind can also
 * wrap a tree that was inflated elsewhere.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentWalletTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshWalletDetail;

  @NonNull
  public final RecyclerView rlvWalletDetail;

  private FragmentWalletTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshWalletDetail, @NonNull RecyclerView rlvWalletDetail) {
    this.rootView = rootView;
    this.refreshWalletDetail = refreshWalletDetail;
    this.rlvWalletDetail = rlvWalletDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout's own root and not parent,
    // which bind needs for its cast. parent still supplies layout params, and the attach is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_wallet_type, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found. For
    // example, if the RefreshLayout is present but the RecyclerView is missing, id ends as
    // R.id.rlv_wallet_detail.
    missingId: {
      id = R.id.refresh_wallet_detail;
      RefreshLayout refreshWalletDetail = rootView.findViewById(id);
      if (refreshWalletDetail == null) {
        break missingId;
      }

      id = R.id.rlv_wallet_detail;
      RecyclerView rlvWalletDetail = rootView.findViewById(id);
      if (rlvWalletDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentWalletTypeBinding((LinearLayout) rootView, refreshWalletDetail,
          rlvWalletDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
