/*
 * Holds direct references to 24 views of one inflated layout so callers can use them without their
 * own lookups. Callers get an instance only through inflate or bind: both inflate methods end in
 * bind, which finds each view by id under the given root in a fixed order and passes them all to
 * the private constructor. Either every required view is found and the object is built, or bind
 * throws at the first missing id and nothing is returned. The object keeps no other state, and its
 * fields are final and set once.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class VideoLayoutStandardPlayBackLandBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the layout root; getRoot returns this same object, and bind's
   * cast means the root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once in the constructor, and since bind refuses to build
   * the object when any lookup returns null, none of them is null.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final CheckBox cbLiveSurfaceAsk;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView edtLiveSurface;

  @NonNull
  public final ImageView ivLiveSurfaceRecommend;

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
  public final LinearLayout llLiveSurfaceEdt;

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

  @NonNull
  public final TextView tvLiveSurfaceForbidStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private VideoLayoutStandardPlayBackLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull CheckBox cbLiveSurfaceAsk, @NonNull TextView current, @NonNull TextView desc,
      @NonNull TextView edtLiveSurface, @NonNull ImageView ivLiveSurfaceRecommend,
      @NonNull ImageView ivShare, @NonNull ImageView ivThumb, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llLiveProgressRoot, @NonNull LinearLayout llLiveSurfaceEdt,
      @NonNull ProgressBar pbLiveProgress, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvLiveProgressCurrent, @NonNull TextView tvLiveProgressTotal,
      @NonNull TextView tvLiveSurfaceForbidStatus) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.cbLiveSurfaceAsk = cbLiveSurfaceAsk;
    this.current = current;
    this.desc = desc;
    this.edtLiveSurface = edtLiveSurface;
    this.ivLiveSurfaceRecommend = ivLiveSurfaceRecommend;
    this.ivShare = ivShare;
    this.ivThumb = ivThumb;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llLiveProgressRoot = llLiveProgressRoot;
    this.llLiveSurfaceEdt = llLiveSurfaceEdt;
    this.pbLiveProgress = pbLiveProgress;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvLiveProgressCurrent = tvLiveProgressCurrent;
    this.tvLiveProgressTotal = tvLiveProgressTotal;
    this.tvLiveSurfaceForbidStatus = tvLiveSurfaceForbidStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root gets no layout
   * params taken from a parent and stays unattached.
   */
  @NonNull
  public static VideoLayoutStandardPlayBackLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutStandardPlayBackLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets a non-null parent supply layout params
    // for the root while the inflater itself never adds it, so the root is added at most once,
    // below.
    View root = inflater.inflate(R.layout.video_layout_standard_play_back_land, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so any failure in bind leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order, and findViewById also matches
   * rootView itself. The checks stop at the first null, so when several ids are absent the error
   * names only the first one in this order.
   */
  @NonNull
  public static VideoLayoutStandardPlayBackLandBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id left in "id".
    int id;
    // The labeled block is the only exit for failed lookups: a break jumps past the return to the
    // error code, and a successful pass never reaches it.
    missingId: {
      // This id is taken from the com.melrenia.des R class, not the app's own, so the view in the
      // layout must carry that module's id for the lookup to find it.
      id = com.melrenia.des.R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.cb_live_surface_ask;
      CheckBox cbLiveSurfaceAsk = rootView.findViewById(id);
      if (cbLiveSurfaceAsk == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edt_live_surface;
      TextView edtLiveSurface = rootView.findViewById(id);
      if (edtLiveSurface == null) {
        break missingId;
      }

      id = R.id.iv_live_surface_recommend;
      ImageView ivLiveSurfaceRecommend = rootView.findViewById(id);
      if (ivLiveSurfaceRecommend == null) {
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

      // layout_top and surface_container are looked up with ids from the
      // com.shuyu.gsyvideoplayer.lib R class, so the layout must use those ids for these two
      // views.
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

      id = R.id.ll_live_surface_edt;
      LinearLayout llLiveSurfaceEdt = rootView.findViewById(id);
      if (llLiveSurfaceEdt == null) {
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

      id = R.id.tv_live_surface_forbid_status;
      TextView tvLiveSurfaceForbidStatus = rootView.findViewById(id);
      if (tvLiveSurfaceForbidStatus == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new VideoLayoutStandardPlayBackLandBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, cbLiveSurfaceAsk, current, desc, edtLiveSurface, ivLiveSurfaceRecommend,
          ivShare, ivThumb, ivVideoPlay, layoutBottom, layoutTop, llLiveProgressRoot,
          llLiveSurfaceEdt, pbLiveProgress, progress, start, surfaceContainer, title, total,
          tvLiveProgressCurrent, tvLiveProgressTotal, tvLiveSurfaceForbidStatus);
    }
    // For example, if every view but tv_live_progress_total is present, id still holds
    // R.id.tv_live_progress_total from the last assignment, and getResourceName turns it into its
    // full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException rather than returning null, so callers get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
