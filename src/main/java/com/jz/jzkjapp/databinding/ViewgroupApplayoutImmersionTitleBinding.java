/*
 * Binds the views of an immersive title bar whose root is an ImmersionTitleAppLayoutView, exposing
 * its two back containers, right-side image and texts, title and spacer. The root is created
 * without being attached, added to a parent only if asked, and then bound. bind looks up seven ids
 * in order and throws a NullPointerException naming the first one with no view. The root itself
 * fills both the private root field and llNavbar.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView;

public final class ViewgroupApplayoutImmersionTitleBinding implements ViewBinding {
  @NonNull
  private final ImmersionTitleAppLayoutView rootView;

  @NonNull
  public final FrameLayout clDefaultBackRoot;

  @NonNull
  public final FrameLayout clScrollBackRoot;

  @NonNull
  public final ImageView ivNavbarRight;

  /**
   * Same object as the root returned by getRoot; it is not found by id.
   */
  @NonNull
  public final ImmersionTitleAppLayoutView llNavbar;

  @NonNull
  public final TextView tvNavbarRight;

  @NonNull
  public final TextView tvNavbarRight2;

  @NonNull
  public final TextView tvNavbarTitle;

  @NonNull
  public final View vSpace;

  private ViewgroupApplayoutImmersionTitleBinding(
      @NonNull ImmersionTitleAppLayoutView rootView, @NonNull FrameLayout clDefaultBackRoot,
      @NonNull FrameLayout clScrollBackRoot, @NonNull ImageView ivNavbarRight,
      @NonNull ImmersionTitleAppLayoutView llNavbar, @NonNull TextView tvNavbarRight,
      @NonNull TextView tvNavbarRight2, @NonNull TextView tvNavbarTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.clDefaultBackRoot = clDefaultBackRoot;
    this.clScrollBackRoot = clScrollBackRoot;
    this.ivNavbarRight = ivNavbarRight;
    this.llNavbar = llNavbar;
    this.tvNavbarRight = tvNavbarRight;
    this.tvNavbarRight2 = tvNavbarRight2;
    this.tvNavbarTitle = tvNavbarTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ImmersionTitleAppLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupApplayoutImmersionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupApplayoutImmersionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.viewgroup_applayout_immersion_title, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupApplayoutImmersionTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_default_back_root;
      FrameLayout clDefaultBackRoot = rootView.findViewById(id);
      if (clDefaultBackRoot == null) {
        break missingId;
      }

      id = R.id.cl_scroll_back_root;
      FrameLayout clScrollBackRoot = rootView.findViewById(id);
      if (clScrollBackRoot == null) {
        break missingId;
      }

      id = R.id.iv_navbar_right;
      ImageView ivNavbarRight = rootView.findViewById(id);
      if (ivNavbarRight == null) {
        break missingId;
      }

      // The root stands in for llNavbar directly, so it has no id lookup and no missing-view
      // check. The cast throws ClassCastException if the root is another type, and it runs only
      // after the first three lookups succeed.
      ImmersionTitleAppLayoutView llNavbar = (ImmersionTitleAppLayoutView) rootView;

      id = R.id.tv_navbar_right;
      TextView tvNavbarRight = rootView.findViewById(id);
      if (tvNavbarRight == null) {
        break missingId;
      }

      id = R.id.tv_navbar_right2;
      TextView tvNavbarRight2 = rootView.findViewById(id);
      if (tvNavbarRight2 == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = rootView.findViewById(id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      // vSpace is kept as a plain View, so any View subclass under this id satisfies the lookup.
      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // rootView is cast again here; both casts apply to the same object, so the root and llNavbar
      // are identical.
      return new ViewgroupApplayoutImmersionTitleBinding((ImmersionTitleAppLayoutView) rootView,
          clDefaultBackRoot, clScrollBackRoot, ivNavbarRight, llNavbar, tvNavbarRight, tvNavbarRight2,
          tvNavbarTitle, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
