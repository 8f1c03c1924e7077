/*
 * Binds the live head layout: a RelativeLayout root, a shadow ImageView and a TXCloudVideoView for
 * video. It uses the same ids and field names as the fast head binding, so the two differ only in
 * the class of the video view. inflate builds R.layout.fragment_live_detail_live_head for bind,
 * which checks the shadow and then the video id and throws, naming the first one not found.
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

public final class FragmentLiveDetailLiveHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rlLiveDetailHead;

  @NonNull
  public final ImageView shadowLiveDetailBanner;

  @NonNull
  public final TXCloudVideoView videoViewLiveDetailBanner;

  private FragmentLiveDetailLiveHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLiveDetailHead, @NonNull ImageView shadowLiveDetailBanner,
      @NonNull TXCloudVideoView videoViewLiveDetailBanner) {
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
  public static FragmentLiveDetailLiveHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailLiveHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added manually, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_live_detail_live_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailLiveHeadBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // first.
    RelativeLayout rlLiveDetailHead = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.shadow_live_detail_banner;
      ImageView shadowLiveDetailBanner = rootView.findViewById(id);
      if (shadowLiveDetailBanner == null) {
        break missingId;
      }

      id = R.id.video_view_live_detail_banner;
      // A view with this id but of another class, such as the surface view used by the fast head
      // layout, fails here with ClassCastException rather than taking the missing-id path.
      TXCloudVideoView videoViewLiveDetailBanner = rootView.findViewById(id);
      if (videoViewLiveDetailBanner == null) {
        break missingId;
      }

      return new FragmentLiveDetailLiveHeadBinding((RelativeLayout) rootView, rlLiveDetailHead,
          shadowLiveDetailBanner, videoViewLiveDetailBanner);
    }
    // Reached only after a failed lookup; id names the shadow or the video view, whichever was
    // tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
