/*
 * Gives typed access to the item_live_type layout: nine children found by ID, plus the root
 * exposed a second time as clItemLiveTypeRoot. The inflate overloads create the tree and delegate
 * to bind. bind checks each required child in declaration order, throws naming the first one
 * missing, and otherwise fills the private constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;

public final class ItemLiveTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarGroup avatarGroup;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child. Changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clItemLiveTypeRoot;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CardView coverCv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final FrameLayout leftTopLiveTipsFl;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleTv;

  private ItemLiveTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarGroup avatarGroup, @NonNull ConstraintLayout clItemLiveTypeRoot,
      @NonNull TextView contentTv, @NonNull CardView coverCv, @NonNull ImageView coverIv,
      @NonNull FrameLayout leftTopLiveTipsFl, @NonNull TextView operateTv,
      @NonNull TextView peopleTv, @NonNull TextView startTimeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarGroup = avatarGroup;
    this.clItemLiveTypeRoot = clItemLiveTypeRoot;
    this.contentTv = contentTv;
    this.coverCv = coverCv;
    this.coverIv = coverIv;
    this.leftTopLiveTipsFl = leftTopLiveTipsFl;
    this.operateTv = operateTv;
    this.peopleTv = peopleTv;
    this.startTimeTv = startTimeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the item root and not the parent.
    // Attachment happens below, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_live_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break exits the block it names the view that
    // was not found. The root step that follows reuses rootView and needs no ID or null check.
    missingId: {
      id = R.id.avatar_group;
      AvatarGroup avatarGroup = rootView.findViewById(id);
      if (avatarGroup == null) {
        break missingId;
      }

      // Unlike the other fields, this one is not looked up by ID, so no R.id entry for the root is
      // needed. A root of another layout type makes this cast throw ClassCastException before any
      // later lookup runs.
      ConstraintLayout clItemLiveTypeRoot = (ConstraintLayout) rootView;

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.cover_cv;
      CardView coverCv = rootView.findViewById(id);
      if (coverCv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.left_top_live_tips_fl;
      FrameLayout leftTopLiveTipsFl = rootView.findViewById(id);
      if (leftTopLiveTipsFl == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TextView operateTv = rootView.findViewById(id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.people_tv;
      TextView peopleTv = rootView.findViewById(id);
      if (peopleTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemLiveTypeBinding((ConstraintLayout) rootView, avatarGroup,
          clItemLiveTypeRoot, contentTv, coverCv, coverIv, leftTopLiveTipsFl, operateTv, peopleTv,
          startTimeTv, titleTv);
    }
    // Reached only through a break. The numeric id becomes a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
