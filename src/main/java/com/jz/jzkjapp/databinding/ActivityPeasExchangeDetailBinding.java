/*
 * Turns the activity_peas_exchange_detail layout into a typed holder for its RelativeLayout root,
 * a Banner, a BottomView, a FrameLayout and three TextViews. Every instance is built through bind,
 * whether a caller passes an inflated view or uses an inflate overload that inflates the layout
 * first. bind resolves the six children by ID in declaration order. The first one that cannot be
 * found stops construction with a NullPointerException whose message holds that view's resource
 * name.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;
import com.youth.banner.Banner;

public final class ActivityPeasExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerPeasExchangeDetail;

  @NonNull
  public final BottomView btnPeasExchangeDetailExchange;

  @NonNull
  public final FrameLayout flPeasExchangeDetailH5;

  @NonNull
  public final TextView tvPeasExchangeDetailPeas;

  @NonNull
  public final TextView tvPeasExchangeDetailPrice;

  @NonNull
  public final TextView tvPeasExchangeDetailTitle;

  /**
   * Private; its only caller is bind, after every argument has been checked for null.
   */
  private ActivityPeasExchangeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerPeasExchangeDetail,
      @NonNull BottomView btnPeasExchangeDetailExchange,
      @NonNull FrameLayout flPeasExchangeDetailH5, @NonNull TextView tvPeasExchangeDetailPeas,
      @NonNull TextView tvPeasExchangeDetailPrice, @NonNull TextView tvPeasExchangeDetailTitle) {
    this.rootView = rootView;
    this.bannerPeasExchangeDetail = bannerPeasExchangeDetail;
    this.btnPeasExchangeDetailExchange = btnPeasExchangeDetailExchange;
    this.flPeasExchangeDetailH5 = flPeasExchangeDetailH5;
    this.tvPeasExchangeDetailPeas = tvPeasExchangeDetailPeas;
    this.tvPeasExchangeDetailPrice = tvPeasExchangeDetailPrice;
    this.tvPeasExchangeDetailTitle = tvPeasExchangeDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeasExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeasExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with a non-null parent it only shapes layout params. The
    // addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_peas_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeasExchangeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label lets each failed lookup break out to one shared error path. id is written before
    // each search, so it names the view being checked.
    missingId: {
      id = R.id.banner_peas_exchange_detail;
      Banner bannerPeasExchangeDetail = rootView.findViewById(id);
      if (bannerPeasExchangeDetail == null) {
        break missingId;
      }

      id = R.id.btn_peas_exchange_detail_exchange;
      BottomView btnPeasExchangeDetailExchange = rootView.findViewById(id);
      if (btnPeasExchangeDetailExchange == null) {
        break missingId;
      }

      // An ID that resolves to a different view type fails the assignment with ClassCastException
      // rather than the missing-view error.
      id = R.id.fl_peas_exchange_detail_h5;
      FrameLayout flPeasExchangeDetailH5 = rootView.findViewById(id);
      if (flPeasExchangeDetailH5 == null) {
        break missingId;
      }

      id = R.id.tv_peas_exchange_detail_peas;
      TextView tvPeasExchangeDetailPeas = rootView.findViewById(id);
      if (tvPeasExchangeDetailPeas == null) {
        break missingId;
      }

      id = R.id.tv_peas_exchange_detail_price;
      TextView tvPeasExchangeDetailPrice = rootView.findViewById(id);
      if (tvPeasExchangeDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_peas_exchange_detail_title;
      TextView tvPeasExchangeDetailTitle = rootView.findViewById(id);
      if (tvPeasExchangeDetailTitle == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root, the same type getRoot returns.
      return new ActivityPeasExchangeDetailBinding((RelativeLayout) rootView,
          bannerPeasExchangeDetail, btnPeasExchangeDetailExchange, flPeasExchangeDetailH5,
          tvPeasExchangeDetailPeas, tvPeasExchangeDetailPrice, tvPeasExchangeDetailTitle);
    }
    // For example, a layout lacking only tv_peas_exchange_detail_title reaches here with id set to
    // that ID, after the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
