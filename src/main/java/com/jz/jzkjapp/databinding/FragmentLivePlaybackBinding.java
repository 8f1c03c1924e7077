/*
 * Binds the fragment_live_playback layout, whose RelativeLayout root contains a
 * LivePlaybackPLayer. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the player by id and throws with its resource name if the player is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.live.detail.landscape.playback.LivePlaybackPLayer;

public final class FragmentLivePlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under a layout-specific name because bind takes it from
   * the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlLivePlaybackRoot;

  @NonNull
  public final LivePlaybackPLayer videoPlayerLivePlayback;

  private FragmentLivePlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLivePlaybackRoot,
      @NonNull LivePlaybackPLayer videoPlayerLivePlayback) {
    this.rootView = rootView;
    this.rlLivePlaybackRoot = rlLivePlaybackRoot;
    this.videoPlayerLivePlayback = videoPlayerLivePlayback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the result is the root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Comes before any id is assigned, which is valid because no break can happen before the
      // player lookup sets id; a root of the wrong type throws ClassCastException here.
      RelativeLayout rlLivePlaybackRoot = (RelativeLayout) rootView;

      id = R.id.video_player_live_playback;
      LivePlaybackPLayer videoPlayerLivePlayback = (LivePlaybackPLayer) rootView.findViewById(id);
      if (videoPlayerLivePlayback == null) {
        break missingId;
      }

      return new FragmentLivePlaybackBinding((RelativeLayout) rootView, rlLivePlaybackRoot,
          videoPlayerLivePlayback);
    }
    // Reached only when the player lookup returns null, so the message always names
    // video_player_live_playback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
