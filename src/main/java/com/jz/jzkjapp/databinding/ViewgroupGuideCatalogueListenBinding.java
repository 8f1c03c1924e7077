/*
 * Wraps the viewgroup_guide_catalogue_listen layout, whose LinearLayout root is the only view it
 * exposes, so no child lookups take place. inflate builds the tree and passes it to bind, and bind
 * only checks for null and casts.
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

public final class ViewgroupGuideCatalogueListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewgroupGuideCatalogueListenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupGuideCatalogueListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupGuideCatalogueListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the parent's layout params; addView
    // then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_guide_catalogue_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupGuideCatalogueListenBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only failure points: a null
    // root gives the message rootView, and a non-LinearLayout root throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewgroupGuideCatalogueListenBinding((LinearLayout) rootView);
  }
}
