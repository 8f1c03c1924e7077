/*
 * Binds the fast head layout, which has a RelativeLayout root, a shadow ImageView and a
 * LEBWebRTCSurfaceView for video. inflate builds R.layout.fragment_live_detail_fast_head and
 * passes it to bind. bind casts the root, then checks the shadow id and the video id in that
 * order, and throws with the resource name of the first one it cannot find.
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

public final class FragmentLiveDetailFastHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself: bind casts rootView and passes that same object for both this field and
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlLiveDetailHead;

  @NonNull
  public final ImageView shadowLiveDetailBanner;

  @NonNull
  public final LEBWebRTCSurfaceView videoViewLiveDetailBanner;

  private FragmentLiveDetailFastHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLiveDetailHead, @NonNull ImageView shadowLiveDetailBanner,
      @NonNull LEBWebRTCSurfaceView videoViewLiveDetailBanner) {
    this.rootView = rootView;
    this.rlLiveDetailHead = rlLiveDetailHead;
    this.shadowLiveDetailBanner = shadowLiveDetailBanner;
    this.videoViewLiveDetailBanner = videoViewLiveDetailBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailFastHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailFastHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and attaching is done manually, so bind always receives the layout
    // root; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_live_detail_fast_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailFastHeadBinding bind(@NonNull View rootView) {
    // Unchecked cast done before the lookups; a root of another type throws ClassCastException at
    // this point.
    RelativeLayout rlLiveDetailHead = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The shadow is checked first, so when both ids are absent the error names the shadow view.
      id = R.id.shadow_live_detail_banner;
      ImageView shadowLiveDetailBanner = rootView.findViewById(id);
      if (shadowLiveDetailBanner == null) {
        break missingId;
      }

      id = R.id.video_view_live_detail_banner;
      LEBWebRTCSurfaceView videoViewLiveDetailBanner = rootView.findViewById(id);
      if (videoViewLiveDetailBanner == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts give the same object that rlLiveDetailHead
      // already holds.
      return new FragmentLiveDetailFastHeadBinding((RelativeLayout) rootView, rlLiveDetailHead,
          shadowLiveDetailBanner, videoViewLiveDetailBanner);
    }
    // id still holds whichever lookup failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
