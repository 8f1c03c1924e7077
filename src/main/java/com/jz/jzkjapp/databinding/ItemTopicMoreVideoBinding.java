/*
 * Binds the item_topic_more_video layout: nine child views are looked up by ID beneath a
 * ConstraintLayout root and kept as final typed fields. Both inflate overloads inflate the layout,
 * attach it by hand if asked, and hand the root to bind. bind checks each view in turn and builds
 * an instance only when all nine are present. A returned binding therefore never holds a null
 * view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemTopicMoreVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CardView cvItemTopicMoreVideo;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTopicMoreVideoDec;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to the views it references in the
   * layout, not just to itself.
   */
  @NonNull
  public final Group videoPlayingGroup;

  @NonNull
  public final ImageView videoPlayingIv;

  @NonNull
  public final TextView videoPlayingTv;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * Private; only bind calls it, and only after every argument has been checked for null.
   */
  private ItemTopicMoreVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverIv, @NonNull CardView cvItemTopicMoreVideo,
      @NonNull TextView tagTv, @NonNull TextView titleTv, @NonNull TextView tvTopicMoreVideoDec,
      @NonNull Group videoPlayingGroup, @NonNull ImageView videoPlayingIv,
      @NonNull TextView videoPlayingTv, @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.cvItemTopicMoreVideo = cvItemTopicMoreVideo;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
    this.tvTopicMoreVideoDec = tvTopicMoreVideoDec;
    this.videoPlayingGroup = videoPlayingGroup;
    this.videoPlayingIv = videoPlayingIv;
    this.videoPlayingTv = videoPlayingTv;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until one is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for; the parent only supplies layout
    // params, and the manual addView below does the attach.
    View root = inflater.inflate(R.layout.item_topic_more_video, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMoreVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // With nine lookups in this order, a layout missing only video_playing_tv passes the first
    // seven checks, and id holds video_playing_tv at the break, which is the name reported.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cv_item_topic_more_video;
      CardView cvItemTopicMoreVideo = rootView.findViewById(id);
      if (cvItemTopicMoreVideo == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_topic_more_video_dec;
      TextView tvTopicMoreVideoDec = rootView.findViewById(id);
      if (tvTopicMoreVideoDec == null) {
        break missingId;
      }

      id = R.id.video_playing_group;
      Group videoPlayingGroup = rootView.findViewById(id);
      if (videoPlayingGroup == null) {
        break missingId;
      }

      id = R.id.video_playing_iv;
      ImageView videoPlayingIv = rootView.findViewById(id);
      if (videoPlayingIv == null) {
        break missingId;
      }

      id = R.id.video_playing_tv;
      TextView videoPlayingTv = rootView.findViewById(id);
      if (videoPlayingTv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = rootView.findViewById(id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // The cast needs the inflated or supplied root to be a ConstraintLayout; a different root
      // type fails here with ClassCastException.
      return new ItemTopicMoreVideoBinding((ConstraintLayout) rootView, coverIv, cvItemTopicMoreVideo,
          tagTv, titleTv, tvTopicMoreVideoDec, videoPlayingGroup, videoPlayingIv, videoPlayingTv,
          videoTimeTv);
    }
    // Builds the message from the resource name of whichever ID broke out, not from the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
