/*
 * Holds direct references to the views of the fragment_ta_study_course layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated tree straight to bind. bind looks up
 * fifteen child views by id in a fixed order and stops with a NullPointerException naming the
 * first one it cannot find, so a returned binding has every field set. The root must be a
 * NestedScrollView, since bind casts it to that type.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentTaStudyCourseBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and handed out only through getRoot, which returns
   * it as a NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout helper, not a visible widget, but bind still requires it to be present like
   * every other child.
   */
  @NonNull
  public final Barrier barrierStudyCourseStudy;

  @NonNull
  public final ConstraintLayout clTaStudyCourseCertificate;

  @NonNull
  public final ConstraintLayout clTaStudyCourseMedal;

  @NonNull
  public final ImageView ivTaStudyCourseCertificate;

  @NonNull
  public final ImageView ivTaStudyCourseMedal;

  /**
   * Only the view is bound here; its adapter and layout manager must be set by the caller before
   * it shows any rows.
   */
  @NonNull
  public final RecyclerView rvTaStudyCourseLastStudy;

  @NonNull
  public final TextView tvTaStudyCourse;

  @NonNull
  public final TextView tvTaStudyCourseAchievement;

  @NonNull
  public final TextView tvTaStudyCourseCertificate;

  @NonNull
  public final TextView tvTaStudyCourseCertificateDescribe;

  @NonNull
  public final TextView tvTaStudyCourseMedal;

  @NonNull
  public final TextView tvTaStudyCourseMedalDescribe;

  @NonNull
  public final TextView tvTaStudyCourseStudy;

  @NonNull
  public final TextView tvTaStudyCourseStudyDescribe;

  @NonNull
  public final TextView tvTaStudyCourseStudyEmpty;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null;
   * the constructor itself checks nothing.
   */
  private FragmentTaStudyCourseBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierStudyCourseStudy,
      @NonNull ConstraintLayout clTaStudyCourseCertificate,
      @NonNull ConstraintLayout clTaStudyCourseMedal,
      @NonNull ImageView ivTaStudyCourseCertificate, @NonNull ImageView ivTaStudyCourseMedal,
      @NonNull RecyclerView rvTaStudyCourseLastStudy, @NonNull TextView tvTaStudyCourse,
      @NonNull TextView tvTaStudyCourseAchievement, @NonNull TextView tvTaStudyCourseCertificate,
      @NonNull TextView tvTaStudyCourseCertificateDescribe, @NonNull TextView tvTaStudyCourseMedal,
      @NonNull TextView tvTaStudyCourseMedalDescribe, @NonNull TextView tvTaStudyCourseStudy,
      @NonNull TextView tvTaStudyCourseStudyDescribe, @NonNull TextView tvTaStudyCourseStudyEmpty) {
    this.rootView = rootView;
    this.barrierStudyCourseStudy = barrierStudyCourseStudy;
    this.clTaStudyCourseCertificate = clTaStudyCourseCertificate;
    this.clTaStudyCourseMedal = clTaStudyCourseMedal;
    this.ivTaStudyCourseCertificate = ivTaStudyCourseCertificate;
    this.ivTaStudyCourseMedal = ivTaStudyCourseMedal;
    this.rvTaStudyCourseLastStudy = rvTaStudyCourseLastStudy;
    this.tvTaStudyCourse = tvTaStudyCourse;
    this.tvTaStudyCourseAchievement = tvTaStudyCourseAchievement;
    this.tvTaStudyCourseCertificate = tvTaStudyCourseCertificate;
    this.tvTaStudyCourseCertificateDescribe = tvTaStudyCourseCertificateDescribe;
    this.tvTaStudyCourseMedal = tvTaStudyCourseMedal;
    this.tvTaStudyCourseMedalDescribe = tvTaStudyCourseMedalDescribe;
    this.tvTaStudyCourseStudy = tvTaStudyCourseStudy;
    this.tvTaStudyCourseStudyDescribe = tvTaStudyCourseStudyDescribe;
    this.tvTaStudyCourseStudyEmpty = tvTaStudyCourseStudyEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against;
   * use the three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentTaStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params for the root while
    // attaching is done separately below; when attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ta_study_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaStudyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out of
    // this block, id still holds the missing view's id for the error below. Example: if
    // tv_ta_study_course_medal is absent, the first ten lookups pass, the eleventh breaks with id
    // set to R.id.tv_ta_study_course_medal, and later views are never searched.
    missingId: {
      id = R.id.barrier_study_course_study;
      // findViewById checks rootView itself and then all its descendants, so a match anywhere in
      // the tree satisfies the check, and the first match found wins if an id repeats.
      Barrier barrierStudyCourseStudy = rootView.findViewById(id);
      if (barrierStudyCourseStudy == null) {
        break missingId;
      }

      id = R.id.cl_ta_study_course_certificate;
      ConstraintLayout clTaStudyCourseCertificate = rootView.findViewById(id);
      if (clTaStudyCourseCertificate == null) {
        break missingId;
      }

      id = R.id.cl_ta_study_course_medal;
      ConstraintLayout clTaStudyCourseMedal = rootView.findViewById(id);
      if (clTaStudyCourseMedal == null) {
        break missingId;
      }

      id = R.id.iv_ta_study_course_certificate;
      ImageView ivTaStudyCourseCertificate = rootView.findViewById(id);
      if (ivTaStudyCourseCertificate == null) {
        break missingId;
      }

      id = R.id.iv_ta_study_course_medal;
      ImageView ivTaStudyCourseMedal = rootView.findViewById(id);
      if (ivTaStudyCourseMedal == null) {
        break missingId;
      }

      id = R.id.rv_ta_study_course_last_study;
      RecyclerView rvTaStudyCourseLastStudy = rootView.findViewById(id);
      if (rvTaStudyCourseLastStudy == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course;
      TextView tvTaStudyCourse = rootView.findViewById(id);
      if (tvTaStudyCourse == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_achievement;
      TextView tvTaStudyCourseAchievement = rootView.findViewById(id);
      if (tvTaStudyCourseAchievement == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_certificate;
      TextView tvTaStudyCourseCertificate = rootView.findViewById(id);
      if (tvTaStudyCourseCertificate == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_certificate_describe;
      TextView tvTaStudyCourseCertificateDescribe = rootView.findViewById(id);
      if (tvTaStudyCourseCertificateDescribe == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_medal;
      TextView tvTaStudyCourseMedal = rootView.findViewById(id);
      if (tvTaStudyCourseMedal == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_medal_describe;
      TextView tvTaStudyCourseMedalDescribe = rootView.findViewById(id);
      if (tvTaStudyCourseMedalDescribe == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_study;
      TextView tvTaStudyCourseStudy = rootView.findViewById(id);
      if (tvTaStudyCourseStudy == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_study_describe;
      TextView tvTaStudyCourseStudyDescribe = rootView.findViewById(id);
      if (tvTaStudyCourseStudyDescribe == null) {
        break missingId;
      }

      id = R.id.tv_ta_study_course_study_empty;
      TextView tvTaStudyCourseStudyEmpty = rootView.findViewById(id);
      if (tvTaStudyCourseStudyEmpty == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException, not
      // the missing-view error, if the root given to bind is not a NestedScrollView.
      return new FragmentTaStudyCourseBinding((NestedScrollView) rootView, barrierStudyCourseStudy,
          clTaStudyCourseCertificate, clTaStudyCourseMedal, ivTaStudyCourseCertificate,
          ivTaStudyCourseMedal, rvTaStudyCourseLastStudy, tvTaStudyCourse,
          tvTaStudyCourseAchievement, tvTaStudyCourseCertificate, tvTaStudyCourseCertificateDescribe,
          tvTaStudyCourseMedal, tvTaStudyCourseMedalDescribe, tvTaStudyCourseStudy,
          tvTaStudyCourseStudyDescribe, tvTaStudyCourseStudyEmpty);
    }
    // Turns the integer id into its full resource name, in package:type/entry form, so the message
    // names the view readably instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
