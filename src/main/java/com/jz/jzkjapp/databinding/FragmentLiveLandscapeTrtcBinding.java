/*
 * Binds the fragment_live_landscape_trtc layout: a RelativeLayout root, a ConstraintLayout and a
 * nested RelativeLayout, and four TXCloudVideoView surfaces. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each view by id, reports the first missing one
 * by resource name, and stores the references in final fields.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentLiveLandscapeTrtcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveLandscapeTrtcVideoRoot;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout rlLiveLandscapeTrtcRoot;

  @NonNull
  public final RelativeLayout rlLiveLandscapeTrtcSub;

  /**
   * The four video surfaces are separate fields, so each can be handed to a video component
   * independently; bind requires all four to exist even if a screen uses fewer.
   */
  @NonNull
  public final TXCloudVideoView videoViewLiveLandscapeBig;

  @NonNull
  public final TXCloudVideoView videoViewLiveLandscapeSmall;

  @NonNull
  public final TXCloudVideoView videoViewLiveLandscapeSub;

  @NonNull
  public final TXCloudVideoView videoViewLiveLandscapeTiw;

  private FragmentLiveLandscapeTrtcBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLiveLandscapeTrtcVideoRoot,
      @NonNull RelativeLayout rlLiveLandscapeTrtcRoot,
      @NonNull RelativeLayout rlLiveLandscapeTrtcSub,
      @NonNull TXCloudVideoView videoViewLiveLandscapeBig,
      @NonNull TXCloudVideoView videoViewLiveLandscapeSmall,
      @NonNull TXCloudVideoView videoViewLiveLandscapeSub,
      @NonNull TXCloudVideoView videoViewLiveLandscapeTiw) {
    this.rootView = rootView;
    this.clLiveLandscapeTrtcVideoRoot = clLiveLandscapeTrtcVideoRoot;
    this.rlLiveLandscapeTrtcRoot = rlLiveLandscapeTrtcRoot;
    this.rlLiveLandscapeTrtcSub = rlLiveLandscapeTrtcSub;
    this.videoViewLiveLandscapeBig = videoViewLiveLandscapeBig;
    this.videoViewLiveLandscapeSmall = videoViewLiveLandscapeSmall;
    this.videoViewLiveLandscapeSub = videoViewLiveLandscapeSub;
    this.videoViewLiveLandscapeTiw = videoViewLiveLandscapeTiw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLandscapeTrtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLandscapeTrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at inflation; attaching is done
    // afterwards by addView, so the return value is always the layout root.
    View root = inflater.inflate(R.layout.fragment_live_landscape_trtc, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLandscapeTrtcBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block jumps to the exception below with id still set to the failing
    // lookup.
    missingId: {
      id = R.id.cl_live_landscape_trtc_video_root;
      ConstraintLayout clLiveLandscapeTrtcVideoRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clLiveLandscapeTrtcVideoRoot == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot trigger the missing-view path; a
      // root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout rlLiveLandscapeTrtcRoot = (RelativeLayout) rootView;

      // Setting id before each lookup keeps the exception message in step with the view that is
      // actually absent.
      id = R.id.rl_live_landscape_trtc_sub;
      RelativeLayout rlLiveLandscapeTrtcSub = (RelativeLayout) rootView.findViewById(id);
      if (rlLiveLandscapeTrtcSub == null) {
        break missingId;
      }

      id = R.id.video_view_live_landscape_big;
      TXCloudVideoView videoViewLiveLandscapeBig = (TXCloudVideoView) rootView.findViewById(id);
      if (videoViewLiveLandscapeBig == null) {
        break missingId;
      }

      id = R.id.video_view_live_landscape_small;
      TXCloudVideoView videoViewLiveLandscapeSmall = (TXCloudVideoView) rootView.findViewById(id);
      if (videoViewLiveLandscapeSmall == null) {
        break missingId;
      }

      id = R.id.video_view_live_landscape_sub;
      TXCloudVideoView videoViewLiveLandscapeSub = (TXCloudVideoView) rootView.findViewById(id);
      if (videoViewLiveLandscapeSub == null) {
        break missingId;
      }

      id = R.id.video_view_live_landscape_tiw;
      TXCloudVideoView videoViewLiveLandscapeTiw = (TXCloudVideoView) rootView.findViewById(id);
      if (videoViewLiveLandscapeTiw == null) {
        break missingId;
      }

      return new FragmentLiveLandscapeTrtcBinding((RelativeLayout) rootView,
          clLiveLandscapeTrtcVideoRoot, rlLiveLandscapeTrtcRoot, rlLiveLandscapeTrtcSub,
          videoViewLiveLandscapeBig, videoViewLiveLandscapeSmall, videoViewLiveLandscapeSub,
          videoViewLiveLandscapeTiw);
    }
    // Only the first missing id is reported; lookups after it do not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
