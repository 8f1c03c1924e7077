/*
 * Binds the fragment_purchased layout, a LinearLayout root holding a FrameLayout and a plain View,
 * to typed fields. inflate builds the view tree and passes its root to bind, which resolves both
 * children or throws naming the missing one.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentPurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPurchased;

  /**
   * Typed as plain View, so any widget carrying line_purchased_head satisfies the lookup.
   */
  @NonNull
  public final View linePurchasedHead;

  private FragmentPurchasedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPurchased, @NonNull View linePurchasedHead) {
    this.rootView = rootView;
    this.flPurchased = flPurchased;
    this.linePurchasedHead = linePurchasedHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, fl_purchased first, and id is left on whichever one came back null. A
    // present FrameLayout with a missing line_purchased_head reports line_purchased_head.
    missingId: {
      id = R.id.fl_purchased;
      FrameLayout flPurchased = rootView.findViewById(id);
      if (flPurchased == null) {
        break missingId;
      }

      id = R.id.line_purchased_head;
      View linePurchasedHead = rootView.findViewById(id);
      if (linePurchasedHead == null) {
        break missingId;
      }

      return new FragmentPurchasedBinding((LinearLayout) rootView, flPurchased, linePurchasedHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
