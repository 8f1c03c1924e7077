/*
 * Binds the fragment_live_portrait layout: a RelativeLayout root with a background image, a
 * disconnect panel and its text, and two ViewStubs for alternative content. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all five views by id and throws
 * naming the first one that is missing. Callers then choose which stub to inflate through the
 * stored references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentLivePortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveSurfaceBg;

  @NonNull
  public final RelativeLayout rlLiveSurfaceDisconnect;

  @NonNull
  public final TextView tvLiveSurfaceDisconnect;

  /**
   * ViewStub.inflate replaces the stub in its parent. After that, this field still points at the
   * detached stub rather than the inflated content, and calling inflate on it again throws because
   * the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub vsLivePortraitCommonLive;

  @NonNull
  public final ViewStub vsLivePortraitFastLive;

  private FragmentLivePortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLiveSurfaceBg, @NonNull RelativeLayout rlLiveSurfaceDisconnect,
      @NonNull TextView tvLiveSurfaceDisconnect, @NonNull ViewStub vsLivePortraitCommonLive,
      @NonNull ViewStub vsLivePortraitFastLive) {
    this.rootView = rootView;
    this.ivLiveSurfaceBg = ivLiveSurfaceBg;
    this.rlLiveSurfaceDisconnect = rlLiveSurfaceDisconnect;
    this.tvLiveSurfaceDisconnect = tvLiveSurfaceDisconnect;
    this.vsLivePortraitCommonLive = vsLivePortraitCommonLive;
    this.vsLivePortraitFastLive = vsLivePortraitFastLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is true, in which case a non-null
    // parent is required for addView.
    View root = inflater.inflate(R.layout.fragment_live_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must run while both stubs are still in the hierarchy; once a stub has been inflated and
   * removed, its lookup finds nothing, unless another view carries the same id, and bind throws.
   */
  @NonNull
  public static FragmentLivePortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id equal to the view that could not be found.
      id = R.id.iv_live_surface_bg;
      ImageView ivLiveSurfaceBg = (ImageView) rootView.findViewById(id);
      if (ivLiveSurfaceBg == null) {
        break missingId;
      }

      id = R.id.rl_live_surface_disconnect;
      RelativeLayout rlLiveSurfaceDisconnect = (RelativeLayout) rootView.findViewById(id);
      if (rlLiveSurfaceDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_live_surface_disconnect;
      TextView tvLiveSurfaceDisconnect = (TextView) rootView.findViewById(id);
      if (tvLiveSurfaceDisconnect == null) {
        break missingId;
      }

      id = R.id.vs_live_portrait_common_live;
      ViewStub vsLivePortraitCommonLive = (ViewStub) rootView.findViewById(id);
      if (vsLivePortraitCommonLive == null) {
        break missingId;
      }

      id = R.id.vs_live_portrait_fast_live;
      ViewStub vsLivePortraitFastLive = (ViewStub) rootView.findViewById(id);
      if (vsLivePortraitFastLive == null) {
        break missingId;
      }

      // The root is cast only at the end, so a non-RelativeLayout root passes every lookup and
      // then throws ClassCastException.
      return new FragmentLivePortraitBinding((RelativeLayout) rootView, ivLiveSurfaceBg,
          rlLiveSurfaceDisconnect, tvLiveSurfaceDisconnect, vsLivePortraitCommonLive,
          vsLivePortraitFastLive);
    }
    // The message names only the first absent view in lookup order, for example the common-live
    // stub if it and the fast-live stub are both gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
