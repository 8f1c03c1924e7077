/*
 * Binds the video_layout_common_land layout to typed fields: the RelativeLayout root plus 20
 * required child views. This set has back_tiny and no fullscreen button. Both inflate overloads
 * inflate the layout detached, attach it only on request and then call bind. bind resolves each
 * view by id and builds the instance through the private constructor only when none is missing;
 * otherwise it throws with the name of the first absent id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class VideoLayoutCommonLandBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind; getRoot is its only reader.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backSmall;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llLiveProgressRoot;

  @NonNull
  public final ProgressBar pbLiveProgress;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvLiveProgressCurrent;

  @NonNull
  public final TextView tvLiveProgressTotal;

  /**
   * Held as a plain View, so any widget type under v_small_surface satisfies bind.
   */
  @NonNull
  public final View vSmallSurface;

  /**
   * Only bind calls this, and only with non-null views, so every public field below is non-null
   * for the life of the instance.
   */
  private VideoLayoutCommonLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backSmall, @NonNull ImageView backTiny,
      @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
      @NonNull ImageView ivShare, @NonNull ImageView ivThumb, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llLiveProgressRoot, @NonNull ProgressBar pbLiveProgress,
      @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvLiveProgressCurrent, @NonNull TextView tvLiveProgressTotal,
      @NonNull View vSmallSurface) {
    this.rootView = rootView;
    this.back = back;
    this.backSmall = backSmall;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.ivShare = ivShare;
    this.ivThumb = ivThumb;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llLiveProgressRoot = llLiveProgressRoot;
    this.pbLiveProgress = pbLiveProgress;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvLiveProgressCurrent = tvLiveProgressCurrent;
    this.tvLiveProgressTotal = tvLiveProgressTotal;
    this.vSmallSurface = vSmallSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the stored root itself, the view a caller adds to a container or passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static VideoLayoutCommonLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCommonLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below so that bind can run on the root
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.video_layout_common_land, parent, false);
    // A true attachToParent with a null parent fails on this call, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return VideoLayoutCommonLandBinding.bind(root);
  }

  @NonNull
  public static VideoLayoutCommonLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so leaving the block on a null result leaves id equal to
    // the missing view's id; the order below decides which miss is reported when several views are
    // absent.
    missingId: {
      // This id and layout_top and surface_container come from other packages' R classes, while
      // the rest come from this app's R.
      id = com.melrenia.des.R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_small;
      ImageView backSmall = rootView.findViewById(id);
      if (backSmall == null) {
        break missingId;
      }

      // Present in this layout but not in the common one, so code shared between the two bindings
      // cannot rely on this field.
      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = com.shuyu.gsyvideoplayer.lib.R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_live_progress_root;
      LinearLayout llLiveProgressRoot = rootView.findViewById(id);
      if (llLiveProgressRoot == null) {
        break missingId;
      }

      id = R.id.pb_live_progress;
      ProgressBar pbLiveProgress = rootView.findViewById(id);
      if (pbLiveProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = com.shuyu.gsyvideoplayer.lib.R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_live_progress_current;
      TextView tvLiveProgressCurrent = rootView.findViewById(id);
      if (tvLiveProgressCurrent == null) {
        break missingId;
      }

      id = R.id.tv_live_progress_total;
      TextView tvLiveProgressTotal = rootView.findViewById(id);
      if (tvLiveProgressTotal == null) {
        break missingId;
      }

      id = R.id.v_small_surface;
      View vSmallSurface = rootView.findViewById(id);
      if (vSmallSurface == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded and assumes the tree's root view is a
      // RelativeLayout.
      return new VideoLayoutCommonLandBinding((RelativeLayout) rootView, back, backSmall, backTiny,
          bottomProgressbar, current, ivShare, ivThumb, ivVideoPlay, layoutBottom, layoutTop,
          llLiveProgressRoot, pbLiveProgress, progress, start, surfaceContainer, title, total,
          tvLiveProgressCurrent, tvLiveProgressTotal, vSmallSurface);
    }
    // Looks up the resource name for the failing id, which gives a readable entry such as
    // package:id/back_tiny instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that drops a required view therefore fails as soon as it is bound and not
    // at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
