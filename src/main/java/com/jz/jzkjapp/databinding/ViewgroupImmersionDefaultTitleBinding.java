/*
 * Inflates or wraps the viewgroup_immersion_default_title layout and exposes its root as an
 * ImmersionTitleDefaultView. Both inflate overloads end in bind, which rejects null and casts the
 * root; the one-argument inflate uses no parent and never attaches.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jz.jzkjapp.widget.view.ImmersionTitleDefaultView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Binds viewgroup_immersion_default_title, which exposes only its ImmersionTitleDefaultView root.
 */
public final class ViewgroupImmersionDefaultTitleBinding implements ViewBinding {
  @NonNull
  private final ImmersionTitleDefaultView rootView;

  private ViewgroupImmersionDefaultTitleBinding(@NonNull ImmersionTitleDefaultView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImmersionTitleDefaultView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupImmersionDefaultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupImmersionDefaultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build LayoutParams from the layout's size
    // attributes; attaching is done separately below.
    View root = inflater.inflate(R.layout.viewgroup_immersion_default_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupImmersionDefaultTitleBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, and no lookup runs here, so without this check a null root would be
    // stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewgroupImmersionDefaultTitleBinding((ImmersionTitleDefaultView) rootView);
  }
}
