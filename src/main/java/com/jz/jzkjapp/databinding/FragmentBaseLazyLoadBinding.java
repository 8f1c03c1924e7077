/*
 * Wraps the inflated fragment_base_lazy_load layout so callers reach its root FrameLayout, the
 * fl_content FrameLayout and the LoadingLazyView through typed final fields. Both inflate
 * overloads build the view tree and pass it to bind. bind checks each required ID before calling
 * the private constructor, so an instance exists only when every view was found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LoadingLazyView;

public final class FragmentBaseLazyLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LoadingLazyView loadingLazy;

  /**
   * Private, so bind is the only way to create an instance, and the non-null fields stay
   * guaranteed.
   */
  private FragmentBaseLazyLoadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LoadingLazyView loadingLazy) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.loadingLazy = loadingLazy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLazyLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLazyLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use it for layout parameters without
    // attaching the view. Attaching happens separately below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_base_lazy_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLazyLoadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here even if both children exist.
      return new FragmentBaseLazyLoadBinding((FrameLayout) rootView, flContent, loadingLazy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
