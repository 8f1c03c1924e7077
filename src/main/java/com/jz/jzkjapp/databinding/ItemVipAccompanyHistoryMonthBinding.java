/*
 * Wraps the item_vip_accompany_history_month layout, whose ConstraintLayout root holds a Lottie
 * animation view and two text views. The inflate overloads build the layout and route it through
 * bind. bind resolves the three children by id and throws if any is absent, so a returned binding
 * always has every field set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jz.jzkjapp.R;

public final class ItemVipAccompanyHistoryMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animItemVipAccompanyHistoryMonth;

  @NonNull
  public final TextView tvItemVipAccompanyHistoryMonth;

  @NonNull
  public final TextView tvItemVipAccompanyHistoryMonthBottom;

  /**
   * Only bind calls this, once the three lookups have returned non-null views.
   */
  private ItemVipAccompanyHistoryMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animItemVipAccompanyHistoryMonth,
      @NonNull TextView tvItemVipAccompanyHistoryMonth,
      @NonNull TextView tvItemVipAccompanyHistoryMonthBottom) {
    this.rootView = rootView;
    this.animItemVipAccompanyHistoryMonth = animItemVipAccompanyHistoryMonth;
    this.tvItemVipAccompanyHistoryMonth = tvItemVipAccompanyHistoryMonth;
    this.tvItemVipAccompanyHistoryMonthBottom = tvItemVipAccompanyHistoryMonthBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAccompanyHistoryMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ItemVipAccompanyHistoryMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects, while parent
    // can still shape its layout params.
    View root = inflater.inflate(R.layout.item_vip_accompany_history_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAccompanyHistoryMonthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order animation, month text, bottom text; the first null stops the rest.
    missingId: {
      id = R.id.anim_item_vip_accompany_history_month;
      LottieAnimationView animItemVipAccompanyHistoryMonth = rootView.findViewById(id);
      if (animItemVipAccompanyHistoryMonth == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_history_month;
      TextView tvItemVipAccompanyHistoryMonth = rootView.findViewById(id);
      if (tvItemVipAccompanyHistoryMonth == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_history_month_bottom;
      TextView tvItemVipAccompanyHistoryMonthBottom = rootView.findViewById(id);
      if (tvItemVipAccompanyHistoryMonthBottom == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout. Any other view type passed to bind
      // throws ClassCastException here, after the children were already found.
      return new ItemVipAccompanyHistoryMonthBinding((ConstraintLayout) rootView,
          animItemVipAccompanyHistoryMonth, tvItemVipAccompanyHistoryMonth,
          tvItemVipAccompanyHistoryMonthBottom);
    }
    // getResourceName turns the numeric id of the failed lookup into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
