/*
 * Turns the activity_partner_plan_list layout into a typed holder for its LinearLayout root and
 * its one CommonTabViewpager. Both inflate overloads end in bind, which looks the pager up by ID
 * and either builds the holder or throws with the name of the missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityPartnerPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager ctvPartnerPlanList;

  private ActivityPartnerPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager ctvPartnerPlanList) {
    this.rootView = rootView;
    this.ctvPartnerPlanList = ctvPartnerPlanList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_partner_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerPlanListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ctv_partner_plan_list;
      CommonTabViewpager ctvPartnerPlanList = rootView.findViewById(id);
      if (ctvPartnerPlanList == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's LinearLayout root, so any other view
      // type fails with ClassCastException.
      return new ActivityPartnerPlanListBinding((LinearLayout) rootView, ctvPartnerPlanList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
