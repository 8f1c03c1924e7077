/*
 * Wraps the viewgroup_medal_list_head layout, whether freshly inflated or already on screen, and
 * gives back its ConstraintLayout root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Binds viewgroup_medal_list_head, which exposes only its ConstraintLayout root.
 */
public final class ViewgroupMedalListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewgroupMedalListHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupMedalListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupMedalListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root, not the parent, for the cast in
    // bind; adding to the parent follows by hand, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.viewgroup_medal_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupMedalListHeadBinding bind(@NonNull View rootView) {
    // A null view fails here with the parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ViewgroupMedalListHeadBinding((ConstraintLayout) rootView);
  }
}
