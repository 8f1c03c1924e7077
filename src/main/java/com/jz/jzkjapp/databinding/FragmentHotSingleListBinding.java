/*
 * Binds fragment_hot_single_list, whose root is a single HotSingleListView and also the only bound
 * view. bind does no lookups: it rejects a null root, casts it, and stores it twice, as rootView
 * and as lvHotSingleList.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.HotSingleListView;

public final class FragmentHotSingleListBinding implements ViewBinding {
  @NonNull
  private final HotSingleListView rootView;

  @NonNull
  public final HotSingleListView lvHotSingleList;

  private FragmentHotSingleListBinding(@NonNull HotSingleListView rootView,
      @NonNull HotSingleListView lvHotSingleList) {
    this.rootView = rootView;
    this.lvHotSingleList = lvHotSingleList;
  }

  @Override
  @NonNull
  public HotSingleListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since attaching goes through addView.
    View root = inflater.inflate(R.layout.fragment_hot_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotSingleListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", instead of in an ID lookup as in the
    // other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException; afterwards lvHotSingleList and getRoot return
    // the same object.
    HotSingleListView lvHotSingleList = (HotSingleListView) rootView;

    return new FragmentHotSingleListBinding((HotSingleListView) rootView, lvHotSingleList);
  }
}
