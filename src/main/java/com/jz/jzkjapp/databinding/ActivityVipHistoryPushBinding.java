/*
 * Binds the activity_vip_history_push layout to typed view fields. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up twelve required descendants
 * by ID and passes them, with the root cast to LinearLayout, to the private constructor. bind can
 * also be called directly on a tree inflated elsewhere. Once built, the object only holds final
 * references and does no further lookups, so each field points at the view found at bind time.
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
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * Instances come only from bind, and every field is final and set once by the constructor.
 */
public final class ActivityVipHistoryPushBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot with the LinearLayout type that bind's
   * cast enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgVipHistory;

  @NonNull
  public final TextView btnVipHistoryTodayLearn;

  @NonNull
  public final ConstraintLayout clVipHistoryRoot;

  @NonNull
  public final ImageView ivVipHistoryTitle;

  @NonNull
  public final LinearLayout llVipHistoryDateRoot;

  @NonNull
  public final RefreshLayout refreshVipHistory;

  @NonNull
  public final RecyclerView rlvVipHistory;

  @NonNull
  public final TextView tvVipHistoryBack;

  @NonNull
  public final TextView tvVipHistoryDay;

  @NonNull
  public final TextView tvVipHistoryMonth;

  @NonNull
  public final TextView tvVipHistorySubscribe;

  @NonNull
  public final TextView tvVipHistoryUpdateTime;

  private ActivityVipHistoryPushBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgVipHistory, @NonNull TextView btnVipHistoryTodayLearn,
      @NonNull ConstraintLayout clVipHistoryRoot, @NonNull ImageView ivVipHistoryTitle,
      @NonNull LinearLayout llVipHistoryDateRoot, @NonNull RefreshLayout refreshVipHistory,
      @NonNull RecyclerView rlvVipHistory, @NonNull TextView tvVipHistoryBack,
      @NonNull TextView tvVipHistoryDay, @NonNull TextView tvVipHistoryMonth,
      @NonNull TextView tvVipHistorySubscribe, @NonNull TextView tvVipHistoryUpdateTime) {
    this.rootView = rootView;
    this.bgVipHistory = bgVipHistory;
    this.btnVipHistoryTodayLearn = btnVipHistoryTodayLearn;
    this.clVipHistoryRoot = clVipHistoryRoot;
    this.ivVipHistoryTitle = ivVipHistoryTitle;
    this.llVipHistoryDateRoot = llVipHistoryDateRoot;
    this.refreshVipHistory = refreshVipHistory;
    this.rlvVipHistory = rlvVipHistory;
    this.tvVipHistoryBack = tvVipHistoryBack;
    this.tvVipHistoryDay = tvVipHistoryDay;
    this.tvVipHistoryMonth = tvVipHistoryMonth;
    this.tvVipHistorySubscribe = tvVipHistorySubscribe;
    this.tvVipHistoryUpdateTime = tvVipHistoryUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent layout params are applied and the tree stays detached.
   */
  @NonNull
  public static ActivityVipHistoryPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static ActivityVipHistoryPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so it returns the layout's own root rather
    // than the parent, while a given parent still supplies layout params; attaching is then done
    // by hand so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_vip_history_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById. It throws NullPointerException naming
   * the first missing ID in the order below, or ClassCastException from the final cast if the root
   * is not a LinearLayout.
   */
  @NonNull
  public static ActivityVipHistoryPushBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Any failed lookup breaks out of this labeled block, and a full pass returns from inside it,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.bg_vip_history;
      ImageView bgVipHistory = rootView.findViewById(id);
      if (bgVipHistory == null) {
        break missingId;
      }

      id = R.id.btn_vip_history_todayLearn;
      TextView btnVipHistoryTodayLearn = rootView.findViewById(id);
      if (btnVipHistoryTodayLearn == null) {
        break missingId;
      }

      id = R.id.cl_vip_history_root;
      ConstraintLayout clVipHistoryRoot = rootView.findViewById(id);
      if (clVipHistoryRoot == null) {
        break missingId;
      }

      id = R.id.iv_vip_history_title;
      ImageView ivVipHistoryTitle = rootView.findViewById(id);
      if (ivVipHistoryTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip_history_date_root;
      LinearLayout llVipHistoryDateRoot = rootView.findViewById(id);
      if (llVipHistoryDateRoot == null) {
        break missingId;
      }

      id = R.id.refresh_vip_history;
      RefreshLayout refreshVipHistory = rootView.findViewById(id);
      if (refreshVipHistory == null) {
        break missingId;
      }

      id = R.id.rlv_vip_history;
      RecyclerView rlvVipHistory = rootView.findViewById(id);
      if (rlvVipHistory == null) {
        break missingId;
      }

      id = R.id.tv_vip_history_back;
      TextView tvVipHistoryBack = rootView.findViewById(id);
      if (tvVipHistoryBack == null) {
        break missingId;
      }

      id = R.id.tv_vip_history_day;
      TextView tvVipHistoryDay = rootView.findViewById(id);
      if (tvVipHistoryDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_history_month;
      TextView tvVipHistoryMonth = rootView.findViewById(id);
      if (tvVipHistoryMonth == null) {
        break missingId;
      }

      id = R.id.tv_vip_history_subscribe;
      TextView tvVipHistorySubscribe = rootView.findViewById(id);
      if (tvVipHistorySubscribe == null) {
        break missingId;
      }

      id = R.id.tv_vip_history_update_time;
      TextView tvVipHistoryUpdateTime = rootView.findViewById(id);
      if (tvVipHistoryUpdateTime == null) {
        break missingId;
      }

      return new ActivityVipHistoryPushBinding((LinearLayout) rootView, bgVipHistory,
          btnVipHistoryTodayLearn, clVipHistoryRoot, ivVipHistoryTitle, llVipHistoryDateRoot,
          refreshVipHistory, rlvVipHistory, tvVipHistoryBack, tvVipHistoryDay, tvVipHistoryMonth,
          tvVipHistorySubscribe, tvVipHistoryUpdateTime);
    }
    // Example: if bg_vip_history and the next four views are found but refresh_vip_history is not,
    // id equals R.id.refresh_vip_history here and the message ends with its package:type/entry
    // name; the six later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
