/*
 * Binds the fragment_course_un_purchased layout, exposing a LabelListView and six TextViews held
 * by a LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the seven children in declaration order and builds the binding only when all are found.
 * A missing child ends the lookup at once and is reported by resource name through a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LabelListView;

public final class FragmentCourseUnPurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id with the field of the same name in FragmentCoursePickFragmentBinding. Lookups
   * are scoped to this binding's root, so each layout resolves its own view.
   */
  @NonNull
  public final LabelListView rlvCourseUnpurchasedLabels;

  @NonNull
  public final TextView tvCourseUnPurchasedDiscountTips;

  @NonNull
  public final TextView tvCourseUnPurchasedHadLearnCount;

  /**
   * A TextView, distinct from the LabelListView above, and it needs its own id in the layout.
   */
  @NonNull
  public final TextView tvCourseUnPurchasedLabel;

  @NonNull
  public final TextView tvCourseUnPurchasedName;

  @NonNull
  public final TextView tvCourseUnPurchasedOldPrice;

  @NonNull
  public final TextView tvCourseUnPurchasedPrice;

  /**
   * Six of the seven parameters after the root are TextViews in a row, so a reordering in bind's
   * call would still compile. The order here must match the order in which bind passes them.
   */
  private FragmentCourseUnPurchasedBinding(@NonNull LinearLayout rootView,
      @NonNull LabelListView rlvCourseUnpurchasedLabels,
      @NonNull TextView tvCourseUnPurchasedDiscountTips,
      @NonNull TextView tvCourseUnPurchasedHadLearnCount,
      @NonNull TextView tvCourseUnPurchasedLabel, @NonNull TextView tvCourseUnPurchasedName,
      @NonNull TextView tvCourseUnPurchasedOldPrice, @NonNull TextView tvCourseUnPurchasedPrice) {
    this.rootView = rootView;
    this.rlvCourseUnpurchasedLabels = rlvCourseUnpurchasedLabels;
    this.tvCourseUnPurchasedDiscountTips = tvCourseUnPurchasedDiscountTips;
    this.tvCourseUnPurchasedHadLearnCount = tvCourseUnPurchasedHadLearnCount;
    this.tvCourseUnPurchasedLabel = tvCourseUnPurchasedLabel;
    this.tvCourseUnPurchasedName = tvCourseUnPurchasedName;
    this.tvCourseUnPurchasedOldPrice = tvCourseUnPurchasedOldPrice;
    this.tvCourseUnPurchasedPrice = tvCourseUnPurchasedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseUnPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseUnPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_course_un_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseUnPurchasedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Checked first, so if this view is missing, none of the six TextViews are looked up.
      id = R.id.rlv_course_unpurchased_labels;
      LabelListView rlvCourseUnpurchasedLabels = (LabelListView) rootView.findViewById(id);
      if (rlvCourseUnpurchasedLabels == null) {
        break missingId;
      }

      // Example: if a layout lacks the discount tips view, the labels lookup passes and this check
      // breaks. The message then names tv_course_un_purchased_discount_tips even if later ids are
      // also missing.
      id = R.id.tv_course_un_purchased_discount_tips;
      TextView tvCourseUnPurchasedDiscountTips = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_had_learn_count;
      TextView tvCourseUnPurchasedHadLearnCount = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedHadLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_label;
      TextView tvCourseUnPurchasedLabel = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_name;
      TextView tvCourseUnPurchasedName = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedName == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_old_price;
      TextView tvCourseUnPurchasedOldPrice = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_price;
      TextView tvCourseUnPurchasedPrice = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedPrice == null) {
        break missingId;
      }

      // Reached only after seven successful lookups; the cast of rootView is the last step that
      // can fail.
      return new FragmentCourseUnPurchasedBinding((LinearLayout) rootView,
          rlvCourseUnpurchasedLabels, tvCourseUnPurchasedDiscountTips,
          tvCourseUnPurchasedHadLearnCount, tvCourseUnPurchasedLabel, tvCourseUnPurchasedName,
          tvCourseUnPurchasedOldPrice, tvCourseUnPurchasedPrice);
    }
    // id still holds the value set just before the failing lookup, so getResourceName resolves
    // exactly that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
