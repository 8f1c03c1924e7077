/*
 * Holds the root ConstraintLayout and seven child views of the item_topic_album layout: a cover
 * image, a card, a play icon and four text views. inflate creates the tree and hands it to bind.
 * bind checks each child id in turn and builds the final-field holder only if every one was found.
 * Otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemTopicAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CardView cvItemCourse;

  @NonNull
  public final TextView ivItemCourseEleven;

  @NonNull
  public final ImageView ivItemPlay;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTopicMoreListDec;

  @NonNull
  public final TextView tvTopicVideoPlay;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private ItemTopicAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
      @NonNull CardView cvItemCourse, @NonNull TextView ivItemCourseEleven,
      @NonNull ImageView ivItemPlay, @NonNull TextView titleTv, @NonNull TextView tvTopicMoreListDec,
      @NonNull TextView tvTopicVideoPlay) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.cvItemCourse = cvItemCourse;
    this.ivItemCourseEleven = ivItemCourseEleven;
    this.ivItemPlay = ivItemPlay;
    this.titleTv = titleTv;
    this.tvTopicMoreListDec = tvTopicMoreListDec;
    this.tvTopicVideoPlay = tvTopicVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's LayoutParams. The addView below attaches it, and
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_topic_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break keeps the id that failed.
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cv_item_course;
      CardView cvItemCourse = rootView.findViewById(id);
      if (cvItemCourse == null) {
        break missingId;
      }

      id = R.id.iv_item_course_eleven;
      // Declared as a TextView despite its iv prefix. findViewById casts its result to the
      // variable's type, so the layout's view with this id must be a TextView or bind throws a
      // ClassCastException.
      TextView ivItemCourseEleven = rootView.findViewById(id);
      if (ivItemCourseEleven == null) {
        break missingId;
      }

      id = R.id.iv_item_play;
      ImageView ivItemPlay = rootView.findViewById(id);
      if (ivItemPlay == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_topic_more_list_dec;
      TextView tvTopicMoreListDec = rootView.findViewById(id);
      if (tvTopicMoreListDec == null) {
        break missingId;
      }

      id = R.id.tv_topic_video_play;
      TextView tvTopicVideoPlay = rootView.findViewById(id);
      if (tvTopicVideoPlay == null) {
        break missingId;
      }

      // Reached only when all seven children exist. The cast requires the given root to be a
      // ConstraintLayout.
      return new ItemTopicAlbumBinding((ConstraintLayout) rootView, coverIv, cvItemCourse,
          ivItemCourseEleven, ivItemPlay, titleTv, tvTopicMoreListDec, tvTopicVideoPlay);
    }
    // Example: if cover_iv and cv_item_course are present but iv_item_course_eleven is absent, the
    // message ends in "id/iv_item_course_eleven".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
