/*
 * Binds the sift-tag layout, whose root is itself a single TextView with no child lookups. The
 * inflate overloads create that view and pass it to bind, which wraps it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewSiftTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewSiftTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiftTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiftTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sift_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiftTagBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, so the null check is explicit and
    // gives a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view; if it is not a TextView, this cast throws
    // ClassCastException.
    return new ViewSiftTagBinding((TextView) rootView);
  }
}
