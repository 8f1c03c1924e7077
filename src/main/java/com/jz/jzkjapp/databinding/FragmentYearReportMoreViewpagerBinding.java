/*
 * Wraps the fragment_year_report_more_viewpager layout, a FrameLayout holding a single ViewPager,
 * in a holder that exposes that pager. inflate builds the tree and calls bind, which checks the
 * one id and throws if it is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jz.jzkjapp.R;

public final class FragmentYearReportMoreViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager vpYearReport;

  private FragmentYearReportMoreViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager vpYearReport) {
    this.rootView = rootView;
    this.vpYearReport = vpYearReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearReportMoreViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearReportMoreViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root; with true, the inflater would return
    // parent. parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_year_report_more_viewpager, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearReportMoreViewpagerBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block. The lookup is checked directly, and the
    // exception names vp_year_report when it is missing.
    int id = R.id.vp_year_report;
    ViewPager vpYearReport = rootView.findViewById(id);
    if (vpYearReport == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new FragmentYearReportMoreViewpagerBinding((FrameLayout) rootView, vpYearReport);
  }
}
