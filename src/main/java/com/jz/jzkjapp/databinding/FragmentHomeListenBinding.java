/*
 * Binds the fragment_home_listen layout, whose FrameLayout root contains a FrameLayout container
 * and a LoadingLazyView. bind looks both up by ID, reports the first one missing, and only then
 * builds the binding, so both public fields are non-null on any instance. inflate creates the tree
 * and passes it straight to bind.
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

public final class FragmentHomeListenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHomeListen;

  @NonNull
  public final LoadingLazyView loadingLazy;

  private FragmentHomeListenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHomeListen, @NonNull LoadingLazyView loadingLazy) {
    this.rootView = rootView;
    this.flHomeListen = flHomeListen;
    this.loadingLazy = loadingLazy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.fl_home_listen;
      FrameLayout flHomeListen = rootView.findViewById(id);
      if (flHomeListen == null) {
        break missingId;
      }

      // The training binding looks up the same loading_lazy ID, but each lookup searches only this
      // root's own subtree, so the two layouts do not interfere.
      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new FragmentHomeListenBinding((FrameLayout) rootView, flHomeListen, loadingLazy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
