/*
 * Ties the views of the activity_medal_list layout to typed fields. Two children,
 * cl_medal_list_root and ll_navbar, are wrapped in their own binding objects instead of being kept
 * as plain views. bind looks up the five children by id in order, runs the nested bind for each
 * wrapped child right after finding it, and then passes everything to the private constructor. The
 * first absent child stops binding with a NullPointerException naming its id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityMedalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ViewgroupMedalListHeadBinding built from the view under cl_medal_list_root, so its
   * inner views are reached through this object rather than from the root here.
   */
  @NonNull
  public final ViewgroupMedalListHeadBinding clMedalListRoot;

  @NonNull
  public final ImageView ivMedalListBg;

  @NonNull
  public final ViewgroupImmersionTitleBinding llNavbar;

  @NonNull
  public final RecyclerView rlvMedal;

  @NonNull
  public final NestedScrollView svMedal;

  private ActivityMedalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupMedalListHeadBinding clMedalListRoot, @NonNull ImageView ivMedalListBg,
      @NonNull ViewgroupImmersionTitleBinding llNavbar, @NonNull RecyclerView rlvMedal,
      @NonNull NestedScrollView svMedal) {
    this.rootView = rootView;
    this.clMedalListRoot = clMedalListRoot;
    this.ivMedalListBg = ivMedalListBg;
    this.llNavbar = llNavbar;
    this.rlvMedal = rlvMedal;
    this.svMedal = svMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cl_medal_list_root;
      View clMedalListRoot = rootView.findViewById(id);
      if (clMedalListRoot == null) {
        break missingId;
      }
      // Runs the nested bind as soon as the view is found, before iv_medal_list_bg is searched, so
      // any failure in it happens ahead of the later lookups.
      ViewgroupMedalListHeadBinding binding_clMedalListRoot = ViewgroupMedalListHeadBinding.bind(clMedalListRoot);

      id = R.id.iv_medal_list_bg;
      ImageView ivMedalListBg = (ImageView) rootView.findViewById(id);
      if (ivMedalListBg == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      // Kept as a plain View, not cast, because it is only handed to
      // ViewgroupImmersionTitleBinding.bind, whose binding object becomes the stored field.
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      ViewgroupImmersionTitleBinding binding_llNavbar = ViewgroupImmersionTitleBinding.bind(llNavbar);

      id = R.id.rlv_medal;
      RecyclerView rlvMedal = (RecyclerView) rootView.findViewById(id);
      if (rlvMedal == null) {
        break missingId;
      }

      id = R.id.sv_medal;
      NestedScrollView svMedal = (NestedScrollView) rootView.findViewById(id);
      if (svMedal == null) {
        break missingId;
      }

      // The fields get the nested binding objects, not the found views. rootView is cast to
      // ConstraintLayout, so another root type throws ClassCastException here.
      return new ActivityMedalListBinding((ConstraintLayout) rootView, binding_clMedalListRoot,
          ivMedalListBg, binding_llNavbar, rlvMedal, svMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
