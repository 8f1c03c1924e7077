/*
 * Binds the floating ad layout, whose root must be a LinearLayout, to fields for its close and
 * cover images. Both inflate overloads create the root detached, add it to a parent only if asked,
 * then pass it to bind, which throws a NullPointerException naming the first missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFloatAdClose;

  @NonNull
  public final ImageView ivFloatAdCover;

  private ViewgroupAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFloatAdClose,
      @NonNull ImageView ivFloatAdCover) {
    this.rootView = rootView;
    this.ivFloatAdClose = ivFloatAdClose;
    this.ivFloatAdCover = ivFloatAdCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params; attaching happens below,
    // so the view handed to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.viewgroup_ad, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupAdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_float_ad_close;
      ImageView ivFloatAdClose = rootView.findViewById(id);
      if (ivFloatAdClose == null) {
        break missingId;
      }

      id = R.id.iv_float_ad_cover;
      ImageView ivFloatAdCover = rootView.findViewById(id);
      if (ivFloatAdCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewgroupAdBinding((LinearLayout) rootView, ivFloatAdClose, ivFloatAdCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
