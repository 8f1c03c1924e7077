/*
 * Holds the root of the viewgroup_guide_fm_bottom_without_learn layout, a LinearLayout, and
 * exposes no child views. The inflate overloads create the tree and pass it to bind, which checks
 * for null and wraps the root, so getRoot is the only thing a caller receives.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupGuideFmBottomWithoutLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewgroupGuideFmBottomWithoutLearnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupGuideFmBottomWithoutLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupGuideFmBottomWithoutLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the root is added to it
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_guide_fm_bottom_without_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupGuideFmBottomWithoutLearnBinding bind(@NonNull View rootView) {
    // The explicit null check reports a missing root as rootView; the cast after it throws
    // ClassCastException unless the root is a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewgroupGuideFmBottomWithoutLearnBinding((LinearLayout) rootView);
  }
}
