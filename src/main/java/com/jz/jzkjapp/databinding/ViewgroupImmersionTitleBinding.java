/*
 * Creates the binding for the viewgroup_immersion_title layout, whose only exposed view is its
 * ImmersionTitleView root. Both inflate overloads hand the inflated view to bind, which checks it
 * for null and casts it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jz.jzkjapp.widget.view.ImmersionTitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Binds viewgroup_immersion_title, which exposes only its ImmersionTitleView root.
 */
public final class ViewgroupImmersionTitleBinding implements ViewBinding {
  @NonNull
  private final ImmersionTitleView rootView;

  private ViewgroupImmersionTitleBinding(@NonNull ImmersionTitleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImmersionTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupImmersionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupImmersionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater size the root from the layout's
    // attributes without adding it yet.
    View root = inflater.inflate(R.layout.viewgroup_immersion_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupImmersionTitleBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, and no lookup runs here, so without this check a null root would be
    // stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImmersionTitleView.
    return new ViewgroupImmersionTitleBinding((ImmersionTitleView) rootView);
  }
}
