/*
 * Binds the viewgroup_guide_vip_listen layout, a ConstraintLayout root with two required
 * ImageViews held in final fields. inflate builds the tree from the resource and always goes
 * through bind, which can also wrap a tree that already exists. bind looks the two images up in
 * order and returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the id that failed.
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

public final class ViewgroupGuideVipListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideVipListen;

  @NonNull
  public final ImageView ivGuideVipListen2;

  private ViewgroupGuideVipListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideVipListen, @NonNull ImageView ivGuideVipListen2) {
    this.rootView = rootView;
    this.ivGuideVipListen = ivGuideVipListen;
    this.ivGuideVipListen2 = ivGuideVipListen2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupGuideVipListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupGuideVipListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params while attachToRoot stays false; attachToParent true adds
    // the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_guide_vip_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupGuideVipListenBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so it names whichever view broke out. For example, if
    // iv_guide_vip_listen is found but iv_guide_vip_listen2 is not, the message names
    // iv_guide_vip_listen2.
    missingId: {
      id = R.id.iv_guide_vip_listen;
      ImageView ivGuideVipListen = rootView.findViewById(id);
      if (ivGuideVipListen == null) {
        break missingId;
      }

      id = R.id.iv_guide_vip_listen2;
      ImageView ivGuideVipListen2 = rootView.findViewById(id);
      if (ivGuideVipListen2 == null) {
        break missingId;
      }

      // The cast holds only for a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ViewgroupGuideVipListenBinding((ConstraintLayout) rootView, ivGuideVipListen,
          ivGuideVipListen2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
