/*
 * Gives typed access to the activity_scholarship_withdraw layout: a LinearLayout container, a
 * RecyclerView and two TextViews, all under a LinearLayout root. inflate creates the view tree and
 * optionally adds it to a parent before calling bind. bind finds the four children by ID and
 * constructs the binding only when all of them exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent ID. All fields are final, so an instance keeps
 * the same views for its lifetime.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityScholarshipWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyScholarshipWithdrawRecommend;

  /**
   * Only located here; this class sets no adapter or layout manager. A RecyclerView without a
   * layout manager lays out no items, so callers must supply both before anything appears.
   */
  @NonNull
  public final RecyclerView rlvScholarshipWithdrawRecommond;

  @NonNull
  public final TextView tvScholarshipWithdrawGotoExchangeZd;

  @NonNull
  public final TextView tvScholarshipWithdrawGotoWithdraw;

  private ActivityScholarshipWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyScholarshipWithdrawRecommend,
      @NonNull RecyclerView rlvScholarshipWithdrawRecommond,
      @NonNull TextView tvScholarshipWithdrawGotoExchangeZd,
      @NonNull TextView tvScholarshipWithdrawGotoWithdraw) {
    this.rootView = rootView;
    this.llyScholarshipWithdrawRecommend = llyScholarshipWithdrawRecommend;
    this.rlvScholarshipWithdrawRecommond = rlvScholarshipWithdrawRecommond;
    this.tvScholarshipWithdrawGotoExchangeZd = tvScholarshipWithdrawGotoExchangeZd;
    this.tvScholarshipWithdrawGotoWithdraw = tvScholarshipWithdrawGotoWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarshipWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshipWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the layout root. Attaching
    // happens through addView, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_scholarship_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipWithdrawBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its ID for the error message.
    int id;
    // Checked in field order. If rlv_scholarship_withdraw_recommond and
    // tv_scholarship_withdraw_goto_withdraw are both missing, the block breaks at the first, never
    // reaches the second, and the message names rlv_scholarship_withdraw_recommond.
    missingId: {
      id = R.id.lly_scholarship_withdraw_recommend;
      LinearLayout llyScholarshipWithdrawRecommend = rootView.findViewById(id);
      if (llyScholarshipWithdrawRecommend == null) {
        break missingId;
      }

      id = R.id.rlv_scholarship_withdraw_recommond;
      // Assigning the lookup result to a RecyclerView local checks its class, so another widget
      // type under this ID throws a ClassCastException rather than taking the missing-ID path.
      RecyclerView rlvScholarshipWithdrawRecommond = rootView.findViewById(id);
      if (rlvScholarshipWithdrawRecommond == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_withdraw_goto_exchange_zd;
      TextView tvScholarshipWithdrawGotoExchangeZd = rootView.findViewById(id);
      if (tvScholarshipWithdrawGotoExchangeZd == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_withdraw_goto_withdraw;
      TextView tvScholarshipWithdrawGotoWithdraw = rootView.findViewById(id);
      if (tvScholarshipWithdrawGotoWithdraw == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type raises a ClassCastException here,
      // after all four lookups passed.
      return new ActivityScholarshipWithdrawBinding((LinearLayout) rootView,
          llyScholarshipWithdrawRecommend, rlvScholarshipWithdrawRecommond,
          tvScholarshipWithdrawGotoExchangeZd, tvScholarshipWithdrawGotoWithdraw);
    }
    // getResourceName converts the numeric ID held in id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
