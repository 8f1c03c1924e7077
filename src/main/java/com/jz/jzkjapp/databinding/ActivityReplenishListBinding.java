/*
 * Binds the activity_replenish_list layout, whose LinearLayout root holds one FrameLayout exposed
 * as a final field. inflate builds the tree, and bind either finds that one child or throws.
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

public final class ActivityReplenishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyReplenishList;

  private ActivityReplenishListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyReplenishList) {
    this.rootView = rootView;
    this.flyReplenishList = flyReplenishList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_replenish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below.
    int id;
    missingId: {
      // Only one lookup happens here, so a failure always names fly_replenish_list in the error.
      id = R.id.fly_replenish_list;
      FrameLayout flyReplenishList = rootView.findViewById(id);
      if (flyReplenishList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityReplenishListBinding((LinearLayout) rootView, flyReplenishList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
