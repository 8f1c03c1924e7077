/*
 * Binds the activity_check_in_center layout, a ConstraintLayout root holding a frame container, a
 * linear bar and two plain views. inflate builds the tree and calls bind. bind finds the four
 * views by id in order and throws, naming the first one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityCheckInCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCheckIn;

  @NonNull
  public final LinearLayout llNavbar;

  /**
   * Typed as plain View, so bind stores whatever view has this id without a cast, and the layout
   * may change its class without breaking the binding.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final View vSpace;

  private ActivityCheckInCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCheckIn, @NonNull LinearLayout llNavbar, @NonNull View navbar,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.flCheckIn = flCheckIn;
    this.llNavbar = llNavbar;
    this.navbar = navbar;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // ConstraintLayout; addView attaches it when asked.
    View root = inflater.inflate(R.layout.activity_check_in_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInCenterBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.fl_check_in;
      FrameLayout flCheckIn = (FrameLayout) rootView.findViewById(id);
      if (flCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      LinearLayout llNavbar = (LinearLayout) rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }

      id = R.id.navbar;
      // Unlike the first two lookups there is no cast, so this step can fail only when the id is
      // absent.
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCheckInCenterBinding((ConstraintLayout) rootView, flCheckIn, llNavbar,
          navbar, vSpace);
    }
    // The id left by the break is turned into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
