/*
 * Gives typed access to the one ImageView and five TextViews of the activity_mine_wallet layout.
 * Inflating goes through bind, which checks the six IDs one by one and throws on the first that is
 * absent, so a returned object never holds a null field. The root view is cast to LinearLayout.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityMineWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineWalletExchange;

  @NonNull
  public final TextView tvMineWalletCount;

  @NonNull
  public final TextView tvMineWalletDetail;

  @NonNull
  public final TextView tvMineWalletGotoUsed;

  @NonNull
  public final TextView tvMineWalletMore;

  @NonNull
  public final TextView tvMineWalletWithdrawalDetail;

  private ActivityMineWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineWalletExchange, @NonNull TextView tvMineWalletCount,
      @NonNull TextView tvMineWalletDetail, @NonNull TextView tvMineWalletGotoUsed,
      @NonNull TextView tvMineWalletMore, @NonNull TextView tvMineWalletWithdrawalDetail) {
    this.rootView = rootView;
    this.ivMineWalletExchange = ivMineWalletExchange;
    this.tvMineWalletCount = tvMineWalletCount;
    this.tvMineWalletDetail = tvMineWalletDetail;
    this.tvMineWalletGotoUsed = tvMineWalletGotoUsed;
    this.tvMineWalletMore = tvMineWalletMore;
    this.tvMineWalletWithdrawalDetail = tvMineWalletWithdrawalDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; use the three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent only shapes the
    // root's layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_mine_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID of the first missing
    // view, and later IDs are not checked.
    missingId: {
      id = R.id.iv_mine_wallet_exchange;
      ImageView ivMineWalletExchange = rootView.findViewById(id);
      if (ivMineWalletExchange == null) {
        break missingId;
      }

      id = R.id.tv_mine_wallet_count;
      TextView tvMineWalletCount = rootView.findViewById(id);
      if (tvMineWalletCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_wallet_detail;
      TextView tvMineWalletDetail = rootView.findViewById(id);
      if (tvMineWalletDetail == null) {
        break missingId;
      }

      id = R.id.tv_mine_wallet_goto_used;
      TextView tvMineWalletGotoUsed = rootView.findViewById(id);
      if (tvMineWalletGotoUsed == null) {
        break missingId;
      }

      id = R.id.tv_mine_wallet_more;
      TextView tvMineWalletMore = rootView.findViewById(id);
      if (tvMineWalletMore == null) {
        break missingId;
      }

      id = R.id.tv_mine_wallet_withdrawal_detail;
      TextView tvMineWalletWithdrawalDetail = rootView.findViewById(id);
      if (tvMineWalletWithdrawalDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, which is checked only
      // after all six lookups succeed.
      return new ActivityMineWalletBinding((LinearLayout) rootView, ivMineWalletExchange,
          tvMineWalletCount, tvMineWalletDetail, tvMineWalletGotoUsed, tvMineWalletMore,
          tvMineWalletWithdrawalDetail);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so a missing
    // tv_mine_wallet_more yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
