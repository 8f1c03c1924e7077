/*
 * Holds typed references to the views of the fragment_check_in_center layout, so callers can reach
 * each view as a field instead of making repeated findViewById calls. A caller either inflates the
 * layout through one of the inflate methods or passes an already inflated tree to bind. Both paths
 * end in bind, which looks up every required view by id and passes them all to the private
 * constructor. If any lookup comes back null, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null. The instance keeps no other
 * state, and getRoot returns the top ConstraintLayout that the ViewBinding interface exposes.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.ArcImageView;
import com.jz.jzkjapp.widget.view.BooksGroup;
import com.jz.jzkjapp.widget.view.MusicPlayWhiteAnimView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout;
 * instances come only from bind, because the constructor is private.
 */
public final class FragmentCheckInCenterBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; bind casts the view it receives to ConstraintLayout, so
   * the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BooksGroup agCheckInCenterRadio;

  @NonNull
  public final MusicPlayWhiteAnimView animCheckInCenterRadio;

  /**
   * A ConstraintLayout Barrier is a virtual helper that places itself at the edge of the views it
   * references; it is still a View, which is why findViewById can return it like any widget.
   */
  @NonNull
  public final Barrier brCheckInCenterRadio;

  @NonNull
  public final ConstraintLayout clCheckInCenterCourse;

  @NonNull
  public final ConstraintLayout clCheckInCenterVip;

  @NonNull
  public final CardView cvCheckInCenterRadio;

  @NonNull
  public final CardView cvCheckInCenterVip;

  @NonNull
  public final FrameLayout flCheckInCenter;

  @NonNull
  public final CardView flCheckInCenterCheckIn;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * setting visibility on this field affects those views rather than one widget.
   */
  @NonNull
  public final Group gCheckInCenterCourse;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final ImageView ivCheckInCenterCourse;

  @NonNull
  public final ImageView ivCheckInCenterRadio;

  @NonNull
  public final ArcImageView ivCheckInPoster;

  @NonNull
  public final LinearLayout llNavbar;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final NestedScrollView nsvCheckInCenter;

  @NonNull
  public final RefreshLayout refreshCheckInCenter;

  @NonNull
  public final RecyclerView rlvCheckInCenterStudy;

  @NonNull
  public final RecyclerView rvCheckInCenterVipList;

  @NonNull
  public final TextView tvCheckInCenterCourseChange;

  @NonNull
  public final TextView tvCheckInCenterCourseDes;

  @NonNull
  public final TextView tvCheckInCenterCourseDetail;

  @NonNull
  public final TextView tvCheckInCenterCourseName;

  @NonNull
  public final TextView tvCheckInCenterCourseTitle;

  @NonNull
  public final TextView tvCheckInCenterDay;

  @NonNull
  public final TextView tvCheckInCenterRadioDes;

  @NonNull
  public final TextView tvCheckInCenterRadioTitle;

  @NonNull
  public final TextView tvCheckInCenterReissue;

  @NonNull
  public final TextView tvCheckInCenterStudyTitle;

  @NonNull
  public final TextView tvCheckInCenterVipAmount;

  @NonNull
  public final TextView tvCheckInCenterVipExpired;

  @NonNull
  public final TextView tvCheckInCenterVipTitle;

  @NonNull
  public final TextView tvCheckInCenterWeek;

  @NonNull
  public final TextView tvCheckInCenterYearMonth;

  @NonNull
  public final CardView vCheckInCenterCourseBg;

  @NonNull
  public final View vSpace;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order matches the field
   * order and must stay aligned with the call in bind, because many parameters share a type and a
   * swap would compile but wire the wrong view to a field.
   */
  private FragmentCheckInCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BooksGroup agCheckInCenterRadio, @NonNull MusicPlayWhiteAnimView animCheckInCenterRadio,
      @NonNull Barrier brCheckInCenterRadio, @NonNull ConstraintLayout clCheckInCenterCourse,
      @NonNull ConstraintLayout clCheckInCenterVip, @NonNull CardView cvCheckInCenterRadio,
      @NonNull CardView cvCheckInCenterVip, @NonNull FrameLayout flCheckInCenter,
      @NonNull CardView flCheckInCenterCheckIn, @NonNull Group gCheckInCenterCourse,
      @NonNull ImageView ivBackToTop, @NonNull ImageView ivCheckInCenterCourse,
      @NonNull ImageView ivCheckInCenterRadio, @NonNull ArcImageView ivCheckInPoster,
      @NonNull LinearLayout llNavbar, @NonNull View navbar,
      @NonNull NestedScrollView nsvCheckInCenter, @NonNull RefreshLayout refreshCheckInCenter,
      @NonNull RecyclerView rlvCheckInCenterStudy, @NonNull RecyclerView rvCheckInCenterVipList,
      @NonNull TextView tvCheckInCenterCourseChange, @NonNull TextView tvCheckInCenterCourseDes,
      @NonNull TextView tvCheckInCenterCourseDetail, @NonNull TextView tvCheckInCenterCourseName,
      @NonNull TextView tvCheckInCenterCourseTitle, @NonNull TextView tvCheckInCenterDay,
      @NonNull TextView tvCheckInCenterRadioDes, @NonNull TextView tvCheckInCenterRadioTitle,
      @NonNull TextView tvCheckInCenterReissue, @NonNull TextView tvCheckInCenterStudyTitle,
      @NonNull TextView tvCheckInCenterVipAmount, @NonNull TextView tvCheckInCenterVipExpired,
      @NonNull TextView tvCheckInCenterVipTitle, @NonNull TextView tvCheckInCenterWeek,
      @NonNull TextView tvCheckInCenterYearMonth, @NonNull CardView vCheckInCenterCourseBg,
      @NonNull View vSpace, @NonNull ViewFlipper viewFlipper) {
    // Each reference is stored once, and the fields are final, so a binding keeps pointing at the
    // same view objects for its whole life.
    this.rootView = rootView;
    this.agCheckInCenterRadio = agCheckInCenterRadio;
    this.animCheckInCenterRadio = animCheckInCenterRadio;
    this.brCheckInCenterRadio = brCheckInCenterRadio;
    this.clCheckInCenterCourse = clCheckInCenterCourse;
    this.clCheckInCenterVip = clCheckInCenterVip;
    this.cvCheckInCenterRadio = cvCheckInCenterRadio;
    this.cvCheckInCenterVip = cvCheckInCenterVip;
    this.flCheckInCenter = flCheckInCenter;
    this.flCheckInCenterCheckIn = flCheckInCenterCheckIn;
    this.gCheckInCenterCourse = gCheckInCenterCourse;
    this.ivBackToTop = ivBackToTop;
    this.ivCheckInCenterCourse = ivCheckInCenterCourse;
    this.ivCheckInCenterRadio = ivCheckInCenterRadio;
    this.ivCheckInPoster = ivCheckInPoster;
    this.llNavbar = llNavbar;
    this.navbar = navbar;
    this.nsvCheckInCenter = nsvCheckInCenter;
    this.refreshCheckInCenter = refreshCheckInCenter;
    this.rlvCheckInCenterStudy = rlvCheckInCenterStudy;
    this.rvCheckInCenterVipList = rvCheckInCenterVipList;
    this.tvCheckInCenterCourseChange = tvCheckInCenterCourseChange;
    this.tvCheckInCenterCourseDes = tvCheckInCenterCourseDes;
    this.tvCheckInCenterCourseDetail = tvCheckInCenterCourseDetail;
    this.tvCheckInCenterCourseName = tvCheckInCenterCourseName;
    this.tvCheckInCenterCourseTitle = tvCheckInCenterCourseTitle;
    this.tvCheckInCenterDay = tvCheckInCenterDay;
    this.tvCheckInCenterRadioDes = tvCheckInCenterRadioDes;
    this.tvCheckInCenterRadioTitle = tvCheckInCenterRadioTitle;
    this.tvCheckInCenterReissue = tvCheckInCenterReissue;
    this.tvCheckInCenterStudyTitle = tvCheckInCenterStudyTitle;
    this.tvCheckInCenterVipAmount = tvCheckInCenterVipAmount;
    this.tvCheckInCenterVipExpired = tvCheckInCenterVipExpired;
    this.tvCheckInCenterVipTitle = tvCheckInCenterVipTitle;
    this.tvCheckInCenterWeek = tvCheckInCenterWeek;
    this.tvCheckInCenterYearMonth = tvCheckInCenterYearMonth;
    this.vCheckInCenterCourseBg = vCheckInCenterCourseBg;
    this.vSpace = vSpace;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the ConstraintLayout that bind received; this is the view to add to a container or
   * hand back as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With a null parent the inflater builds no
   * layout params for the root, so whoever adds the view later must supply them or accept the
   * container's defaults.
   */
  @NonNull
  public static FragmentCheckInCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout under an optional parent, optionally attaches it, then binds the result.
   * When attachToParent is true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentCheckInCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, makes inflate return the layout's own
    // root rather than the parent, which is what bind needs. The parent still lets the inflater
    // build matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_check_in_center, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating gives the same view tree as inflating with attach set to
      // true, while keeping root pointing at the new view instead of the parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view makes this throw with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. rootView must be a ConstraintLayout
   * and must contain every id looked up below, or this throws.
   */
  @NonNull
  public static FragmentCheckInCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found. Only the first missing view is reported, even if several are absent.
    missingId: {
      // findViewById searches rootView itself and all of its descendants and returns the first
      // match, so if an id appears more than once, only one of those views is bound.
      id = R.id.ag_check_in_center_radio;
      // findViewById's result is assigned to a typed local without an explicit cast. A view with
      // this id but a different class fails here with ClassCastException and never reaches the
      // missing-view error.
      BooksGroup agCheckInCenterRadio = rootView.findViewById(id);
      if (agCheckInCenterRadio == null) {
        break missingId;
      }

      // Each later lookup repeats the same pattern in field order. The order only decides which
      // missing id is reported first, not the result when all views are present.
      id = R.id.anim_check_in_center_radio;
      MusicPlayWhiteAnimView animCheckInCenterRadio = rootView.findViewById(id);
      if (animCheckInCenterRadio == null) {
        break missingId;
      }

      id = R.id.br_check_in_center_radio;
      Barrier brCheckInCenterRadio = rootView.findViewById(id);
      if (brCheckInCenterRadio == null) {
        break missingId;
      }

      id = R.id.cl_check_in_center_course;
      ConstraintLayout clCheckInCenterCourse = rootView.findViewById(id);
      if (clCheckInCenterCourse == null) {
        break missingId;
      }

      id = R.id.cl_check_in_center_vip;
      ConstraintLayout clCheckInCenterVip = rootView.findViewById(id);
      if (clCheckInCenterVip == null) {
        break missingId;
      }

      id = R.id.cv_check_in_center_radio;
      CardView cvCheckInCenterRadio = rootView.findViewById(id);
      if (cvCheckInCenterRadio == null) {
        break missingId;
      }

      id = R.id.cv_check_in_center_vip;
      CardView cvCheckInCenterVip = rootView.findViewById(id);
      if (cvCheckInCenterVip == null) {
        break missingId;
      }

      id = R.id.fl_check_in_center;
      FrameLayout flCheckInCenter = rootView.findViewById(id);
      if (flCheckInCenter == null) {
        break missingId;
      }

      id = R.id.fl_check_in_center_check_in;
      CardView flCheckInCenterCheckIn = rootView.findViewById(id);
      if (flCheckInCenterCheckIn == null) {
        break missingId;
      }

      id = R.id.g_check_in_center_course;
      Group gCheckInCenterCourse = rootView.findViewById(id);
      if (gCheckInCenterCourse == null) {
        break missingId;
      }

      id = R.id.iv_back_to_top;
      ImageView ivBackToTop = rootView.findViewById(id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.iv_check_in_center_course;
      ImageView ivCheckInCenterCourse = rootView.findViewById(id);
      if (ivCheckInCenterCourse == null) {
        break missingId;
      }

      id = R.id.iv_check_in_center_radio;
      ImageView ivCheckInCenterRadio = rootView.findViewById(id);
      if (ivCheckInCenterRadio == null) {
        break missingId;
      }

      id = R.id.iv_check_in_poster;
      ArcImageView ivCheckInPoster = rootView.findViewById(id);
      if (ivCheckInPoster == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      LinearLayout llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.nsv_check_in_center;
      NestedScrollView nsvCheckInCenter = rootView.findViewById(id);
      if (nsvCheckInCenter == null) {
        break missingId;
      }

      id = R.id.refresh_check_in_center;
      RefreshLayout refreshCheckInCenter = rootView.findViewById(id);
      if (refreshCheckInCenter == null) {
        break missingId;
      }

      id = R.id.rlv_check_in_center_study;
      RecyclerView rlvCheckInCenterStudy = rootView.findViewById(id);
      if (rlvCheckInCenterStudy == null) {
        break missingId;
      }

      id = R.id.rv_check_in_center_vip_list;
      RecyclerView rvCheckInCenterVipList = rootView.findViewById(id);
      if (rvCheckInCenterVipList == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_course_change;
      TextView tvCheckInCenterCourseChange = rootView.findViewById(id);
      if (tvCheckInCenterCourseChange == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_course_des;
      TextView tvCheckInCenterCourseDes = rootView.findViewById(id);
      if (tvCheckInCenterCourseDes == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_course_detail;
      TextView tvCheckInCenterCourseDetail = rootView.findViewById(id);
      if (tvCheckInCenterCourseDetail == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_course_name;
      TextView tvCheckInCenterCourseName = rootView.findViewById(id);
      if (tvCheckInCenterCourseName == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_course_title;
      TextView tvCheckInCenterCourseTitle = rootView.findViewById(id);
      if (tvCheckInCenterCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_day;
      TextView tvCheckInCenterDay = rootView.findViewById(id);
      if (tvCheckInCenterDay == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_radio_des;
      TextView tvCheckInCenterRadioDes = rootView.findViewById(id);
      if (tvCheckInCenterRadioDes == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_radio_title;
      TextView tvCheckInCenterRadioTitle = rootView.findViewById(id);
      if (tvCheckInCenterRadioTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_reissue;
      TextView tvCheckInCenterReissue = rootView.findViewById(id);
      if (tvCheckInCenterReissue == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_study_title;
      TextView tvCheckInCenterStudyTitle = rootView.findViewById(id);
      if (tvCheckInCenterStudyTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_vip_amount;
      TextView tvCheckInCenterVipAmount = rootView.findViewById(id);
      if (tvCheckInCenterVipAmount == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_vip_expired;
      TextView tvCheckInCenterVipExpired = rootView.findViewById(id);
      if (tvCheckInCenterVipExpired == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_vip_title;
      TextView tvCheckInCenterVipTitle = rootView.findViewById(id);
      if (tvCheckInCenterVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_week;
      TextView tvCheckInCenterWeek = rootView.findViewById(id);
      if (tvCheckInCenterWeek == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_year_month;
      TextView tvCheckInCenterYearMonth = rootView.findViewById(id);
      if (tvCheckInCenterYearMonth == null) {
        break missingId;
      }

      id = R.id.v_check_in_center_course_bg;
      CardView vCheckInCenterCourseBg = rootView.findViewById(id);
      if (vCheckInCenterCourseBg == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does control reach the constructor call below.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups. A root of
      // another type therefore throws ClassCastException instead of the missing-view error.
      return new FragmentCheckInCenterBinding((ConstraintLayout) rootView, agCheckInCenterRadio,
          animCheckInCenterRadio, brCheckInCenterRadio, clCheckInCenterCourse, clCheckInCenterVip,
          cvCheckInCenterRadio, cvCheckInCenterVip, flCheckInCenter, flCheckInCenterCheckIn,
          gCheckInCenterCourse, ivBackToTop, ivCheckInCenterCourse, ivCheckInCenterRadio,
          ivCheckInPoster, llNavbar, navbar, nsvCheckInCenter, refreshCheckInCenter,
          rlvCheckInCenterStudy, rvCheckInCenterVipList, tvCheckInCenterCourseChange,
          tvCheckInCenterCourseDes, tvCheckInCenterCourseDetail, tvCheckInCenterCourseName,
          tvCheckInCenterCourseTitle, tvCheckInCenterDay, tvCheckInCenterRadioDes,
          tvCheckInCenterRadioTitle, tvCheckInCenterReissue, tvCheckInCenterStudyTitle,
          tvCheckInCenterVipAmount, tvCheckInCenterVipExpired, tvCheckInCenterVipTitle,
          tvCheckInCenterWeek, tvCheckInCenterYearMonth, vCheckInCenterCourseBg, vSpace,
          viewFlipper);
    }
    // Worked case: the ag_check_in_center_radio lookup succeeds but anim_check_in_center_radio
    // returns null. id still holds R.id.anim_check_in_center_radio, and getResourceName returns
    // its full name in package:type/entry form, ending in id/anim_check_in_center_radio.
    // getResourceName itself throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, so the view that failed can be found in the
    // layout by name rather than by its raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
