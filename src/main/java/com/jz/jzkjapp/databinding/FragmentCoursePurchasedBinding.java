/*
 * Binds the fragment_course_purchased layout inside a LinearLayout root. It exposes two progress
 * views of different types, a LabelListView and two TextViews. The inflate overloads inflate the
 * layout and delegate to bind, which finds each child by id in order. One null lookup aborts with
 * an exception naming that id, and only a full set of five views reaches the private constructor.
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
import com.jz.jzkjapp.widget.view.StudyHomeProgressView;
import com.jz.jzkjapp.widget.view.StudyProgressView;

public final class FragmentCoursePurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * progressPurchased and shProgressPurchased are distinct views of distinct classes, each needing
   * its own id in the layout. bind requires both to be present.
   */
  @NonNull
  public final StudyProgressView progressPurchased;

  @NonNull
  public final LabelListView rlvCoursePurchasedLabels;

  @NonNull
  public final StudyHomeProgressView shProgressPurchased;

  @NonNull
  public final TextView tvCoursePurchasedHadLearnCount;

  @NonNull
  public final TextView tvCoursePurchasedName;

  private FragmentCoursePurchasedBinding(@NonNull LinearLayout rootView,
      @NonNull StudyProgressView progressPurchased,
      @NonNull LabelListView rlvCoursePurchasedLabels,
      @NonNull StudyHomeProgressView shProgressPurchased,
      @NonNull TextView tvCoursePurchasedHadLearnCount, @NonNull TextView tvCoursePurchasedName) {
    this.rootView = rootView;
    this.progressPurchased = progressPurchased;
    this.rlvCoursePurchasedLabels = rlvCoursePurchasedLabels;
    this.shProgressPurchased = shProgressPurchased;
    this.tvCoursePurchasedHadLearnCount = tvCoursePurchasedHadLearnCount;
    this.tvCoursePurchasedName = tvCoursePurchasedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false leaves attachment
    // to the addView call below.
    View root = inflater.inflate(R.layout.fragment_course_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePurchasedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Example: if progress_purchased and rlv_course_purchased_labels exist but
      // sh_progress_purchased does not, the first two checks pass and the third breaks with id set
      // to R.id.sh_progress_purchased.
      id = R.id.progress_purchased;
      StudyProgressView progressPurchased = (StudyProgressView) rootView.findViewById(id);
      if (progressPurchased == null) {
        break missingId;
      }

      id = R.id.rlv_course_purchased_labels;
      LabelListView rlvCoursePurchasedLabels = (LabelListView) rootView.findViewById(id);
      if (rlvCoursePurchasedLabels == null) {
        break missingId;
      }

      id = R.id.sh_progress_purchased;
      StudyHomeProgressView shProgressPurchased = (StudyHomeProgressView) rootView.findViewById(id);
      if (shProgressPurchased == null) {
        break missingId;
      }

      id = R.id.tv_course_purchased_had_learn_count;
      TextView tvCoursePurchasedHadLearnCount = (TextView) rootView.findViewById(id);
      if (tvCoursePurchasedHadLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_course_purchased_name;
      TextView tvCoursePurchasedName = (TextView) rootView.findViewById(id);
      if (tvCoursePurchasedName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two of the three
      // distinct view types would fail to compile, but swapping the two trailing TextViews would
      // not.
      return new FragmentCoursePurchasedBinding((LinearLayout) rootView, progressPurchased,
          rlvCoursePurchasedLabels, shProgressPurchased, tvCoursePurchasedHadLearnCount,
          tvCoursePurchasedName);
    }
    // Converts the int id held after the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
