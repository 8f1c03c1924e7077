/*
 * Holds typed references to the views of the fragment_live_portrait_new layout, so callers read
 * fields instead of repeating lookups. Either inflate overload inflates the layout and passes the
 * root to bind. Callers can also call bind directly on a root that is already inflated. bind
 * resolves all eight child views once and passes them, with the root, to the private constructor,
 * so every field is final and set exactly once. Four of the children are TXCloudVideoView
 * surfaces; the others are a background ImageView, two RelativeLayout containers and a TextView.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentLivePortraitNewBinding implements ViewBinding {
  /**
   * The inflated root is reachable only through getRoot. It is typed RelativeLayout because bind
   * casts the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveSurfaceBg;

  @NonNull
  public final RelativeLayout rlLivePortraitNewVideoTiwAndSub;

  @NonNull
  public final RelativeLayout rlLiveSurfaceDisconnect;

  @NonNull
  public final TextView tvLiveSurfaceDisconnect;

  @NonNull
  public final TXCloudVideoView videoViewLivePortraitNew;

  @NonNull
  public final TXCloudVideoView videoViewLivePortraitNewSmall;

  @NonNull
  public final TXCloudVideoView videoViewLivePortraitNewSub;

  @NonNull
  public final TXCloudVideoView videoViewLivePortraitNewTiw;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null child before calling it.
   */
  private FragmentLivePortraitNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLiveSurfaceBg, @NonNull RelativeLayout rlLivePortraitNewVideoTiwAndSub,
      @NonNull RelativeLayout rlLiveSurfaceDisconnect, @NonNull TextView tvLiveSurfaceDisconnect,
      @NonNull TXCloudVideoView videoViewLivePortraitNew,
      @NonNull TXCloudVideoView videoViewLivePortraitNewSmall,
      @NonNull TXCloudVideoView videoViewLivePortraitNewSub,
      @NonNull TXCloudVideoView videoViewLivePortraitNewTiw) {
    this.rootView = rootView;
    this.ivLiveSurfaceBg = ivLiveSurfaceBg;
    this.rlLivePortraitNewVideoTiwAndSub = rlLivePortraitNewVideoTiwAndSub;
    this.rlLiveSurfaceDisconnect = rlLiveSurfaceDisconnect;
    this.tvLiveSurfaceDisconnect = tvLiveSurfaceDisconnect;
    this.videoViewLivePortraitNew = videoViewLivePortraitNew;
    this.videoViewLivePortraitNewSmall = videoViewLivePortraitNewSmall;
    this.videoViewLivePortraitNewSub = videoViewLivePortraitNewSub;
    this.videoViewLivePortraitNewTiw = videoViewLivePortraitNewTiw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePortraitNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element are not turned into LayoutParams
    // until the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePortraitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the add
    // happens explicitly below. When attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_live_portrait_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePortraitNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so the first null result breaks out with id
    // naming exactly that view. For example, if the background image and the first RelativeLayout
    // are found but rl_live_surface_disconnect is not, the block exits there and the remaining
    // five ids are never searched.
    missingId: {
      id = R.id.iv_live_surface_bg;
      ImageView ivLiveSurfaceBg = rootView.findViewById(id);
      if (ivLiveSurfaceBg == null) {
        break missingId;
      }

      id = R.id.rl_live_portrait_new_video_tiw_and_sub;
      RelativeLayout rlLivePortraitNewVideoTiwAndSub = rootView.findViewById(id);
      if (rlLivePortraitNewVideoTiwAndSub == null) {
        break missingId;
      }

      id = R.id.rl_live_surface_disconnect;
      RelativeLayout rlLiveSurfaceDisconnect = rootView.findViewById(id);
      if (rlLiveSurfaceDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_live_surface_disconnect;
      TextView tvLiveSurfaceDisconnect = rootView.findViewById(id);
      if (tvLiveSurfaceDisconnect == null) {
        break missingId;
      }

      id = R.id.video_view_live_portrait_new;
      TXCloudVideoView videoViewLivePortraitNew = rootView.findViewById(id);
      if (videoViewLivePortraitNew == null) {
        break missingId;
      }

      id = R.id.video_view_live_portrait_new_small;
      TXCloudVideoView videoViewLivePortraitNewSmall = rootView.findViewById(id);
      if (videoViewLivePortraitNewSmall == null) {
        break missingId;
      }

      id = R.id.video_view_live_portrait_new_sub;
      TXCloudVideoView videoViewLivePortraitNewSub = rootView.findViewById(id);
      if (videoViewLivePortraitNewSub == null) {
        break missingId;
      }

      id = R.id.video_view_live_portrait_new_tiw;
      TXCloudVideoView videoViewLivePortraitNewTiw = rootView.findViewById(id);
      if (videoViewLivePortraitNewTiw == null) {
        break missingId;
      }

      // This line runs only after all eight lookups succeed. The cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new FragmentLivePortraitNewBinding((RelativeLayout) rootView, ivLiveSurfaceBg,
          rlLivePortraitNewVideoTiwAndSub, rlLiveSurfaceDisconnect, tvLiveSurfaceDisconnect,
          videoViewLivePortraitNew, videoViewLivePortraitNewSmall, videoViewLivePortraitNewSub,
          videoViewLivePortraitNewTiw);
    }
    // Converts the numeric id of the first missing view into its full resource name, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
