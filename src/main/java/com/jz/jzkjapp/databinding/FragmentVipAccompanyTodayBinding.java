/*
 * Gives typed access to the root of the fragment_vip_accompany_today layout and to fourteen of its
 * child views. Inflation runs through the two inflate overloads into bind, and bind can also be
 * called on an existing tree. bind checks the fourteen child ids one by one in declaration order
 * and throws on the first absent one, naming it by resource name. Otherwise it builds the object
 * through the private constructor. Several fields use app view classes, which bind only looks up
 * and casts, without configuring them.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookImageView;
import com.jz.jzkjapp.widget.view.FolderTextView;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

/**
 * Its only state is the final references set once in the constructor. Two bindings made from the
 * same tree hold the same view objects.
 */
public final class FragmentVipAccompanyTodayBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnVipAccompanyTodayPlay;

  @NonNull
  public final ConstraintLayout clVipAccompanyTodayKellyNoteRoot;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of every view it
   * references, so several views can be shown or hidden at once.
   */
  @NonNull
  public final Group groupVipAccompanyTodayNote;

  @NonNull
  public final ImageView ivVipAccompanyTodayAvatar;

  @NonNull
  public final BookImageView ivVipAccompanyTodayCover;

  @NonNull
  public final TextView labelVipAccompanyTodayNote;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only checks that the
   * view exists.
   */
  @NonNull
  public final View lineVipAccompanyTodayNote;

  @NonNull
  public final PublishImageListView rlvVipAccompanyTodayImage;

  @NonNull
  public final FolderTextView tvVipAccompanyTodayContent;

  @NonNull
  public final TextView tvVipAccompanyTodayDate;

  @NonNull
  public final TextView tvVipAccompanyTodayDesc;

  @NonNull
  public final TextView tvVipAccompanyTodayDuration;

  @NonNull
  public final TextView tvVipAccompanyTodayName;

  @NonNull
  public final TextView tvVipAccompanyTodayTitle;

  /**
   * Receives the root and fourteen views that bind has already checked for null; it copies the
   * references and does nothing else.
   */
  private FragmentVipAccompanyTodayBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnVipAccompanyTodayPlay,
      @NonNull ConstraintLayout clVipAccompanyTodayKellyNoteRoot,
      @NonNull Group groupVipAccompanyTodayNote, @NonNull ImageView ivVipAccompanyTodayAvatar,
      @NonNull BookImageView ivVipAccompanyTodayCover,
      @NonNull TextView labelVipAccompanyTodayNote, @NonNull View lineVipAccompanyTodayNote,
      @NonNull PublishImageListView rlvVipAccompanyTodayImage,
      @NonNull FolderTextView tvVipAccompanyTodayContent,
      @NonNull TextView tvVipAccompanyTodayDate, @NonNull TextView tvVipAccompanyTodayDesc,
      @NonNull TextView tvVipAccompanyTodayDuration, @NonNull TextView tvVipAccompanyTodayName,
      @NonNull TextView tvVipAccompanyTodayTitle) {
    this.rootView = rootView;
    this.btnVipAccompanyTodayPlay = btnVipAccompanyTodayPlay;
    this.clVipAccompanyTodayKellyNoteRoot = clVipAccompanyTodayKellyNoteRoot;
    this.groupVipAccompanyTodayNote = groupVipAccompanyTodayNote;
    this.ivVipAccompanyTodayAvatar = ivVipAccompanyTodayAvatar;
    this.ivVipAccompanyTodayCover = ivVipAccompanyTodayCover;
    this.labelVipAccompanyTodayNote = labelVipAccompanyTodayNote;
    this.lineVipAccompanyTodayNote = lineVipAccompanyTodayNote;
    this.rlvVipAccompanyTodayImage = rlvVipAccompanyTodayImage;
    this.tvVipAccompanyTodayContent = tvVipAccompanyTodayContent;
    this.tvVipAccompanyTodayDate = tvVipAccompanyTodayDate;
    this.tvVipAccompanyTodayDesc = tvVipAccompanyTodayDesc;
    this.tvVipAccompanyTodayDuration = tvVipAccompanyTodayDuration;
    this.tvVipAccompanyTodayName = tvVipAccompanyTodayName;
    this.tvVipAccompanyTodayTitle = tvVipAccompanyTodayTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a ShapeConstraintLayout without a
   * cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentVipAccompanyTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipAccompanyTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; a non-null parent is only used here to
    // generate layout params for the root.
    View root = inflater.inflate(R.layout.fragment_vip_accompany_today, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that did not come from these inflate methods, as long as it contains every
   * required id.
   */
  @NonNull
  public static FragmentVipAccompanyTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Code after this block is reached only through a break, because the block's last statement
    // returns.
    missingId: {
      id = R.id.btn_vip_accompany_today_play;
      // If the view with this id is not a ShapeTextView, the generic findViewById cast throws
      // ClassCastException here rather than a missing-view error.
      ShapeTextView btnVipAccompanyTodayPlay = rootView.findViewById(id);
      if (btnVipAccompanyTodayPlay == null) {
        break missingId;
      }

      id = R.id.cl_vip_accompany_today_kelly_note_root;
      ConstraintLayout clVipAccompanyTodayKellyNoteRoot = rootView.findViewById(id);
      if (clVipAccompanyTodayKellyNoteRoot == null) {
        break missingId;
      }

      id = R.id.group_vip_accompany_today_note;
      Group groupVipAccompanyTodayNote = rootView.findViewById(id);
      if (groupVipAccompanyTodayNote == null) {
        break missingId;
      }

      id = R.id.iv_vip_accompany_today_avatar;
      ImageView ivVipAccompanyTodayAvatar = rootView.findViewById(id);
      if (ivVipAccompanyTodayAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_accompany_today_cover;
      BookImageView ivVipAccompanyTodayCover = rootView.findViewById(id);
      if (ivVipAccompanyTodayCover == null) {
        break missingId;
      }

      id = R.id.label_vip_accompany_today_note;
      TextView labelVipAccompanyTodayNote = rootView.findViewById(id);
      if (labelVipAccompanyTodayNote == null) {
        break missingId;
      }

      id = R.id.line_vip_accompany_today_note;
      View lineVipAccompanyTodayNote = rootView.findViewById(id);
      if (lineVipAccompanyTodayNote == null) {
        break missingId;
      }

      id = R.id.rlv_vip_accompany_today_image;
      PublishImageListView rlvVipAccompanyTodayImage = rootView.findViewById(id);
      if (rlvVipAccompanyTodayImage == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_today_content;
      FolderTextView tvVipAccompanyTodayContent = rootView.findViewById(id);
      if (tvVipAccompanyTodayContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_today_date;
      TextView tvVipAccompanyTodayDate = rootView.findViewById(id);
      if (tvVipAccompanyTodayDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_today_desc;
      TextView tvVipAccompanyTodayDesc = rootView.findViewById(id);
      if (tvVipAccompanyTodayDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_today_duration;
      TextView tvVipAccompanyTodayDuration = rootView.findViewById(id);
      if (tvVipAccompanyTodayDuration == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_today_name;
      TextView tvVipAccompanyTodayName = rootView.findViewById(id);
      if (tvVipAccompanyTodayName == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_today_title;
      TextView tvVipAccompanyTodayTitle = rootView.findViewById(id);
      if (tvVipAccompanyTodayTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of the wrong class fails here rather
      // than earlier.
      return new FragmentVipAccompanyTodayBinding((ShapeConstraintLayout) rootView,
          btnVipAccompanyTodayPlay, clVipAccompanyTodayKellyNoteRoot, groupVipAccompanyTodayNote,
          ivVipAccompanyTodayAvatar, ivVipAccompanyTodayCover, labelVipAccompanyTodayNote,
          lineVipAccompanyTodayNote, rlvVipAccompanyTodayImage, tvVipAccompanyTodayContent,
          tvVipAccompanyTodayDate, tvVipAccompanyTodayDesc, tvVipAccompanyTodayDuration,
          tvVipAccompanyTodayName, tvVipAccompanyTodayTitle);
    }
    // getResourceName yields a name of the form package:id/entry, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id; ids later in the order are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
