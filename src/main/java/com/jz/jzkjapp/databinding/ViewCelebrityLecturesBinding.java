/*
 * Binds thirteen required child views of a layout whose root is a ConstraintLayout. Each one is
 * found by ID and stored in a public final field. The inflate overloads create the tree and
 * delegate to bind. bind looks the IDs up one at a time in a fixed order and reports only the
 * first one missing, as a NullPointerException carrying its resource name. The root itself is not
 * looked up; it is cast and kept privately for getRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.jzvip.PlayStatusView;

/**
 * All fields are final and set once by the private constructor, so a binding always refers to the
 * same views it was created with.
 */
public final class ViewCelebrityLecturesBinding implements ViewBinding {
  /**
   * The root is held separately from the child fields, and only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView celebrityLecturesAllTv;

  @NonNull
  public final ImageView celebrityLecturesAvatarIv;

  @NonNull
  public final ImageView celebrityLecturesBgIv;

  @NonNull
  public final ImageView celebrityLecturesBookCoverIv;

  @NonNull
  public final TextView celebrityLecturesBookDescTv;

  @NonNull
  public final TextView celebrityLecturesBookNameTv;

  @NonNull
  public final ImageView celebrityLecturesCardBgIv;

  @NonNull
  public final TextView celebrityLecturesCountTv;

  @NonNull
  public final TextView celebrityLecturesPeopleDescTv;

  @NonNull
  public final TextView celebrityLecturesPeopleNameTv;

  @NonNull
  public final PlayStatusView celebrityLecturesPlayStatusView;

  @NonNull
  public final TextView celebrityLecturesSubtitleTv;

  @NonNull
  public final TextView celebrityLecturesTitleTv;

  /**
   * Only bind calls this constructor, and only after all thirteen lookups have succeeded, so no
   * field here can be null.
   */
  private ViewCelebrityLecturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView celebrityLecturesAllTv, @NonNull ImageView celebrityLecturesAvatarIv,
      @NonNull ImageView celebrityLecturesBgIv, @NonNull ImageView celebrityLecturesBookCoverIv,
      @NonNull TextView celebrityLecturesBookDescTv, @NonNull TextView celebrityLecturesBookNameTv,
      @NonNull ImageView celebrityLecturesCardBgIv, @NonNull TextView celebrityLecturesCountTv,
      @NonNull TextView celebrityLecturesPeopleDescTv, @NonNull TextView celebrityLecturesPeopleNameTv,
      @NonNull PlayStatusView celebrityLecturesPlayStatusView,
      @NonNull TextView celebrityLecturesSubtitleTv, @NonNull TextView celebrityLecturesTitleTv) {
    this.rootView = rootView;
    this.celebrityLecturesAllTv = celebrityLecturesAllTv;
    this.celebrityLecturesAvatarIv = celebrityLecturesAvatarIv;
    this.celebrityLecturesBgIv = celebrityLecturesBgIv;
    this.celebrityLecturesBookCoverIv = celebrityLecturesBookCoverIv;
    this.celebrityLecturesBookDescTv = celebrityLecturesBookDescTv;
    this.celebrityLecturesBookNameTv = celebrityLecturesBookNameTv;
    this.celebrityLecturesCardBgIv = celebrityLecturesCardBgIv;
    this.celebrityLecturesCountTv = celebrityLecturesCountTv;
    this.celebrityLecturesPeopleDescTv = celebrityLecturesPeopleDescTv;
    this.celebrityLecturesPeopleNameTv = celebrityLecturesPeopleNameTv;
    this.celebrityLecturesPlayStatusView = celebrityLecturesPlayStatusView;
    this.celebrityLecturesSubtitleTv = celebrityLecturesSubtitleTv;
    this.celebrityLecturesTitleTv = celebrityLecturesTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCelebrityLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller is responsible
    // for placing the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCelebrityLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater resolve the root's layout attributes into matching layout
    // params. Passing false keeps the inflater from attaching the root, so whether it is added
    // depends only on attachToParent.
    View root = inflater.inflate(R.layout.view_celebrity_lectures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached, so the returned binding works the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ViewCelebrityLecturesBinding bind(@NonNull View rootView) {
    // Declared before the block so its last value survives a break. That value is the ID of the
    // first view that could not be found.
    int id;
    // Each null check below breaks out of this block, jumping past the constructor call to the
    // throw at its end. Only the first missing view is reported, even if several are absent.
    missingId: {
      // The lookups follow the order of the constructor parameters. This order decides which ID is
      // named when more than one view is missing.
      id = R.id.celebrityLectures_all_tv;
      TextView celebrityLecturesAllTv = rootView.findViewById(id);
      if (celebrityLecturesAllTv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_avatar_iv;
      ImageView celebrityLecturesAvatarIv = rootView.findViewById(id);
      if (celebrityLecturesAvatarIv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_bg_iv;
      ImageView celebrityLecturesBgIv = rootView.findViewById(id);
      if (celebrityLecturesBgIv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_book_cover_iv;
      ImageView celebrityLecturesBookCoverIv = rootView.findViewById(id);
      if (celebrityLecturesBookCoverIv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_book_desc_tv;
      TextView celebrityLecturesBookDescTv = rootView.findViewById(id);
      if (celebrityLecturesBookDescTv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_book_name_tv;
      TextView celebrityLecturesBookNameTv = rootView.findViewById(id);
      if (celebrityLecturesBookNameTv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_card_bg_iv;
      ImageView celebrityLecturesCardBgIv = rootView.findViewById(id);
      if (celebrityLecturesCardBgIv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_count_tv;
      TextView celebrityLecturesCountTv = rootView.findViewById(id);
      if (celebrityLecturesCountTv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_people_desc_tv;
      TextView celebrityLecturesPeopleDescTv = rootView.findViewById(id);
      if (celebrityLecturesPeopleDescTv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_people_name_tv;
      TextView celebrityLecturesPeopleNameTv = rootView.findViewById(id);
      if (celebrityLecturesPeopleNameTv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_play_status_view;
      // findViewById is generic, so the cast to PlayStatusView happens at this assignment. A view
      // with this ID but of another class would throw ClassCastException here instead of reaching
      // the null check.
      PlayStatusView celebrityLecturesPlayStatusView = rootView.findViewById(id);
      if (celebrityLecturesPlayStatusView == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_subtitle_tv;
      TextView celebrityLecturesSubtitleTv = rootView.findViewById(id);
      if (celebrityLecturesSubtitleTv == null) {
        break missingId;
      }

      id = R.id.celebrityLectures_title_tv;
      TextView celebrityLecturesTitleTv = rootView.findViewById(id);
      if (celebrityLecturesTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If it is not a ConstraintLayout, this line throws
      // even though all the child lookups succeeded.
      return new ViewCelebrityLecturesBinding((ConstraintLayout) rootView, celebrityLecturesAllTv,
          celebrityLecturesAvatarIv, celebrityLecturesBgIv, celebrityLecturesBookCoverIv,
          celebrityLecturesBookDescTv, celebrityLecturesBookNameTv, celebrityLecturesCardBgIv,
          celebrityLecturesCountTv, celebrityLecturesPeopleDescTv, celebrityLecturesPeopleNameTv,
          celebrityLecturesPlayStatusView, celebrityLecturesSubtitleTv, celebrityLecturesTitleTv);
    }
    // Reached only after a break, with id set to the failed lookup's ID. That ID is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
