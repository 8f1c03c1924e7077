/*
 * Holds typed references to every named view in the item_live_recommend_course layout, whose root
 * is a ConstraintLayout: a cover card, a course image, label and button highlight images, a button
 * row with countdown and text, and title, price and original price text. The inflate overloads
 * create the layout and pass its root to bind, and bind can also wrap an existing view. bind
 * resolves ten child ids in a fixed order and aborts on the first one not found. Only then does it
 * build the instance through the private constructor, so an instance never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CountdownTimeTextView;

public final class ItemLiveRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it by casting the root rather than
   * by an id lookup, so no lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout clItemRecommendCourseRoot;

  @NonNull
  public final CardView cvItemRecommendCourseCover;

  @NonNull
  public final ImageView ivItemRecommendCourse;

  @NonNull
  public final ImageView ivItemRecommendCourseBtnLight;

  @NonNull
  public final ImageView ivItemRecommendCourseLabel;

  @NonNull
  public final LinearLayout llItemRecommendCourseBtnRoot;

  /**
   * Declared with the app's CountdownTimeTextView type, and findViewById's generic result is cast
   * to it, so the view at this id must be that class or a subclass.
   */
  @NonNull
  public final CountdownTimeTextView tvItemRecommendCourseBtnCountdown;

  @NonNull
  public final TextView tvItemRecommendCourseBtnText;

  @NonNull
  public final TextView tvItemRecommendCourseOriginalPrice;

  @NonNull
  public final TextView tvItemRecommendCoursePrice;

  @NonNull
  public final TextView tvItemRecommendCourseTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private ItemLiveRecommendCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRecommendCourseRoot,
      @NonNull CardView cvItemRecommendCourseCover, @NonNull ImageView ivItemRecommendCourse,
      @NonNull ImageView ivItemRecommendCourseBtnLight,
      @NonNull ImageView ivItemRecommendCourseLabel,
      @NonNull LinearLayout llItemRecommendCourseBtnRoot,
      @NonNull CountdownTimeTextView tvItemRecommendCourseBtnCountdown,
      @NonNull TextView tvItemRecommendCourseBtnText,
      @NonNull TextView tvItemRecommendCourseOriginalPrice,
      @NonNull TextView tvItemRecommendCoursePrice, @NonNull TextView tvItemRecommendCourseTitle) {
    this.rootView = rootView;
    this.clItemRecommendCourseRoot = clItemRecommendCourseRoot;
    this.cvItemRecommendCourseCover = cvItemRecommendCourseCover;
    this.ivItemRecommendCourse = ivItemRecommendCourse;
    this.ivItemRecommendCourseBtnLight = ivItemRecommendCourseBtnLight;
    this.ivItemRecommendCourseLabel = ivItemRecommendCourseLabel;
    this.llItemRecommendCourseBtnRoot = llItemRecommendCourseBtnRoot;
    this.tvItemRecommendCourseBtnCountdown = tvItemRecommendCourseBtnCountdown;
    this.tvItemRecommendCourseBtnText = tvItemRecommendCourseBtnText;
    this.tvItemRecommendCourseOriginalPrice = tvItemRecommendCourseOriginalPrice;
    this.tvItemRecommendCoursePrice = tvItemRecommendCoursePrice;
    this.tvItemRecommendCourseTitle = tvItemRecommendCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached, and the root's layout attributes
    // are not turned into layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that match the parent's
    // type without attaching. Attachment is done by hand below so that bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_live_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRecommendCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id exception.
      ConstraintLayout clItemRecommendCourseRoot = (ConstraintLayout) rootView;

      // Lookups run in field order and the block exits at the first null. If both the cover and
      // the title are absent, the error names cv_item_recommend_course_cover.
      id = R.id.cv_item_recommend_course_cover;
      CardView cvItemRecommendCourseCover = rootView.findViewById(id);
      if (cvItemRecommendCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_item_recommend_course;
      ImageView ivItemRecommendCourse = rootView.findViewById(id);
      if (ivItemRecommendCourse == null) {
        break missingId;
      }

      id = R.id.iv_item_recommend_course_btn_light;
      ImageView ivItemRecommendCourseBtnLight = rootView.findViewById(id);
      if (ivItemRecommendCourseBtnLight == null) {
        break missingId;
      }

      id = R.id.iv_item_recommend_course_label;
      ImageView ivItemRecommendCourseLabel = rootView.findViewById(id);
      if (ivItemRecommendCourseLabel == null) {
        break missingId;
      }

      id = R.id.ll_item_recommend_course_btn_root;
      LinearLayout llItemRecommendCourseBtnRoot = rootView.findViewById(id);
      if (llItemRecommendCourseBtnRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_course_btn_countdown;
      CountdownTimeTextView tvItemRecommendCourseBtnCountdown = rootView.findViewById(id);
      if (tvItemRecommendCourseBtnCountdown == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_course_btn_text;
      TextView tvItemRecommendCourseBtnText = rootView.findViewById(id);
      if (tvItemRecommendCourseBtnText == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_course_original_price;
      TextView tvItemRecommendCourseOriginalPrice = rootView.findViewById(id);
      if (tvItemRecommendCourseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_course_price;
      TextView tvItemRecommendCoursePrice = rootView.findViewById(id);
      if (tvItemRecommendCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_course_title;
      TextView tvItemRecommendCourseTitle = rootView.findViewById(id);
      if (tvItemRecommendCourseTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clItemRecommendCourseRoot, so
      // getRoot() and that field return the same view.
      return new ItemLiveRecommendCourseBinding((ConstraintLayout) rootView,
          clItemRecommendCourseRoot, cvItemRecommendCourseCover, ivItemRecommendCourse,
          ivItemRecommendCourseBtnLight, ivItemRecommendCourseLabel, llItemRecommendCourseBtnRoot,
          tvItemRecommendCourseBtnCountdown, tvItemRecommendCourseBtnText,
          tvItemRecommendCourseOriginalPrice, tvItemRecommendCoursePrice,
          tvItemRecommendCourseTitle);
    }
    // Reached only through a break, so id still holds the id of the failing lookup, and the
    // resource name replaces the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
