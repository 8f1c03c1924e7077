/*
 * Binds a FrameLayout root to eleven child views: two containers, a left set of two images and two
 * text views, and a right set with the same four plus one more frame. Creation always runs through
 * bind: the inflate methods inflate the layout and hand its root over, and bind looks up every
 * view, passing them to the private constructor or throwing at the first absent id. The instance
 * holds only these final references and the root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewBigBrotherAvatarViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it, while the eleven public
   * fields hold views found beneath or at it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout avatarFirstRl;

  @NonNull
  public final RelativeLayout avatarSecondRl;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final ImageView leftCoverIv;

  @NonNull
  public final TextView leftDesTv;

  @NonNull
  public final TextView leftNameTv;

  @NonNull
  public final FrameLayout rightAvatarFl;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final ImageView rightCoverIv;

  @NonNull
  public final TextView rightDesTv;

  @NonNull
  public final TextView rightNameTv;

  /**
   * Only bind calls this, and only once all eleven lookups returned non-null views.
   */
  private ViewBigBrotherAvatarViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout avatarFirstRl, @NonNull RelativeLayout avatarSecondRl,
      @NonNull ImageView leftAvatarIv, @NonNull ImageView leftCoverIv, @NonNull TextView leftDesTv,
      @NonNull TextView leftNameTv, @NonNull FrameLayout rightAvatarFl,
      @NonNull ImageView rightAvatarIv, @NonNull ImageView rightCoverIv,
      @NonNull TextView rightDesTv, @NonNull TextView rightNameTv) {
    this.rootView = rootView;
    this.avatarFirstRl = avatarFirstRl;
    this.avatarSecondRl = avatarSecondRl;
    this.leftAvatarIv = leftAvatarIv;
    this.leftCoverIv = leftCoverIv;
    this.leftDesTv = leftDesTv;
    this.leftNameTv = leftNameTv;
    this.rightAvatarFl = rightAvatarFl;
    this.rightAvatarIv = rightAvatarIv;
    this.rightCoverIv = rightCoverIv;
    this.rightDesTv = rightDesTv;
    this.rightNameTv = rightNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigBrotherAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and is left for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigBrotherAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_big_brother_avatar_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the root is
    // added before bind checks it, so a bind failure still leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigBrotherAvatarViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id left in "id".
    int id;
    // Lookups run in field order from avatar_first_rl to right_name_tv; with both left_cover_iv
    // and right_des_tv absent, the break at left_cover_iv leaves that id in place and the error
    // names only it.
    missingId: {
      id = R.id.avatar_first_rl;
      ConstraintLayout avatarFirstRl = rootView.findViewById(id);
      if (avatarFirstRl == null) {
        break missingId;
      }

      id = R.id.avatar_second_rl;
      RelativeLayout avatarSecondRl = rootView.findViewById(id);
      if (avatarSecondRl == null) {
        break missingId;
      }

      id = R.id.left_avatar_iv;
      ImageView leftAvatarIv = rootView.findViewById(id);
      if (leftAvatarIv == null) {
        break missingId;
      }

      id = R.id.left_cover_iv;
      ImageView leftCoverIv = rootView.findViewById(id);
      if (leftCoverIv == null) {
        break missingId;
      }

      id = R.id.left_des_tv;
      TextView leftDesTv = rootView.findViewById(id);
      if (leftDesTv == null) {
        break missingId;
      }

      id = R.id.left_name_tv;
      TextView leftNameTv = rootView.findViewById(id);
      if (leftNameTv == null) {
        break missingId;
      }

      // right_avatar_fl is found as a FrameLayout; the assignment from findViewById's generic
      // result casts it, so a view of another type under this id throws ClassCastException.
      id = R.id.right_avatar_fl;
      FrameLayout rightAvatarFl = rootView.findViewById(id);
      if (rightAvatarFl == null) {
        break missingId;
      }

      id = R.id.right_avatar_iv;
      ImageView rightAvatarIv = rootView.findViewById(id);
      if (rightAvatarIv == null) {
        break missingId;
      }

      id = R.id.right_cover_iv;
      ImageView rightCoverIv = rootView.findViewById(id);
      if (rightCoverIv == null) {
        break missingId;
      }

      id = R.id.right_des_tv;
      TextView rightDesTv = rootView.findViewById(id);
      if (rightDesTv == null) {
        break missingId;
      }

      id = R.id.right_name_tv;
      TextView rightNameTv = rootView.findViewById(id);
      if (rightNameTv == null) {
        break missingId;
      }

      return new ViewBigBrotherAvatarViewBinding((FrameLayout) rootView, avatarFirstRl,
          avatarSecondRl, leftAvatarIv, leftCoverIv, leftDesTv, leftNameTv, rightAvatarFl,
          rightAvatarIv, rightCoverIv, rightDesTv, rightNameTv);
    }
    // getResourceName turns the saved id into its full resource name for the message; an id
    // unknown to these resources makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
