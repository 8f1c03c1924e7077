/*
 * Binds the activity_wallet_exchange layout to its two required views, a RefreshLayout and a
 * RecyclerView, under a LinearLayout root. inflate creates the tree from the resource, and bind
 * looks both up by ID, building the binding only when both are present.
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

public final class ActivityWalletExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshWalletExchange;

  @NonNull
  public final RecyclerView rlvWalletExchange;

  private ActivityWalletExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshWalletExchange, @NonNull RecyclerView rlvWalletExchange) {
    this.rootView = rootView;
    this.refreshWalletExchange = refreshWalletExchange;
    this.rlvWalletExchange = rlvWalletExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because the inflater never attaches; the addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletExchangeBinding bind(@NonNull View rootView) {
    // Holds whichever ID was looked up last, so on a break it names the missing view;
    // refresh_wallet_exchange is checked first, so if both are absent only that one is reported.
    int id;
    missingId: {
      id = R.id.refresh_wallet_exchange;
      RefreshLayout refreshWalletExchange = rootView.findViewById(id);
      if (refreshWalletExchange == null) {
        break missingId;
      }

      id = R.id.rlv_wallet_exchange;
      RecyclerView rlvWalletExchange = rootView.findViewById(id);
      if (rlvWalletExchange == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass; any other root type would throw
      // ClassCastException here.
      return new ActivityWalletExchangeBinding((LinearLayout) rootView, refreshWalletExchange,
          rlvWalletExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
