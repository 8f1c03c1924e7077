/*
 * Binds the activity_wallet_detail layout, whose single required view is a CommonTabViewpager
 * found by ID under a LinearLayout root; inflate builds the tree, and bind checks that the view
 * exists before wrapping both in the binding.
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
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager walletDetailCtvp;

  private ActivityWalletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager walletDetailCtvp) {
    this.rootView = rootView;
    this.walletDetailCtvp = walletDetailCtvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block: a missing view throws at once, with its ID
    // resolved to a resource name for the message.
    int id = R.id.wallet_detail_ctvp;
    CommonTabViewpager walletDetailCtvp = rootView.findViewById(id);
    if (walletDetailCtvp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityWalletDetailBinding((LinearLayout) rootView, walletDetailCtvp);
  }
}
