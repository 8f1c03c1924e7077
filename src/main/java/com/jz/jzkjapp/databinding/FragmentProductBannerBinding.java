/*
 * Binds the fragment_product_banner layout to typed fields: a ConstraintLayout root and five child
 * views, among them a StretchPager. Both inflate overloads inflate the layout and then hand the
 * root to bind. bind can also be called on a root inflated elsewhere. It looks up each child once,
 * and the final fields keep those references for the life of the object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.stretch.StretchPager;

public final class FragmentProductBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerPreviewPlay;

  @NonNull
  public final ImageView ivBannerPreviewVoice;

  @NonNull
  public final RelativeLayout rlCourseDetailRoot;

  @NonNull
  public final TextView tvCourseBannerIndex;

  @NonNull
  public final StretchPager vpCourseDetail;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private FragmentProductBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerPreviewPlay, @NonNull ImageView ivBannerPreviewVoice,
      @NonNull RelativeLayout rlCourseDetailRoot, @NonNull TextView tvCourseBannerIndex,
      @NonNull StretchPager vpCourseDetail) {
    this.rootView = rootView;
    this.ivBannerPreviewPlay = ivBannerPreviewPlay;
    this.ivBannerPreviewVoice = ivBannerPreviewVoice;
    this.rlCourseDetailRoot = rlCourseDetailRoot;
    this.tvCourseBannerIndex = tvCourseBannerIndex;
    this.vpCourseDetail = vpCourseDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params from it without
    // being added; it is added by hand below. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so breaking out of this labeled block
    // leaves id on the first view not found. For example, with the play icon present but
    // iv_banner_preview_voice absent, the error names iv_banner_preview_voice.
    missingId: {
      id = R.id.iv_banner_preview_play;
      ImageView ivBannerPreviewPlay = rootView.findViewById(id);
      if (ivBannerPreviewPlay == null) {
        break missingId;
      }

      id = R.id.iv_banner_preview_voice;
      ImageView ivBannerPreviewVoice = rootView.findViewById(id);
      if (ivBannerPreviewVoice == null) {
        break missingId;
      }

      id = R.id.rl_course_detail_root;
      RelativeLayout rlCourseDetailRoot = rootView.findViewById(id);
      if (rlCourseDetailRoot == null) {
        break missingId;
      }

      id = R.id.tv_course_banner_index;
      TextView tvCourseBannerIndex = rootView.findViewById(id);
      if (tvCourseBannerIndex == null) {
        break missingId;
      }

      id = R.id.vp_course_detail;
      StretchPager vpCourseDetail = rootView.findViewById(id);
      if (vpCourseDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new FragmentProductBannerBinding((ConstraintLayout) rootView, ivBannerPreviewPlay,
          ivBannerPreviewVoice, rlCourseDetailRoot, tvCourseBannerIndex, vpCourseDetail);
    }
    // The numeric ID becomes a readable name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
