/*
 * Binds the play-status layout, whose root is a LinearLayout, to two typed fields: a Lottie
 * animation view and an image view. The inflate overloads create the layout and pass its root to
 * bind, which finds both children or throws a NullPointerException naming the first missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jz.jzkjapp.R;

public final class ViewPlayStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView playAnim;

  @NonNull
  public final ImageView playIv;

  private ViewPlayStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView playAnim, @NonNull ImageView playIv) {
    this.rootView = rootView;
    this.playAnim = playAnim;
    this.playIv = playIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent; the explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.view_play_status, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_anim;
      LottieAnimationView playAnim = (LottieAnimationView) rootView.findViewById(id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = (ImageView) rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewPlayStatusBinding((LinearLayout) rootView, playAnim, playIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
