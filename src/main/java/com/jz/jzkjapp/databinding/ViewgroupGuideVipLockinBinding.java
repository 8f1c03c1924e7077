/*
 * Binds the viewgroup_guide_vip_lockin layout, a ConstraintLayout root holding two required
 * ImageViews that are exposed as final fields. Both inflate overloads create the tree and hand it
 * to bind, which can also be called on an existing tree. Lookups run in a fixed order, and a
 * binding is built only when both images are found; otherwise a NullPointerException names the
 * first id that was missing.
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

public final class ViewgroupGuideVipLockinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideVipLockin;

  @NonNull
  public final ImageView ivGuideVipLockin2;

  private ViewgroupGuideVipLockinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideVipLockin, @NonNull ImageView ivGuideVipLockin2) {
    this.rootView = rootView;
    this.ivGuideVipLockin = ivGuideVipLockin;
    this.ivGuideVipLockin2 = ivGuideVipLockin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupGuideVipLockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupGuideVipLockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; the root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_guide_vip_lockin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupGuideVipLockinBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view. For example, if
    // iv_guide_vip_lockin is absent, iv_guide_vip_lockin2 is never searched and the message names
    // the first one.
    missingId: {
      id = R.id.iv_guide_vip_lockin;
      ImageView ivGuideVipLockin = rootView.findViewById(id);
      if (ivGuideVipLockin == null) {
        break missingId;
      }

      id = R.id.iv_guide_vip_lockin2;
      ImageView ivGuideVipLockin2 = rootView.findViewById(id);
      if (ivGuideVipLockin2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewgroupGuideVipLockinBinding((ConstraintLayout) rootView, ivGuideVipLockin,
          ivGuideVipLockin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
