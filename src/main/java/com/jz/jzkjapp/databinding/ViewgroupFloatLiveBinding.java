/*
 * Binds the viewgroup_float_live layout, a RelativeLayout root holding a CardView, an ImageView
 * and a TXCloudVideoView, and exposes each as a final field. Inflation and binding are split:
 * inflate builds the tree from the layout resource and always routes it through bind, while bind
 * alone wraps an existing tree. All three child views are required, so a binding object exists
 * only when every one of them was found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewgroupFloatLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFloatLiveRoot;

  @NonNull
  public final ImageView ivFloatLiveClose;

  @NonNull
  public final TXCloudVideoView videoFloatLive;

  private ViewgroupFloatLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvFloatLiveRoot, @NonNull ImageView ivFloatLiveClose,
      @NonNull TXCloudVideoView videoFloatLive) {
    this.rootView = rootView;
    this.cvFloatLiveRoot = cvFloatLiveRoot;
    this.ivFloatLiveClose = ivFloatLiveClose;
    this.videoFloatLive = videoFloatLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupFloatLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupFloatLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params resolve against it. The root is added
    // afterwards only when attachToParent is true, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.viewgroup_float_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupFloatLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, image, video in that order and stop at the first null, leaving id on the
    // missing view for the message below.
    missingId: {
      id = R.id.cv_float_live_root;
      CardView cvFloatLiveRoot = rootView.findViewById(id);
      if (cvFloatLiveRoot == null) {
        break missingId;
      }

      id = R.id.iv_float_live_close;
      ImageView ivFloatLiveClose = rootView.findViewById(id);
      if (ivFloatLiveClose == null) {
        break missingId;
      }

      id = R.id.video_float_live;
      TXCloudVideoView videoFloatLive = rootView.findViewById(id);
      if (videoFloatLive == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if the layout's root is of that type; otherwise a
      // ClassCastException is thrown.
      return new ViewgroupFloatLiveBinding((RelativeLayout) rootView, cvFloatLiveRoot,
          ivFloatLiveClose, videoFloatLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
