/*
 * Binds the fragment_course_pick_fragment layout: an ImageView, a LabelListView and three
 * TextViews under a LinearLayout root. inflate builds the view tree and delegates to bind, which
 * resolves each id in declaration order. bind constructs the binding only if all five ids resolve,
 * so every public field is non-null in any instance. The first missing id stops the lookup and
 * surfaces as a NullPointerException carrying that id's resource name.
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
import com.jz.jzkjapp.widget.view.LabelListView;

public final class FragmentCoursePickFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final LabelListView rlvCourseUnpurchasedLabels;

  @NonNull
  public final TextView tvCourseUnPurchasedHadLearnCount;

  @NonNull
  public final TextView tvCourseUnPurchasedName;

  @NonNull
  public final TextView tvCourseUnPurchasedPrice;

  private FragmentCoursePickFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseCover, @NonNull LabelListView rlvCourseUnpurchasedLabels,
      @NonNull TextView tvCourseUnPurchasedHadLearnCount, @NonNull TextView tvCourseUnPurchasedName,
      @NonNull TextView tvCourseUnPurchasedPrice) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.rlvCourseUnpurchasedLabels = rlvCourseUnpurchasedLabels;
    this.tvCourseUnPurchasedHadLearnCount = tvCourseUnPurchasedHadLearnCount;
    this.tvCourseUnPurchasedName = tvCourseUnPurchasedName;
    this.tvCourseUnPurchasedPrice = tvCourseUnPurchasedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached with no parent layout params, so the caller
    // is responsible for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePickFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_pick_fragment, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so callers passing true
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePickFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // If iv_course_cover is missing, bind stops here without touching the remaining four ids.
      // The message then names iv_course_cover even if other views are missing too.
      id = R.id.iv_course_cover;
      ImageView ivCourseCover = (ImageView) rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      // This id name also appears in FragmentCourseUnPurchasedBinding. Each binding searches only
      // its own root, so the two layouts each resolve their own view.
      id = R.id.rlv_course_unpurchased_labels;
      LabelListView rlvCourseUnpurchasedLabels = (LabelListView) rootView.findViewById(id);
      if (rlvCourseUnpurchasedLabels == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_had_learn_count;
      TextView tvCourseUnPurchasedHadLearnCount = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedHadLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_name;
      TextView tvCourseUnPurchasedName = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedName == null) {
        break missingId;
      }

      id = R.id.tv_course_un_purchased_price;
      TextView tvCourseUnPurchasedPrice = (TextView) rootView.findViewById(id);
      if (tvCourseUnPurchasedPrice == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentCoursePickFragmentBinding((LinearLayout) rootView, ivCourseCover,
          rlvCourseUnpurchasedLabels, tvCourseUnPurchasedHadLearnCount, tvCourseUnPurchasedName,
          tvCourseUnPurchasedPrice);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
