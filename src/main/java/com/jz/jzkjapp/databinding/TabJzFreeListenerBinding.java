/*
 * Wraps the tab_jz_free_listener layout, pairing a FrameLayout root with one TextView, titleTv.
 * Both inflate overloads defer to bind, which throws a NullPointerException naming title_tv when
 * that view is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class TabJzFreeListenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  private TabJzFreeListenerBinding(@NonNull FrameLayout rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabJzFreeListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabJzFreeListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root that bind expects; attaching, if asked for,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_jz_free_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabJzFreeListenerBinding bind(@NonNull View rootView) {
    int id = R.id.title_tv;
    TextView titleTv = rootView.findViewById(id);
    // Failing here keeps titleTv non-null in every instance; the message carries the resource name
    // of title_tv.
    if (titleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; any other root type throws ClassCastException.
    return new TabJzFreeListenerBinding((FrameLayout) rootView, titleTv);
  }
}
