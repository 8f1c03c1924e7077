/*
 * Binds the item_reco_course_sub layout to eight typed views under a ConstraintLayout root: an
 * AvatarGroup, three ImageViews, a CardView and three TextViews. inflate builds a fresh tree from
 * the layout and forwards it to bind. Code holding a view that is already inflated calls bind
 * directly. bind resolves the ids one by one and returns a binding only when all eight exist.
 * Otherwise it throws a NullPointerException with the first missing id's resource name.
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
import com.jz.jzkjapp.widget.view.AvatarGroup;

public final class ItemRecoCourseSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarGroup avatarGroup;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivItemRecoCourseSubLabel;

  @NonNull
  public final ImageView ivItemRecoCourseSubVipLabel;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView studyPeopleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private ItemRecoCourseSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarGroup avatarGroup, @NonNull ImageView coverIv, @NonNull CardView cvCover,
      @NonNull ImageView ivItemRecoCourseSubLabel, @NonNull ImageView ivItemRecoCourseSubVipLabel,
      @NonNull TextView priceTv, @NonNull TextView studyPeopleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarGroup = avatarGroup;
    this.coverIv = coverIv;
    this.cvCover = cvCover;
    this.ivItemRecoCourseSubLabel = ivItemRecoCourseSubLabel;
    this.ivItemRecoCourseSubVipLabel = ivItemRecoCourseSubVipLabel;
    this.priceTv = priceTv;
    this.studyPeopleTv = studyPeopleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoCourseSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoCourseSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params. The explicit addView then
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reco_course_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoCourseSubBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The ids are checked in this order: avatar_group, cover_iv, cv_cover, the two label views,
    // price_tv, study_people_tv, title_tv. When several views are missing, this order decides
    // which id gets reported.
    missingId: {
      id = R.id.avatar_group;
      AvatarGroup avatarGroup = rootView.findViewById(id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cv_cover;
      CardView cvCover = rootView.findViewById(id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_item_reco_course_sub_label;
      ImageView ivItemRecoCourseSubLabel = rootView.findViewById(id);
      if (ivItemRecoCourseSubLabel == null) {
        break missingId;
      }

      id = R.id.iv_item_reco_course_sub_vip_label;
      ImageView ivItemRecoCourseSubVipLabel = rootView.findViewById(id);
      if (ivItemRecoCourseSubVipLabel == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.study_people_tv;
      TextView studyPeopleTv = rootView.findViewById(id);
      if (studyPeopleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here.
      return new ItemRecoCourseSubBinding((ConstraintLayout) rootView, avatarGroup, coverIv, cvCover,
          ivItemRecoCourseSubLabel, ivItemRecoCourseSubVipLabel, priceTv, studyPeopleTv, titleTv);
    }
    // id still holds the id of the lookup that failed, because every assignment happens just
    // before its own check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
