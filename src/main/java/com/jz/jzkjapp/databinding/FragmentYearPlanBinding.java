/*
 * Builds a holder for the fragment_year_plan layout, whose root is a NestedScrollView holding a
 * ConstraintLayout, two ImageViews and two TextViews. The inflate overloads create the tree and
 * pass it to bind. bind looks up the five ids in order and returns a holder only when all are
 * found, otherwise throwing with the first missing id. getRoot gives back the scroll view, for
 * example to return from a fragment's view creation.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentYearPlanBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnYearPlanMade;

  @NonNull
  public final ConstraintLayout clYearPlanHead;

  @NonNull
  public final ImageView ivYearPlanImage;

  @NonNull
  public final ImageView ivYearPlanVipTag;

  @NonNull
  public final TextView tvYearPlanName;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentYearPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnYearPlanMade, @NonNull ConstraintLayout clYearPlanHead,
      @NonNull ImageView ivYearPlanImage, @NonNull ImageView ivYearPlanVipTag,
      @NonNull TextView tvYearPlanName) {
    this.rootView = rootView;
    this.btnYearPlanMade = btnYearPlanMade;
    this.clYearPlanHead = clYearPlanHead;
    this.ivYearPlanImage = ivYearPlanImage;
    this.ivYearPlanVipTag = ivYearPlanVipTag;
    this.tvYearPlanName = tvYearPlanName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, the inflater would return parent rather than this scroll view, which would break
    // the cast in bind. So false is always passed, and attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_year_plan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break reports the one that failed. For example, if
    // btn_year_plan_made and cl_year_plan_head are found but iv_year_plan_image is not, the
    // message names iv_year_plan_image and the last two ids are never searched.
    missingId: {
      id = R.id.btn_year_plan_made;
      TextView btnYearPlanMade = rootView.findViewById(id);
      if (btnYearPlanMade == null) {
        break missingId;
      }

      id = R.id.cl_year_plan_head;
      ConstraintLayout clYearPlanHead = rootView.findViewById(id);
      if (clYearPlanHead == null) {
        break missingId;
      }

      id = R.id.iv_year_plan_image;
      ImageView ivYearPlanImage = rootView.findViewById(id);
      if (ivYearPlanImage == null) {
        break missingId;
      }

      id = R.id.iv_year_plan_vip_tag;
      ImageView ivYearPlanVipTag = rootView.findViewById(id);
      if (ivYearPlanVipTag == null) {
        break missingId;
      }

      id = R.id.tv_year_plan_name;
      TextView tvYearPlanName = rootView.findViewById(id);
      if (tvYearPlanName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentYearPlanBinding((NestedScrollView) rootView, btnYearPlanMade,
          clYearPlanHead, ivYearPlanImage, ivYearPlanVipTag, tvYearPlanName);
    }
    // Converts the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
