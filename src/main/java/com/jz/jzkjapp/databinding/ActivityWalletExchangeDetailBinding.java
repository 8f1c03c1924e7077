/*
 * Inflates or wraps the activity_wallet_exchange_detail layout and keeps typed references to its
 * LinearLayout root, its BottomView and its FixWebView. Both inflate overloads end in bind, which
 * looks each child up by id once. Callers then read the fields instead of searching the tree
 * again, and a layout lacking either id fails at bind time rather than on first use.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;
import com.melrenia.des.views.FixWebView;

public final class ActivityWalletExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomView bvWalletExchangeDetail;

  @NonNull
  public final FixWebView webWalletExchangeDetail;

  private ActivityWalletExchangeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BottomView bvWalletExchangeDetail, @NonNull FixWebView webWalletExchangeDetail) {
    this.rootView = rootView;
    this.bvWalletExchangeDetail = bvWalletExchangeDetail;
    this.webWalletExchangeDetail = webWalletExchangeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching, so bind
    // always gets the inflated root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wallet_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletExchangeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bv_wallet_exchange_detail;
      BottomView bvWalletExchangeDetail = rootView.findViewById(id);
      if (bvWalletExchangeDetail == null) {
        break missingId;
      }

      id = R.id.web_wallet_exchange_detail;
      FixWebView webWalletExchangeDetail = rootView.findViewById(id);
      if (webWalletExchangeDetail == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWalletExchangeDetailBinding((LinearLayout) rootView,
          bvWalletExchangeDetail, webWalletExchangeDetail);
    }
    // If both views are missing, the block is left at the first lookup, so the message names
    // bv_wallet_exchange_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
