/*
 * Gives typed access to the single TextView in a ConstraintLayout page built from
 * item_year_report_two_page. inflate creates the view and passes it to bind, which resolves the
 * text view by id or fails.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemYearReportTwoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemYearReportDetail;

  private ItemYearReportTwoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemYearReportDetail) {
    this.rootView = rootView;
    this.tvItemYearReportDetail = tvItemYearReportDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearReportTwoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearReportTwoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation, so the returned root is the page itself even when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_year_report_two_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearReportTwoPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, a break here can only leave id at tv_item_year_report_detail, so the error
    // always names that view.
    missingId: {
      id = R.id.tv_item_year_report_detail;
      TextView tvItemYearReportDetail = rootView.findViewById(id);
      if (tvItemYearReportDetail == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemYearReportTwoPageBinding((ConstraintLayout) rootView, tvItemYearReportDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
