/*
 * Binds the activity_note_detail layout, whose root is a LinearLayout, to thirteen typed view
 * fields. Callers either inflate through one of the two inflate methods or hand an existing tree
 * to bind. Both paths end in bind, which checks every required id before anything is constructed.
 * The result is all or nothing: the caller gets either a binding with every field filled or a
 * NullPointerException that reports the first id it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NotePicListView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNoteDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to pass to setContentView or add to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoteIslike;

  @NonNull
  public final VipAvatarView ivNoteUserLogo;

  @NonNull
  public final LinearLayoutCompat llyNoteDetailBottom;

  @NonNull
  public final NotePicListView rlvNoteDetailPics;

  @NonNull
  public final MagicIndicator tabNoteDetail;

  @NonNull
  public final TextView tvNoteComment;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvNoteDel;

  @NonNull
  public final TextView tvNoteFrom;

  @NonNull
  public final TextView tvNoteShare;

  @NonNull
  public final TextView tvNoteTime;

  @NonNull
  public final TextView tvNoteUserName;

  @NonNull
  public final ViewPager vpNoteDetail;

  /**
   * All fields are final and are assigned only here, so a binding never changes which views it
   * points to.
   */
  private ActivityNoteDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNoteIslike,
      @NonNull VipAvatarView ivNoteUserLogo, @NonNull LinearLayoutCompat llyNoteDetailBottom,
      @NonNull NotePicListView rlvNoteDetailPics, @NonNull MagicIndicator tabNoteDetail,
      @NonNull TextView tvNoteComment, @NonNull TextView tvNoteContent,
      @NonNull TextView tvNoteDel, @NonNull TextView tvNoteFrom, @NonNull TextView tvNoteShare,
      @NonNull TextView tvNoteTime, @NonNull TextView tvNoteUserName,
      @NonNull ViewPager vpNoteDetail) {
    this.rootView = rootView;
    this.cbNoteIslike = cbNoteIslike;
    this.ivNoteUserLogo = ivNoteUserLogo;
    this.llyNoteDetailBottom = llyNoteDetailBottom;
    this.rlvNoteDetailPics = rlvNoteDetailPics;
    this.tabNoteDetail = tabNoteDetail;
    this.tvNoteComment = tvNoteComment;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteDel = tvNoteDel;
    this.tvNoteFrom = tvNoteFrom;
    this.tvNoteShare = tvNoteShare;
    this.tvNoteTime = tvNoteTime;
    this.tvNoteUserName = tvNoteUserName;
    this.vpNoteDetail = vpNoteDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root then has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose even when attaching: parent supplies only layout params here, and
    // the attach is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent is allowed only when
      // attachToParent is false.
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure here leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labelled block: each lookup writes its id first, and a null result breaks out with id still
    // holding that value. Lookups run in this order, so if both cb_note_islike and vp_note_detail
    // were missing, only cb_note_islike would be reported.
    missingId: {
      id = R.id.cb_note_islike;
      // findViewById searches rootView itself and all its descendants; the declared field type
      // must match the view in the layout, or the assignment throws ClassCastException rather than
      // reaching the null check.
      CheckBox cbNoteIslike = rootView.findViewById(id);
      if (cbNoteIslike == null) {
        break missingId;
      }

      id = R.id.iv_note_user_logo;
      VipAvatarView ivNoteUserLogo = rootView.findViewById(id);
      if (ivNoteUserLogo == null) {
        break missingId;
      }

      id = R.id.lly_note_detail_bottom;
      LinearLayoutCompat llyNoteDetailBottom = rootView.findViewById(id);
      if (llyNoteDetailBottom == null) {
        break missingId;
      }

      id = R.id.rlv_note_detail_pics;
      NotePicListView rlvNoteDetailPics = rootView.findViewById(id);
      if (rlvNoteDetailPics == null) {
        break missingId;
      }

      id = R.id.tab_note_detail;
      MagicIndicator tabNoteDetail = rootView.findViewById(id);
      if (tabNoteDetail == null) {
        break missingId;
      }

      id = R.id.tv_note_comment;
      TextView tvNoteComment = rootView.findViewById(id);
      if (tvNoteComment == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = rootView.findViewById(id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_note_del;
      TextView tvNoteDel = rootView.findViewById(id);
      if (tvNoteDel == null) {
        break missingId;
      }

      id = R.id.tv_note_from;
      TextView tvNoteFrom = rootView.findViewById(id);
      if (tvNoteFrom == null) {
        break missingId;
      }

      id = R.id.tv_note_share;
      TextView tvNoteShare = rootView.findViewById(id);
      if (tvNoteShare == null) {
        break missingId;
      }

      id = R.id.tv_note_time;
      TextView tvNoteTime = rootView.findViewById(id);
      if (tvNoteTime == null) {
        break missingId;
      }

      id = R.id.tv_note_user_name;
      TextView tvNoteUserName = rootView.findViewById(id);
      if (tvNoteUserName == null) {
        break missingId;
      }

      // Last check; passing it means all thirteen views were found.
      id = R.id.vp_note_detail;
      ViewPager vpNoteDetail = rootView.findViewById(id);
      if (vpNoteDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityNoteDetailBinding((LinearLayout) rootView, cbNoteIslike, ivNoteUserLogo,
          llyNoteDetailBottom, rlvNoteDetailPics, tabNoteDetail, tvNoteComment, tvNoteContent,
          tvNoteDel, tvNoteFrom, tvNoteShare, tvNoteTime, tvNoteUserName, vpNoteDetail);
    }
    // getResourceName gives the package:type/entry form, so the message names the view, for
    // example ending in id/tv_note_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
