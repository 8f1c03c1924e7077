/*
 * Binds a RelativeLayout that pairs an ImageView with a LEBWebRTCSurfaceView from the Tencent
 * xbright WebRTC SDK package, handing callers both as final fields. inflate creates the view and
 * calls bind, which requires the image and the surface view to be present before constructing the
 * binding.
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
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;

/**
 * 说明:快直播
 */
public final class LayoutFastLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFastLive;

  /**
   * The view under video_view_fast_live must be a LEBWebRTCSurfaceView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LEBWebRTCSurfaceView videoViewFastLive;

  private LayoutFastLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFastLive,
      @NonNull LEBWebRTCSurfaceView videoViewFastLive) {
    this.rootView = rootView;
    this.ivFastLive = ivFastLive;
    this.videoViewFastLive = videoViewFastLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root joins it is decided by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_fast_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_fast_live is searched first, so when both views are absent the error names that id.
    missingId: {
      id = R.id.iv_fast_live;
      ImageView ivFastLive = rootView.findViewById(id);
      if (ivFastLive == null) {
        break missingId;
      }

      id = R.id.video_view_fast_live;
      LEBWebRTCSurfaceView videoViewFastLive = rootView.findViewById(id);
      if (videoViewFastLive == null) {
        break missingId;
      }

      return new LayoutFastLiveBinding((RelativeLayout) rootView, ivFastLive, videoViewFastLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
