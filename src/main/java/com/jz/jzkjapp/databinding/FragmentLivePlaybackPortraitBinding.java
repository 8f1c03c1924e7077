/*
 * Binds the fragment_live_playback_portrait layout, whose RelativeLayout root holds one
 * LivePlaybackPLayer, the counterpart of the landscape playback binding. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the player by id and throws with its
 * resource name when the player is absent.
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

public final class FragmentLivePlaybackPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference; unlike the landscape playback binding, the root is reachable only
   * through getRoot.
   */
  @NonNull
  public final LivePlaybackPLayer videoPlayerLivePlaybackPortrait;

  private FragmentLivePlaybackPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull LivePlaybackPLayer videoPlayerLivePlaybackPortrait) {
    this.rootView = rootView;
    this.videoPlayerLivePlaybackPortrait = videoPlayerLivePlaybackPortrait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlaybackPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is what gets bound; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_live_playback_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlaybackPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup, so a failure here can only name video_player_live_playback_portrait.
      id = R.id.video_player_live_playback_portrait;
      LivePlaybackPLayer videoPlayerLivePlaybackPortrait = (LivePlaybackPLayer) rootView.findViewById(id);
      if (videoPlayerLivePlaybackPortrait == null) {
        break missingId;
      }

      // The root is cast only after the player has been found, so a wrong root type surfaces as
      // ClassCastException, never as the missing-view exception.
      return new FragmentLivePlaybackPortraitBinding((RelativeLayout) rootView,
          videoPlayerLivePlaybackPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
