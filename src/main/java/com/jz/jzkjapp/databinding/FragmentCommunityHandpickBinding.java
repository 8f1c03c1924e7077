/*
 * Binds a layout whose root is itself the only exposed view. bind casts the root to FrameLayout
 * and stores that one object both as the private root and as flCommunityHandpickList, with no
 * child lookups at all.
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

public final class FragmentCommunityHandpickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCommunityHandpickList;

  private FragmentCommunityHandpickBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCommunityHandpickList) {
    this.rootView = rootView;
    this.flCommunityHandpickList = flCommunityHandpickList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityHandpickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityHandpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_handpick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityHandpickBinding bind(@NonNull View rootView) {
    // The check is explicit because there is no findViewById call that would fail first; a null
    // root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, so getRoot() and flCommunityHandpickList always refer to one
    // view; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout flCommunityHandpickList = (FrameLayout) rootView;

    return new FragmentCommunityHandpickBinding((FrameLayout) rootView, flCommunityHandpickList);
  }
}
