/*
 * Binds a RelativeLayout that stacks an ImageView with a TXCloudVideoView from the Tencent rtmp UI
 * package, giving callers direct references to both. inflate produces the root and defers to bind,
 * which resolves the image first and then the video view, and builds the binding only if both
 * exist.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 说明:直播
 */
public final class LayoutCommonLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonLive;

  /**
   * Declared as TXCloudVideoView, so the view under video_view_common_live must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView videoViewCommonLive;

  private LayoutCommonLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCommonLive,
      @NonNull TXCloudVideoView videoViewCommonLive) {
    this.rootView = rootView;
    this.ivCommonLive = ivCommonLive;
    this.videoViewCommonLive = videoViewCommonLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; adding to it happens separately, so the method
    // always returns this layout's root.
    View root = inflater.inflate(R.layout.layout_common_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so after a break it names whichever of the two views was
    // absent first.
    missingId: {
      id = R.id.iv_common_live;
      ImageView ivCommonLive = rootView.findViewById(id);
      if (ivCommonLive == null) {
        break missingId;
      }

      id = R.id.video_view_common_live;
      TXCloudVideoView videoViewCommonLive = rootView.findViewById(id);
      if (videoViewCommonLive == null) {
        break missingId;
      }

      return new LayoutCommonLiveBinding((RelativeLayout) rootView, ivCommonLive,
          videoViewCommonLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
