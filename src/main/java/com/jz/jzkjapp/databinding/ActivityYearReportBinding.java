/*
 * Wraps the activity_year_report layout, whose root is a ConstraintLayout holding one ImageView,
 * three TextViews and a FrameLayout. inflate builds the tree and calls bind. bind walks the five
 * ids in a fixed order and either returns a binding with every field set or throws, naming the
 * first id that could not be found. Callers then use getRoot and the fields in place of their own
 * lookups.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityYearReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imYearReportClose;

  @NonNull
  public final TextView tvYearReportDownload;

  @NonNull
  public final TextView tvYearReportTrend;

  @NonNull
  public final TextView tvYearReportWechat;

  @NonNull
  public final FrameLayout vpYearReportLayout;

  private ActivityYearReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imYearReportClose, @NonNull TextView tvYearReportDownload,
      @NonNull TextView tvYearReportTrend, @NonNull TextView tvYearReportWechat,
      @NonNull FrameLayout vpYearReportLayout) {
    this.rootView = rootView;
    this.imYearReportClose = imYearReportClose;
    this.tvYearReportDownload = tvYearReportDownload;
    this.tvYearReportTrend = tvYearReportTrend;
    this.tvYearReportWechat = tvYearReportWechat;
    this.vpYearReportLayout = vpYearReportLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the new root; attachment, if requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_year_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run top to bottom. If im_year_report_close and vp_year_report_layout are both
      // missing, the first lookup ends the block, so only im_year_report_close is reported.
      id = R.id.im_year_report_close;
      ImageView imYearReportClose = rootView.findViewById(id);
      if (imYearReportClose == null) {
        break missingId;
      }

      id = R.id.tv_year_report_download;
      TextView tvYearReportDownload = rootView.findViewById(id);
      if (tvYearReportDownload == null) {
        break missingId;
      }

      id = R.id.tv_year_report_trend;
      TextView tvYearReportTrend = rootView.findViewById(id);
      if (tvYearReportTrend == null) {
        break missingId;
      }

      id = R.id.tv_year_report_wechat;
      TextView tvYearReportWechat = rootView.findViewById(id);
      if (tvYearReportWechat == null) {
        break missingId;
      }

      // findViewById returns its generic type, cast to FrameLayout on assignment, so a view of an
      // unrelated class under this id throws ClassCastException rather than reaching the null
      // check.
      id = R.id.vp_year_report_layout;
      FrameLayout vpYearReportLayout = rootView.findViewById(id);
      if (vpYearReportLayout == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to ConstraintLayout, and getRoot returns
      // that type.
      return new ActivityYearReportBinding((ConstraintLayout) rootView, imYearReportClose,
          tvYearReportDownload, tvYearReportTrend, tvYearReportWechat, vpYearReportLayout);
    }
    // The id left in the variable is the one that failed, turned into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
