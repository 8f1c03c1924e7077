/*
 * Binds the views of the activity_video layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hand the new tree to bind, or passes an already inflated tree to bind directly. bind looks up
 * each required view id in turn and builds an instance only when every one is found; the first
 * missing id ends the search with an exception naming it. Once built, the instance holds fixed
 * references to the views, and getRoot returns the tree's top LinearLayout.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.play.video.CommonVideoPLayer;

/**
 * Holds one final reference per required view; instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoPlayer;

  @NonNull
  public final FrameLayout flyVideo;

  @NonNull
  public final ImageView ivVideoDetailIsexpend;

  @NonNull
  public final ImageView ivVideoTeachLogo;

  @NonNull
  public final ImageView ivVideoUserLogo;

  @NonNull
  public final ImageView ivVideoUserVip;

  @NonNull
  public final LinearLayout llyVideoCourseDetail;

  @NonNull
  public final LinearLayout llyVideoDetailIsexpend;

  @NonNull
  public final LinearLayout llyVideoListRoot;

  @NonNull
  public final LinearLayout llyVideoSelectStage;

  @NonNull
  public final RecyclerView rlvVideoChapter;

  @NonNull
  public final TextView tvVideoAddNote;

  @NonNull
  public final TextView tvVideoCoursrDes;

  @NonNull
  public final TextView tvVideoGotoHomework;

  @NonNull
  public final TextView tvVideoHadLearn;

  @NonNull
  public final TextView tvVideoResolution;

  @NonNull
  public final TextView tvVideoStageName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoUserDes;

  @NonNull
  public final TextView tvVideoUserName;

  @NonNull
  public final CommonVideoPLayer videoPlayer;

  /**
   * A ViewStub removes itself from its parent when it is inflated, so this field keeps pointing at
   * the stub rather than at the view it produces, and a later bind on the same tree would no
   * longer find the stub by this id unless the inflated view carries the same id.
   */
  @NonNull
  public final ViewStub vsPeasGetHit;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so every argument
   * must already be confirmed non-null.
   */
  private ActivityVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVideoPlayer, @NonNull FrameLayout flyVideo,
      @NonNull ImageView ivVideoDetailIsexpend, @NonNull ImageView ivVideoTeachLogo,
      @NonNull ImageView ivVideoUserLogo, @NonNull ImageView ivVideoUserVip,
      @NonNull LinearLayout llyVideoCourseDetail, @NonNull LinearLayout llyVideoDetailIsexpend,
      @NonNull LinearLayout llyVideoListRoot, @NonNull LinearLayout llyVideoSelectStage,
      @NonNull RecyclerView rlvVideoChapter, @NonNull TextView tvVideoAddNote,
      @NonNull TextView tvVideoCoursrDes, @NonNull TextView tvVideoGotoHomework,
      @NonNull TextView tvVideoHadLearn, @NonNull TextView tvVideoResolution,
      @NonNull TextView tvVideoStageName, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvVideoUserDes, @NonNull TextView tvVideoUserName,
      @NonNull CommonVideoPLayer videoPlayer, @NonNull ViewStub vsPeasGetHit) {
    this.rootView = rootView;
    this.clVideoPlayer = clVideoPlayer;
    this.flyVideo = flyVideo;
    this.ivVideoDetailIsexpend = ivVideoDetailIsexpend;
    this.ivVideoTeachLogo = ivVideoTeachLogo;
    this.ivVideoUserLogo = ivVideoUserLogo;
    this.ivVideoUserVip = ivVideoUserVip;
    this.llyVideoCourseDetail = llyVideoCourseDetail;
    this.llyVideoDetailIsexpend = llyVideoDetailIsexpend;
    this.llyVideoListRoot = llyVideoListRoot;
    this.llyVideoSelectStage = llyVideoSelectStage;
    this.rlvVideoChapter = rlvVideoChapter;
    this.tvVideoAddNote = tvVideoAddNote;
    this.tvVideoCoursrDes = tvVideoCoursrDes;
    this.tvVideoGotoHomework = tvVideoGotoHomework;
    this.tvVideoHadLearn = tvVideoHadLearn;
    this.tvVideoResolution = tvVideoResolution;
    this.tvVideoStageName = tvVideoStageName;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoUserDes = tvVideoUserDes;
    this.tvVideoUserName = tvVideoUserName;
    this.videoPlayer = videoPlayer;
    this.vsPeasGetHit = vsPeasGetHit;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; nothing is re-inflated.
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params for that root.
    // Attaching is then done by hand, so bind receives the layout's root either way.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; after a break it still names the view that was
    // not found, which the error path reports.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it, and a full
    // set of views returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.cl_video_player;
      // findViewById matches rootView itself as well as its descendants, and the result is cast on
      // assignment, so a view with this id but another type throws ClassCastException instead of
      // breaking out.
      ConstraintLayout clVideoPlayer = rootView.findViewById(id);
      if (clVideoPlayer == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first one reached.
      id = R.id.fly_video;
      FrameLayout flyVideo = rootView.findViewById(id);
      if (flyVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_detail_isexpend;
      ImageView ivVideoDetailIsexpend = rootView.findViewById(id);
      if (ivVideoDetailIsexpend == null) {
        break missingId;
      }

      id = R.id.iv_video_teach_logo;
      ImageView ivVideoTeachLogo = rootView.findViewById(id);
      if (ivVideoTeachLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_user_logo;
      ImageView ivVideoUserLogo = rootView.findViewById(id);
      if (ivVideoUserLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_user_vip;
      ImageView ivVideoUserVip = rootView.findViewById(id);
      if (ivVideoUserVip == null) {
        break missingId;
      }

      id = R.id.lly_video_course_detail;
      LinearLayout llyVideoCourseDetail = rootView.findViewById(id);
      if (llyVideoCourseDetail == null) {
        break missingId;
      }

      id = R.id.lly_video_detail_isexpend;
      LinearLayout llyVideoDetailIsexpend = rootView.findViewById(id);
      if (llyVideoDetailIsexpend == null) {
        break missingId;
      }

      id = R.id.lly_video_list_root;
      LinearLayout llyVideoListRoot = rootView.findViewById(id);
      if (llyVideoListRoot == null) {
        break missingId;
      }

      id = R.id.lly_video_select_stage;
      LinearLayout llyVideoSelectStage = rootView.findViewById(id);
      if (llyVideoSelectStage == null) {
        break missingId;
      }

      id = R.id.rlv_video_chapter;
      RecyclerView rlvVideoChapter = rootView.findViewById(id);
      if (rlvVideoChapter == null) {
        break missingId;
      }

      id = R.id.tv_video_add_note;
      TextView tvVideoAddNote = rootView.findViewById(id);
      if (tvVideoAddNote == null) {
        break missingId;
      }

      id = R.id.tv_video_coursr_des;
      TextView tvVideoCoursrDes = rootView.findViewById(id);
      if (tvVideoCoursrDes == null) {
        break missingId;
      }

      id = R.id.tv_video_goto_homework;
      TextView tvVideoGotoHomework = rootView.findViewById(id);
      if (tvVideoGotoHomework == null) {
        break missingId;
      }

      id = R.id.tv_video_had_learn;
      TextView tvVideoHadLearn = rootView.findViewById(id);
      if (tvVideoHadLearn == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution;
      TextView tvVideoResolution = rootView.findViewById(id);
      if (tvVideoResolution == null) {
        break missingId;
      }

      id = R.id.tv_video_stage_name;
      TextView tvVideoStageName = rootView.findViewById(id);
      if (tvVideoStageName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_user_des;
      TextView tvVideoUserDes = rootView.findViewById(id);
      if (tvVideoUserDes == null) {
        break missingId;
      }

      id = R.id.tv_video_user_name;
      TextView tvVideoUserName = rootView.findViewById(id);
      if (tvVideoUserName == null) {
        break missingId;
      }

      id = R.id.video_player;
      CommonVideoPLayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vs_peas_get_hit;
      // The stub must still be in the tree; once inflated and replaced, this lookup can come back
      // null and end binding.
      ViewStub vsPeasGetHit = rootView.findViewById(id);
      if (vsPeasGetHit == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the tree's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here rather than the missing-view
      // error.
      return new ActivityVideoBinding((LinearLayout) rootView, clVideoPlayer, flyVideo,
          ivVideoDetailIsexpend, ivVideoTeachLogo, ivVideoUserLogo, ivVideoUserVip,
          llyVideoCourseDetail, llyVideoDetailIsexpend, llyVideoListRoot, llyVideoSelectStage,
          rlvVideoChapter, tvVideoAddNote, tvVideoCoursrDes, tvVideoGotoHomework, tvVideoHadLearn,
          tvVideoResolution, tvVideoStageName, tvVideoTitle, tvVideoUserDes, tvVideoUserName,
          videoPlayer, vsPeasGetHit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // fly_video is reported with a name ending in id/fly_video rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
