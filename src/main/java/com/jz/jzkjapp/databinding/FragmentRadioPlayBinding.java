/*
 * Binds the fragment_radio_play layout, a ConstraintLayout root with ten child views, to typed
 * fields. The children are a nested ConstraintLayout, six image views, a SpinKitView, a TextView
 * and an IndicatorSeekBar. inflate builds the tree and hands the root to bind, which looks up the
 * ten children one after another. It returns a binding only if every one is found; otherwise it
 * throws, naming the first absent view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.IndicatorSeekBar;

public final class FragmentRadioPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the layout, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRadioPlay;

  @NonNull
  public final ImageView ivRadioPlayBack;

  @NonNull
  public final ImageView ivRadioPlayBarBg;

  @NonNull
  public final ImageView ivRadioPlayBg;

  @NonNull
  public final ImageView ivRadioPlayIcon;

  /**
   * Typed as SpinKitView, not ImageView, despite the iv prefix; ivRadioPlayTitle likewise is a
   * TextView.
   */
  @NonNull
  public final SpinKitView ivRadioPlayLoading;

  @NonNull
  public final ImageView ivRadioPlayPlay;

  @NonNull
  public final ImageView ivRadioPlayShare;

  @NonNull
  public final TextView ivRadioPlayTitle;

  @NonNull
  public final IndicatorSeekBar seekBarRadioPlay;

  /**
   * Private; bind calls it once all ten lookups have returned non-null views.
   */
  private FragmentRadioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRadioPlay, @NonNull ImageView ivRadioPlayBack,
      @NonNull ImageView ivRadioPlayBarBg, @NonNull ImageView ivRadioPlayBg,
      @NonNull ImageView ivRadioPlayIcon, @NonNull SpinKitView ivRadioPlayLoading,
      @NonNull ImageView ivRadioPlayPlay, @NonNull ImageView ivRadioPlayShare,
      @NonNull TextView ivRadioPlayTitle, @NonNull IndicatorSeekBar seekBarRadioPlay) {
    this.rootView = rootView;
    this.clRadioPlay = clRadioPlay;
    this.ivRadioPlayBack = ivRadioPlayBack;
    this.ivRadioPlayBarBg = ivRadioPlayBarBg;
    this.ivRadioPlayBg = ivRadioPlayBg;
    this.ivRadioPlayIcon = ivRadioPlayIcon;
    this.ivRadioPlayLoading = ivRadioPlayLoading;
    this.ivRadioPlayPlay = ivRadioPlayPlay;
    this.ivRadioPlayShare = ivRadioPlayShare;
    this.ivRadioPlayTitle = ivRadioPlayTitle;
    this.seekBarRadioPlay = seekBarRadioPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_radio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioPlayBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order and stop at the first null. With nine views present
    // and seek_bar_radio_play absent, all nine are found, then id is left at
    // R.id.seek_bar_radio_play for the message.
    missingId: {
      id = R.id.cl_radio_play;
      ConstraintLayout clRadioPlay = rootView.findViewById(id);
      if (clRadioPlay == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_back;
      ImageView ivRadioPlayBack = rootView.findViewById(id);
      if (ivRadioPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_bar_bg;
      ImageView ivRadioPlayBarBg = rootView.findViewById(id);
      if (ivRadioPlayBarBg == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_bg;
      ImageView ivRadioPlayBg = rootView.findViewById(id);
      if (ivRadioPlayBg == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_icon;
      ImageView ivRadioPlayIcon = rootView.findViewById(id);
      if (ivRadioPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_loading;
      // Assigning to SpinKitView casts the found view, so an ImageView under iv_radio_play_loading
      // throws ClassCastException instead of being reported as missing.
      SpinKitView ivRadioPlayLoading = rootView.findViewById(id);
      if (ivRadioPlayLoading == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_play;
      ImageView ivRadioPlayPlay = rootView.findViewById(id);
      if (ivRadioPlayPlay == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_share;
      ImageView ivRadioPlayShare = rootView.findViewById(id);
      if (ivRadioPlayShare == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_title;
      TextView ivRadioPlayTitle = rootView.findViewById(id);
      if (ivRadioPlayTitle == null) {
        break missingId;
      }

      id = R.id.seek_bar_radio_play;
      IndicatorSeekBar seekBarRadioPlay = rootView.findViewById(id);
      if (seekBarRadioPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentRadioPlayBinding((ConstraintLayout) rootView, clRadioPlay, ivRadioPlayBack,
          ivRadioPlayBarBg, ivRadioPlayBg, ivRadioPlayIcon, ivRadioPlayLoading, ivRadioPlayPlay,
          ivRadioPlayShare, ivRadioPlayTitle, seekBarRadioPlay);
    }
    // Only a break out of the block arrives here, so id is always one of the ten IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
