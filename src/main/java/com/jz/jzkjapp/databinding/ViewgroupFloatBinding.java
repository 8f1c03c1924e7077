/*
 * Binds the viewgroup_float layout, a RelativeLayout root with two ImageViews and a CircleBarView,
 * into final fields that callers read directly. Either inflate overload builds the view tree and
 * hands it to bind, and bind can also wrap a tree that already exists. Lookups run in a fixed
 * order, and the first missing view aborts the whole binding with a NullPointerException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CircleBarView;

public final class ViewgroupFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbFloatStartOrStop;

  @NonNull
  public final CircleBarView cbvFloatPlay;

  @NonNull
  public final ImageView ivFloatPlayCover;

  private ViewgroupFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbFloatStartOrStop, @NonNull CircleBarView cbvFloatPlay,
      @NonNull ImageView ivFloatPlayCover) {
    this.rootView = rootView;
    this.cbFloatStartOrStop = cbFloatStartOrStop;
    this.cbvFloatPlay = cbvFloatPlay;
    this.ivFloatPlayCover = ivFloatPlayCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupFloatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first view not found. For
    // example, if cb_float_start_or_stop is present but cbv_float_play is absent, the message
    // names cbv_float_play and the cover is never looked up.
    missingId: {
      id = R.id.cb_float_start_or_stop;
      ImageView cbFloatStartOrStop = rootView.findViewById(id);
      if (cbFloatStartOrStop == null) {
        break missingId;
      }

      id = R.id.cbv_float_play;
      CircleBarView cbvFloatPlay = rootView.findViewById(id);
      if (cbvFloatPlay == null) {
        break missingId;
      }

      id = R.id.iv_float_play_cover;
      ImageView ivFloatPlayCover = rootView.findViewById(id);
      if (ivFloatPlayCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ViewgroupFloatBinding((RelativeLayout) rootView, cbFloatStartOrStop, cbvFloatPlay,
          ivFloatPlayCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
