/*
 * Wraps the activity_year_plan layout, exposing its LinearLayout root and the FrameLayout under
 * fl_year_plan. inflate creates the tree, attaches it only on request, and hands it to bind. bind
 * checks the one required id before building the binding, so flYearPlan is never null in a
 * returned instance.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityYearPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flYearPlan;

  private ActivityYearPlanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flYearPlan) {
    this.rootView = rootView;
    this.flYearPlan = flYearPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent here means the root's layout_ attributes are ignored; a non-null parent lends
    // its layout params type without attaching.
    View root = inflater.inflate(R.layout.activity_year_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only required lookup, so a missing view always produces a message naming fl_year_plan.
      id = R.id.fl_year_plan;
      FrameLayout flYearPlan = rootView.findViewById(id);
      if (flYearPlan == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root; changing the layout's root type breaks
      // it with ClassCastException.
      return new ActivityYearPlanBinding((LinearLayout) rootView, flYearPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
