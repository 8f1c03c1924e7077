/*
 * Binds the fragment_year_plan_select layout, a ConstraintLayout root with an ImageView, a
 * LinearLayout, a RecyclerView and five TextViews, to a holder with one final field per view.
 * Either inflate overload builds the tree and hands it to bind. bind searches for the eight ids in
 * a fixed order, stops at the first one it cannot find and throws with that id's name. If all are
 * present, it builds the holder, and getRoot then returns the ConstraintLayout for the caller to
 * display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentYearPlanSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYearPlanSelectBack;

  @NonNull
  public final LinearLayout llYearPlanSelectBtn;

  @NonNull
  public final RecyclerView rlvYearPlanSelect;

  @NonNull
  public final TextView tvYearPlanSelectContent;

  @NonNull
  public final TextView tvYearPlanSelectNext;

  @NonNull
  public final TextView tvYearPlanSelectNumber;

  @NonNull
  public final TextView tvYearPlanSelectSkip;

  @NonNull
  public final TextView tvYearPlanSelectTitle;

  private FragmentYearPlanSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYearPlanSelectBack, @NonNull LinearLayout llYearPlanSelectBtn,
      @NonNull RecyclerView rlvYearPlanSelect, @NonNull TextView tvYearPlanSelectContent,
      @NonNull TextView tvYearPlanSelectNext, @NonNull TextView tvYearPlanSelectNumber,
      @NonNull TextView tvYearPlanSelectSkip, @NonNull TextView tvYearPlanSelectTitle) {
    this.rootView = rootView;
    this.ivYearPlanSelectBack = ivYearPlanSelectBack;
    this.llYearPlanSelectBtn = llYearPlanSelectBtn;
    this.rlvYearPlanSelect = rlvYearPlanSelect;
    this.tvYearPlanSelectContent = tvYearPlanSelectContent;
    this.tvYearPlanSelectNext = tvYearPlanSelectNext;
    this.tvYearPlanSelectNumber = tvYearPlanSelectNumber;
    this.tvYearPlanSelectSkip = tvYearPlanSelectSkip;
    this.tvYearPlanSelectTitle = tvYearPlanSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearPlanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the inflated ConstraintLayout. Passing true would make the
    // inflater return parent, and bind's cast would fail.
    View root = inflater.inflate(R.layout.fragment_year_plan_select, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearPlanSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before each search, so after a break it names the missing view. For example, if
    // the first five views are found but tv_year_plan_select_number is not, id is
    // R.id.tv_year_plan_select_number, and the skip and title lookups are not run.
    missingId: {
      id = R.id.iv_year_plan_select_back;
      ImageView ivYearPlanSelectBack = rootView.findViewById(id);
      if (ivYearPlanSelectBack == null) {
        break missingId;
      }

      id = R.id.ll_year_plan_select_btn;
      LinearLayout llYearPlanSelectBtn = rootView.findViewById(id);
      if (llYearPlanSelectBtn == null) {
        break missingId;
      }

      id = R.id.rlv_year_plan_select;
      RecyclerView rlvYearPlanSelect = rootView.findViewById(id);
      if (rlvYearPlanSelect == null) {
        break missingId;
      }

      id = R.id.tv_year_plan_select_content;
      TextView tvYearPlanSelectContent = rootView.findViewById(id);
      if (tvYearPlanSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_year_plan_select_next;
      TextView tvYearPlanSelectNext = rootView.findViewById(id);
      if (tvYearPlanSelectNext == null) {
        break missingId;
      }

      id = R.id.tv_year_plan_select_number;
      TextView tvYearPlanSelectNumber = rootView.findViewById(id);
      if (tvYearPlanSelectNumber == null) {
        break missingId;
      }

      id = R.id.tv_year_plan_select_skip;
      TextView tvYearPlanSelectSkip = rootView.findViewById(id);
      if (tvYearPlanSelectSkip == null) {
        break missingId;
      }

      id = R.id.tv_year_plan_select_title;
      TextView tvYearPlanSelectTitle = rootView.findViewById(id);
      if (tvYearPlanSelectTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new FragmentYearPlanSelectBinding((ConstraintLayout) rootView, ivYearPlanSelectBack,
          llYearPlanSelectBtn, rlvYearPlanSelect, tvYearPlanSelectContent, tvYearPlanSelectNext,
          tvYearPlanSelectNumber, tvYearPlanSelectSkip, tvYearPlanSelectTitle);
    }
    // The message carries the full resource name of the missing id. A holder with a null field is
    // never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
