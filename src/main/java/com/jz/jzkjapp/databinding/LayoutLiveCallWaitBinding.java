/*
 * Wraps the layout_live_call_wait view tree and exposes its one required text view as a field.
 * Either inflate overload builds the tree and hands it to bind, which checks that the view exists
 * and casts the root. Callers can also call bind directly on a tree they inflated themselves.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class LayoutLiveCallWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLayoutLiveCallWaitTime;

  private LayoutLiveCallWaitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLayoutLiveCallWaitTime) {
    this.rootView = rootView;
    this.tvLayoutLiveCallWaitTime = tvLayoutLiveCallWaitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCallWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCallWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for layout params, while attachToRoot stays false
    // and attaching is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_call_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCallWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLayoutLiveCallWaitTime;
      TextView tvLayoutLiveCallWaitTime = rootView.findViewById(id);
      if (tvLayoutLiveCallWaitTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutLiveCallWaitBinding((LinearLayout) rootView, tvLayoutLiveCallWaitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
