/*
 * Exposes the root LinearLayout of the footer_good_course layout and no child views. inflate
 * creates the tree, optionally adds it to a parent, and hands it to bind. bind only rejects null
 * and casts.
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

public final class FooterGoodCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterGoodCourseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterGoodCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterGoodCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when parent is non-null, it only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.footer_good_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterGoodCourseBinding bind(@NonNull View rootView) {
    // A runtime guard, because @NonNull alone does not stop a null argument; the exception message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing else in the layout is looked up, so success depends only on the root being a
    // LinearLayout.
    return new FooterGoodCourseBinding((LinearLayout) rootView);
  }
}
