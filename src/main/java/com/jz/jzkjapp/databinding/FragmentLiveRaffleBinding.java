/*
 * Binds the fragment_live_raffle layout, whose FrameLayout root holds another FrameLayout and an
 * ImageView. inflate creates the view tree and passes its root to bind, which finds both children,
 * throws naming the first one missing, and otherwise returns a binding with both fields set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentLiveRaffleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLiveRaffle;

  @NonNull
  public final ImageView ivLiveRaffleClose;

  private FragmentLiveRaffleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLiveRaffle, @NonNull ImageView ivLiveRaffleClose) {
    this.rootView = rootView;
    this.flLiveRaffle = flLiveRaffle;
    this.ivLiveRaffleClose = ivLiveRaffleClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so adding to the parent happens only through the explicit branch.
    // That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRaffleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // fl_live_raffle is searched first. If it is missing, iv_live_raffle_close is never looked up
    // and the message names fl_live_raffle.
    missingId: {
      id = R.id.fl_live_raffle;
      FrameLayout flLiveRaffle = rootView.findViewById(id);
      if (flLiveRaffle == null) {
        break missingId;
      }

      id = R.id.iv_live_raffle_close;
      ImageView ivLiveRaffleClose = rootView.findViewById(id);
      if (ivLiveRaffleClose == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new FragmentLiveRaffleBinding((FrameLayout) rootView, flLiveRaffle, ivLiveRaffleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
