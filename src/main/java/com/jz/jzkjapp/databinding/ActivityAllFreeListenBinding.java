/*
 * Binds R.layout.activity_all_free_listen, a ConstraintLayout holding two RecyclerViews, a
 * MagicIndicator, a JzVipTitleBar and two divider views. inflate creates the tree without
 * attaching it, optionally adds it to a parent, and hands it to bind. bind resolves all six
 * children by id in order, bailing out of the labelled block on the first null. It then reports
 * that id in a NullPointerException, so every public field is non-null once an instance exists.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllFreeListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cateRv;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * A third-party MagicIndicator view; the binding only locates it and leaves all setup to
   * callers.
   */
  @NonNull
  public final MagicIndicator freeListenerIndicator;

  /**
   * Plain View with no typed API; only View methods are available without a cast.
   */
  @NonNull
  public final View hDivider;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  @NonNull
  public final View vDivider;

  private ActivityAllFreeListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cateRv, @NonNull RecyclerView contentRv,
      @NonNull MagicIndicator freeListenerIndicator, @NonNull View hDivider,
      @NonNull JzVipTitleBar jzVipTitleBar, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cateRv = cateRv;
    this.contentRv = contentRv;
    this.freeListenerIndicator = freeListenerIndicator;
    this.hDivider = hDivider;
    this.jzVipTitleBar = jzVipTitleBar;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllFreeListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; callers must add getRoot() to a container
    // themselves if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFreeListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the inflater returns the layout
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_all_free_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFreeListenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cate_rv;
      RecyclerView cateRv = rootView.findViewById(id);
      if (cateRv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.free_listener_indicator;
      // A view of a different type at this id makes the generic findViewById assignment throw
      // ClassCastException instead of breaking out.
      MagicIndicator freeListenerIndicator = rootView.findViewById(id);
      if (freeListenerIndicator == null) {
        break missingId;
      }

      id = R.id.h_divider;
      View hDivider = rootView.findViewById(id);
      if (hDivider == null) {
        break missingId;
      }

      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six ids were found.
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Assumes the root view passed in is a ConstraintLayout; any other type throws
      // ClassCastException at this cast.
      return new ActivityAllFreeListenBinding((ConstraintLayout) rootView, cateRv, contentRv,
          freeListenerIndicator, hDivider, jzVipTitleBar, vDivider);
    }
    // Example: if only R.id.h_divider is absent, the fourth lookup breaks out with id set to it,
    // and the message ends with its resource name, ending in id/h_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
