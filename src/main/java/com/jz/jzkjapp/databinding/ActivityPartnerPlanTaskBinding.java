/*
 * Turns the activity_partner_plan_task layout into a typed holder for its LinearLayout root, a
 * FrameLayout, a FlipViewPager and a RecyclerView. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the three children by ID in field order and builds the
 * holder only when all are found. A missing child stops the lookup and throws a
 * NullPointerException naming that resource.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.FlipViewPager;

public final class ActivityPartnerPlanTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPartnerPlanDetail;

  @NonNull
  public final FlipViewPager fvpPartnerPlanDetailBanner;

  @NonNull
  public final RecyclerView rlvPartnerPlanDetailBannerIndicator;

  private ActivityPartnerPlanTaskBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPartnerPlanDetail,
      @NonNull FlipViewPager fvpPartnerPlanDetailBanner,
      @NonNull RecyclerView rlvPartnerPlanDetailBannerIndicator) {
    this.rootView = rootView;
    this.flPartnerPlanDetail = flPartnerPlanDetail;
    this.fvpPartnerPlanDetailBanner = fvpPartnerPlanDetailBanner;
    this.rlvPartnerPlanDetailBannerIndicator = rlvPartnerPlanDetailBannerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the view is added only once, by the explicit
    // addView, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_partner_plan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerPlanTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the one that failed.
    // For example, if the FrameLayout and FlipViewPager are found but the RecyclerView is not, the
    // message names rlv_partner_plan_detail_banner_indicator.
    missingId: {
      id = R.id.fl_partner_plan_detail;
      FrameLayout flPartnerPlanDetail = rootView.findViewById(id);
      if (flPartnerPlanDetail == null) {
        break missingId;
      }

      id = R.id.fvp_partner_plan_detail_banner;
      FlipViewPager fvpPartnerPlanDetailBanner = rootView.findViewById(id);
      if (fvpPartnerPlanDetailBanner == null) {
        break missingId;
      }

      id = R.id.rlv_partner_plan_detail_banner_indicator;
      RecyclerView rlvPartnerPlanDetailBannerIndicator = rootView.findViewById(id);
      if (rlvPartnerPlanDetailBannerIndicator == null) {
        break missingId;
      }

      return new ActivityPartnerPlanTaskBinding((LinearLayout) rootView, flPartnerPlanDetail,
          fvpPartnerPlanDetailBanner, rlvPartnerPlanDetailBannerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
