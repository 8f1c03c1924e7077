/*
 * Binds the views of the note detail layout to typed fields, so callers reach them without
 * repeating lookups. The two inflate methods build the layout from
 * R.layout.activity_academy_note_detail and hand its root to bind. bind finds sixteen child views
 * by id and passes them, with the root, to the private constructor. bind can also be called
 * directly on a view hierarchy inflated elsewhere. Once built, the binding only holds view
 * references and keeps no other state.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NotePicListView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAcademyNoteDetailBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot, unlike the child views,
   * which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoteIslike;

  @NonNull
  public final ImageView ivAcademyNoteDetailMood;

  @NonNull
  public final ImageView ivNoteUserLogo;

  @NonNull
  public final LinearLayout llAcademyNoteDetailMood;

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
  public final TextView tvNoteUserTerm;

  @NonNull
  public final ViewPager vpNoteDetail;

  /**
   * Private, so instances come only from bind, and through it from inflate, after every view has
   * been found.
   */
  private ActivityAcademyNoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNoteIslike, @NonNull ImageView ivAcademyNoteDetailMood,
      @NonNull ImageView ivNoteUserLogo, @NonNull LinearLayout llAcademyNoteDetailMood,
      @NonNull LinearLayoutCompat llyNoteDetailBottom, @NonNull NotePicListView rlvNoteDetailPics,
      @NonNull MagicIndicator tabNoteDetail, @NonNull TextView tvNoteComment,
      @NonNull TextView tvNoteContent, @NonNull TextView tvNoteDel, @NonNull TextView tvNoteFrom,
      @NonNull TextView tvNoteShare, @NonNull TextView tvNoteTime, @NonNull TextView tvNoteUserName,
      @NonNull TextView tvNoteUserTerm, @NonNull ViewPager vpNoteDetail) {
    this.rootView = rootView;
    this.cbNoteIslike = cbNoteIslike;
    this.ivAcademyNoteDetailMood = ivAcademyNoteDetailMood;
    this.ivNoteUserLogo = ivNoteUserLogo;
    this.llAcademyNoteDetailMood = llAcademyNoteDetailMood;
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
    this.tvNoteUserTerm = tvNoteUserTerm;
    this.vpNoteDetail = vpNoteDetail;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout when the binding was
   * built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so layout_*
   * attributes on the layout's root element are not applied to the root.
   */
  @NonNull
  public static ActivityAcademyNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // bind needs that root. A non-null parent still lets the inflater build matching layout params
    // for the root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_academy_note_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyNoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id so one error path can report it.
    int id;
    // Reaching the return at the end of this labeled block means all sixteen lookups succeeded.
    // The ids are checked in a fixed order, so when several views are absent only the first one in
    // this sequence is reported. For example, if tv_note_del and vp_note_detail are both missing,
    // the break happens at tv_note_del and id still holds that value.
    missingId: {
      id = R.id.cb_note_islike;
      CheckBox cbNoteIslike = rootView.findViewById(id);
      if (cbNoteIslike == null) {
        break missingId;
      }

      id = R.id.ivAcademyNoteDetailMood;
      ImageView ivAcademyNoteDetailMood = rootView.findViewById(id);
      if (ivAcademyNoteDetailMood == null) {
        break missingId;
      }

      id = R.id.iv_note_user_logo;
      ImageView ivNoteUserLogo = rootView.findViewById(id);
      if (ivNoteUserLogo == null) {
        break missingId;
      }

      id = R.id.llAcademyNoteDetailMood;
      LinearLayout llAcademyNoteDetailMood = rootView.findViewById(id);
      if (llAcademyNoteDetailMood == null) {
        break missingId;
      }

      id = R.id.lly_note_detail_bottom;
      LinearLayoutCompat llyNoteDetailBottom = rootView.findViewById(id);
      if (llyNoteDetailBottom == null) {
        break missingId;
      }

      id = R.id.rlvNoteDetailPics;
      NotePicListView rlvNoteDetailPics = rootView.findViewById(id);
      if (rlvNoteDetailPics == null) {
        break missingId;
      }

      id = R.id.tabNoteDetail;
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

      id = R.id.tv_note_userName;
      TextView tvNoteUserName = rootView.findViewById(id);
      if (tvNoteUserName == null) {
        break missingId;
      }

      id = R.id.tv_note_userTerm;
      TextView tvNoteUserTerm = rootView.findViewById(id);
      if (tvNoteUserTerm == null) {
        break missingId;
      }

      id = R.id.vp_note_detail;
      ViewPager vpNoteDetail = rootView.findViewById(id);
      if (vpNoteDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type throws
      // ClassCastException here, even though every child was found.
      return new ActivityAcademyNoteDetailBinding((LinearLayout) rootView, cbNoteIslike,
          ivAcademyNoteDetailMood, ivNoteUserLogo, llAcademyNoteDetailMood, llyNoteDetailBottom,
          rlvNoteDetailPics, tabNoteDetail, tvNoteComment, tvNoteContent, tvNoteDel, tvNoteFrom,
          tvNoteShare, tvNoteTime, tvNoteUserName, tvNoteUserTerm, vpNoteDetail);
    }
    // Only reached through a break, so id holds the resource id whose lookup just failed.
    // getResourceName turns it into the full "package:type/entry" name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
