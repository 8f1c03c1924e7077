/*
 * Binds the normal head layout's six child views to fields: back, banner and share images, an
 * end-shadow RelativeLayout and TextView, and a countdown TextView. Unlike the two other head
 * bindings, it does not keep the root as a separate public field; only getRoot returns it. inflate
 * builds R.layout.fragment_live_detail_normal_head for bind. bind checks the ids in declaration
 * order, throws naming the first one not found, and creates the object only when all six are
 * present.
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

public final class FragmentLiveDetailNormalHeadBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot; no public field aliases it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveDetailBack;

  @NonNull
  public final ImageView ivLiveDetailBanner;

  @NonNull
  public final ImageView ivLiveDetailShare;

  /**
   * Typed as RelativeLayout, so the layout must declare this id on a RelativeLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlLiveDetailEndShadow;

  @NonNull
  public final TextView tvLiveDetailCountDown;

  @NonNull
  public final TextView tvLiveDetailEndShadow;

  /**
   * Private, so every instance passes through bind's null checks; arguments arrive in the order
   * bind found them.
   */
  private FragmentLiveDetailNormalHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLiveDetailBack, @NonNull ImageView ivLiveDetailBanner,
      @NonNull ImageView ivLiveDetailShare, @NonNull RelativeLayout rlLiveDetailEndShadow,
      @NonNull TextView tvLiveDetailCountDown, @NonNull TextView tvLiveDetailEndShadow) {
    this.rootView = rootView;
    this.ivLiveDetailBack = ivLiveDetailBack;
    this.ivLiveDetailBanner = ivLiveDetailBanner;
    this.ivLiveDetailShare = ivLiveDetailShare;
    this.rlLiveDetailEndShadow = rlLiveDetailEndShadow;
    this.tvLiveDetailCountDown = tvLiveDetailCountDown;
    this.tvLiveDetailEndShadow = tvLiveDetailEndShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailNormalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailNormalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so bind gets the layout root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_live_detail_normal_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailNormalHeadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each null result breaks out of this block and skips the constructor call; the block ends in
    // return, so control cannot fall through to the error path by any other route.
    missingId: {
      // The back image is checked first, so if the layout lacked every id, the error would name
      // iv_live_detail_back.
      id = R.id.iv_live_detail_back;
      ImageView ivLiveDetailBack = rootView.findViewById(id);
      if (ivLiveDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_live_detail_banner;
      ImageView ivLiveDetailBanner = rootView.findViewById(id);
      if (ivLiveDetailBanner == null) {
        break missingId;
      }

      id = R.id.iv_live_detail_share;
      ImageView ivLiveDetailShare = rootView.findViewById(id);
      if (ivLiveDetailShare == null) {
        break missingId;
      }

      id = R.id.rl_live_detail_end_shadow;
      RelativeLayout rlLiveDetailEndShadow = rootView.findViewById(id);
      if (rlLiveDetailEndShadow == null) {
        break missingId;
      }

      id = R.id.tv_live_detail_count_down;
      TextView tvLiveDetailCountDown = rootView.findViewById(id);
      if (tvLiveDetailCountDown == null) {
        break missingId;
      }

      id = R.id.tv_live_detail_end_shadow;
      TextView tvLiveDetailEndShadow = rootView.findViewById(id);
      if (tvLiveDetailEndShadow == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed; a non-RelativeLayout root that
      // has every id throws ClassCastException at this point.
      return new FragmentLiveDetailNormalHeadBinding((RelativeLayout) rootView, ivLiveDetailBack,
          ivLiveDetailBanner, ivLiveDetailShare, rlLiveDetailEndShadow, tvLiveDetailCountDown,
          tvLiveDetailEndShadow);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, never as null fields on a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
