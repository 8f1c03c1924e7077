/*
 * Wraps the view tree of the fragment_course_join_activity layout and exposes fifteen of its
 * descendants as typed final fields, so callers avoid repeated findViewById calls. Both inflate
 * overloads inflate the layout and pass the result to bind. bind looks up every required child in
 * a fixed order and only then calls the private constructor. If any child is missing, bind throws
 * before an instance exists, so a constructed binding always holds non-null references. The root
 * is cast to LinearLayout, so the layout's top element must be one.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LabelGridView;
import com.jz.jzkjapp.widget.view.NoScrollRecyclerView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class FragmentCourseJoinActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseJoinActivityLabel;

  /**
   * Found inside the root by its own id, so it is a separate view from rootView. The exception is
   * when the layout gives the root that id, in which case findViewById returns the root itself.
   */
  @NonNull
  public final LinearLayout llCourseActivityRoot;

  @NonNull
  public final NoScrollRecyclerView rlvCourseActivity;

  @NonNull
  public final LabelGridView rlvCourseJoinActivityLabels;

  @NonNull
  public final TextView tvCourseActivity;

  @NonNull
  public final TextView tvCourseJoinActivityDesc;

  @NonNull
  public final TextView tvCourseJoinActivityHadLearnCount;

  @NonNull
  public final TextView tvCourseJoinActivityName;

  @NonNull
  public final TextView tvCourseJoinActivityOldPrice;

  @NonNull
  public final TextView tvCourseJoinActivityPrice;

  @NonNull
  public final TextView tvCourseJoinActivityTag;

  /**
   * The day, hour, minute and second fields are four separate TextViews, each looked up by its own
   * id, so the layout must define all four.
   */
  @NonNull
  public final TextView tvCourseJoinActivityTimeDay;

  @NonNull
  public final TextView tvCourseJoinActivityTimeHour;

  @NonNull
  public final TextView tvCourseJoinActivityTimeMinute;

  @NonNull
  public final TextView tvCourseJoinActivityTimeSecond;

  /**
   * Only stores references; all lookup and validation happen in bind. bind passes its arguments in
   * the same order as the fields are declared here.
   */
  private FragmentCourseJoinActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseJoinActivityLabel, @NonNull LinearLayout llCourseActivityRoot,
      @NonNull NoScrollRecyclerView rlvCourseActivity,
      @NonNull LabelGridView rlvCourseJoinActivityLabels, @NonNull TextView tvCourseActivity,
      @NonNull TextView tvCourseJoinActivityDesc, @NonNull TextView tvCourseJoinActivityHadLearnCount,
      @NonNull TextView tvCourseJoinActivityName, @NonNull TextView tvCourseJoinActivityOldPrice,
      @NonNull TextView tvCourseJoinActivityPrice, @NonNull TextView tvCourseJoinActivityTag,
      @NonNull TextView tvCourseJoinActivityTimeDay, @NonNull TextView tvCourseJoinActivityTimeHour,
      @NonNull TextView tvCourseJoinActivityTimeMinute,
      @NonNull TextView tvCourseJoinActivityTimeSecond) {
    this.rootView = rootView;
    this.ivCourseJoinActivityLabel = ivCourseJoinActivityLabel;
    this.llCourseActivityRoot = llCourseActivityRoot;
    this.rlvCourseActivity = rlvCourseActivity;
    this.rlvCourseJoinActivityLabels = rlvCourseJoinActivityLabels;
    this.tvCourseActivity = tvCourseActivity;
    this.tvCourseJoinActivityDesc = tvCourseJoinActivityDesc;
    this.tvCourseJoinActivityHadLearnCount = tvCourseJoinActivityHadLearnCount;
    this.tvCourseJoinActivityName = tvCourseJoinActivityName;
    this.tvCourseJoinActivityOldPrice = tvCourseJoinActivityOldPrice;
    this.tvCourseJoinActivityPrice = tvCourseJoinActivityPrice;
    this.tvCourseJoinActivityTag = tvCourseJoinActivityTag;
    this.tvCourseJoinActivityTimeDay = tvCourseJoinActivityTimeDay;
    this.tvCourseJoinActivityTimeHour = tvCourseJoinActivityTimeHour;
    this.tvCourseJoinActivityTimeMinute = tvCourseJoinActivityTimeMinute;
    this.tvCourseJoinActivityTimeSecond = tvCourseJoinActivityTimeSecond;
  }

  /**
   * Returns the top-level view that callers place in the hierarchy. It is the same object across
   * calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no parent layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentCourseJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCourseJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent still lets the inflater build layout
    // params from that parent. The explicit addView below controls attachment, which keeps the
    // returned root as the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_course_join_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views also go through bind, so both entry paths share the same missing-view
    // check.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. Lookups search rootView and its
   * descendants, so a view from a different layout fails at the first id it lacks.
   */
  @NonNull
  public static FragmentCourseJoinActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    // For example, if rlv_course_activity is absent, the third check breaks with id equal to
    // R.id.rlv_course_activity.
    missingId: {
      id = R.id.iv_course_join_activity_label;
      // The cast relies on the layout's declared type. A view with this id but of another class
      // throws ClassCastException here instead of yielding null.
      ImageView ivCourseJoinActivityLabel = (ImageView) rootView.findViewById(id);
      if (ivCourseJoinActivityLabel == null) {
        break missingId;
      }

      id = R.id.ll_course_activity_root;
      LinearLayout llCourseActivityRoot = (LinearLayout) rootView.findViewById(id);
      if (llCourseActivityRoot == null) {
        break missingId;
      }

      id = R.id.rlv_course_activity;
      NoScrollRecyclerView rlvCourseActivity = (NoScrollRecyclerView) rootView.findViewById(id);
      if (rlvCourseActivity == null) {
        break missingId;
      }

      id = R.id.rlv_course_join_activity_labels;
      LabelGridView rlvCourseJoinActivityLabels = (LabelGridView) rootView.findViewById(id);
      if (rlvCourseJoinActivityLabels == null) {
        break missingId;
      }

      id = R.id.tv_course_activity;
      TextView tvCourseActivity = (TextView) rootView.findViewById(id);
      if (tvCourseActivity == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_desc;
      TextView tvCourseJoinActivityDesc = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_had_learn_count;
      TextView tvCourseJoinActivityHadLearnCount = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityHadLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_name;
      TextView tvCourseJoinActivityName = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityName == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_old_price;
      TextView tvCourseJoinActivityOldPrice = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_price;
      TextView tvCourseJoinActivityPrice = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_tag;
      TextView tvCourseJoinActivityTag = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityTag == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_time_day;
      TextView tvCourseJoinActivityTimeDay = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_time_hour;
      TextView tvCourseJoinActivityTimeHour = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_time_minute;
      TextView tvCourseJoinActivityTimeMinute = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_course_join_activity_time_second;
      TextView tvCourseJoinActivityTimeSecond = (TextView) rootView.findViewById(id);
      if (tvCourseJoinActivityTimeSecond == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentCourseJoinActivityBinding((LinearLayout) rootView,
          ivCourseJoinActivityLabel, llCourseActivityRoot, rlvCourseActivity,
          rlvCourseJoinActivityLabels, tvCourseActivity, tvCourseJoinActivityDesc,
          tvCourseJoinActivityHadLearnCount, tvCourseJoinActivityName, tvCourseJoinActivityOldPrice,
          tvCourseJoinActivityPrice, tvCourseJoinActivityTag, tvCourseJoinActivityTimeDay,
          tvCourseJoinActivityTimeHour, tvCourseJoinActivityTimeMinute,
          tvCourseJoinActivityTimeSecond);
    }
    // getResourceName yields the full name in package:type/entry form, so the message points at a
    // specific layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every field be annotated non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
