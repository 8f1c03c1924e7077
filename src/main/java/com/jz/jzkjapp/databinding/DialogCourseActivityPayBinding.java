/*
 * Binds the dialog_course_activity_pay layout to a holder with sixteen public view fields plus the
 * private RelativeLayout root. inflate creates the tree and passes it to bind. bind checks fifteen
 * child ids one after another, stops at the first null and throws with that id's resource name.
 * The root fills two slots: getRoot and llyDialogCourseActivityPayRoot refer to the same
 * RelativeLayout. Two children are typed as AppCompatCheckBox and PayWayListView, so the view
 * found at each of those ids must be an instance of that class, or the assignment from
 * findViewById throws ClassCastException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.PayWayListView;

public final class DialogCourseActivityPayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDialogCourseActivityPayProtocol;

  @NonNull
  public final ImageView ivDialogCourseActivityPayClose;

  @NonNull
  public final LinearLayout llDialogCourseActivityPayCanCoupon;

  @NonNull
  public final LinearLayout llDialogCourseActivityPayCanDeduction;

  @NonNull
  public final LinearLayout llDialogCourseActivityPayProtocol;

  @NonNull
  public final LinearLayout llDialogCourseActivityPaySubmit;

  /**
   * Holds the same object as rootView; bind takes it from the root by casting rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout llyDialogCourseActivityPayRoot;

  @NonNull
  public final PayWayListView rlvDialogCourseActivityPayWays;

  @NonNull
  public final TextView tvDialogCourseActivityPayCountdown;

  @NonNull
  public final TextView tvDialogCourseActivityPayCouponCount;

  @NonNull
  public final TextView tvDialogCourseActivityPayCouponExchangeTips;

  @NonNull
  public final TextView tvDialogCourseActivityPayCouponTips;

  @NonNull
  public final TextView tvDialogCourseActivityPayDeductionBalance;

  @NonNull
  public final TextView tvDialogCourseActivityPayDeductionCount;

  @NonNull
  public final TextView tvDialogCourseActivityPayMoney;

  @NonNull
  public final TextView tvDialogCourseActivityPayProtocol;

  /**
   * Private, so only bind builds the holder. bind passes the root twice, once as rootView and once
   * as llyDialogCourseActivityPayRoot.
   */
  private DialogCourseActivityPayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbDialogCourseActivityPayProtocol,
      @NonNull ImageView ivDialogCourseActivityPayClose,
      @NonNull LinearLayout llDialogCourseActivityPayCanCoupon,
      @NonNull LinearLayout llDialogCourseActivityPayCanDeduction,
      @NonNull LinearLayout llDialogCourseActivityPayProtocol,
      @NonNull LinearLayout llDialogCourseActivityPaySubmit,
      @NonNull RelativeLayout llyDialogCourseActivityPayRoot,
      @NonNull PayWayListView rlvDialogCourseActivityPayWays,
      @NonNull TextView tvDialogCourseActivityPayCountdown,
      @NonNull TextView tvDialogCourseActivityPayCouponCount,
      @NonNull TextView tvDialogCourseActivityPayCouponExchangeTips,
      @NonNull TextView tvDialogCourseActivityPayCouponTips,
      @NonNull TextView tvDialogCourseActivityPayDeductionBalance,
      @NonNull TextView tvDialogCourseActivityPayDeductionCount,
      @NonNull TextView tvDialogCourseActivityPayMoney, @NonNull TextView tvDialogCourseActivityPayProtocol) {
    this.rootView = rootView;
    this.cbDialogCourseActivityPayProtocol = cbDialogCourseActivityPayProtocol;
    this.ivDialogCourseActivityPayClose = ivDialogCourseActivityPayClose;
    this.llDialogCourseActivityPayCanCoupon = llDialogCourseActivityPayCanCoupon;
    this.llDialogCourseActivityPayCanDeduction = llDialogCourseActivityPayCanDeduction;
    this.llDialogCourseActivityPayProtocol = llDialogCourseActivityPayProtocol;
    this.llDialogCourseActivityPaySubmit = llDialogCourseActivityPaySubmit;
    this.llyDialogCourseActivityPayRoot = llyDialogCourseActivityPayRoot;
    this.rlvDialogCourseActivityPayWays = rlvDialogCourseActivityPayWays;
    this.tvDialogCourseActivityPayCountdown = tvDialogCourseActivityPayCountdown;
    this.tvDialogCourseActivityPayCouponCount = tvDialogCourseActivityPayCouponCount;
    this.tvDialogCourseActivityPayCouponExchangeTips = tvDialogCourseActivityPayCouponExchangeTips;
    this.tvDialogCourseActivityPayCouponTips = tvDialogCourseActivityPayCouponTips;
    this.tvDialogCourseActivityPayDeductionBalance = tvDialogCourseActivityPayDeductionBalance;
    this.tvDialogCourseActivityPayDeductionCount = tvDialogCourseActivityPayDeductionCount;
    this.tvDialogCourseActivityPayMoney = tvDialogCourseActivityPayMoney;
    this.tvDialogCourseActivityPayProtocol = tvDialogCourseActivityPayProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseActivityPayBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseActivityPayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false; parent, when given, only shapes the root's layout params.
    // Attaching happens once, through addView below, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_course_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseActivityPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw at its end, so the return is
    // reached only after all fifteen child lookups succeed.
    missingId: {
      id = R.id.cb_dialog_course_activity_pay_protocol;
      // findViewById is generic, so the local's declared type is checked at runtime. A view of
      // another class at this id throws ClassCastException instead of taking the missing-view
      // path.
      AppCompatCheckBox cbDialogCourseActivityPayProtocol = rootView.findViewById(id);
      if (cbDialogCourseActivityPayProtocol == null) {
        break missingId;
      }

      id = R.id.iv_dialog_course_activity_pay_close;
      ImageView ivDialogCourseActivityPayClose = rootView.findViewById(id);
      if (ivDialogCourseActivityPayClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_course_activity_pay_can_coupon;
      LinearLayout llDialogCourseActivityPayCanCoupon = rootView.findViewById(id);
      if (llDialogCourseActivityPayCanCoupon == null) {
        break missingId;
      }

      id = R.id.ll_dialog_course_activity_pay_can_deduction;
      LinearLayout llDialogCourseActivityPayCanDeduction = rootView.findViewById(id);
      if (llDialogCourseActivityPayCanDeduction == null) {
        break missingId;
      }

      id = R.id.ll_dialog_course_activity_pay_protocol;
      LinearLayout llDialogCourseActivityPayProtocol = rootView.findViewById(id);
      if (llDialogCourseActivityPayProtocol == null) {
        break missingId;
      }

      id = R.id.ll_dialog_course_activity_pay_submit;
      LinearLayout llDialogCourseActivityPaySubmit = rootView.findViewById(id);
      if (llDialogCourseActivityPaySubmit == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by findViewById, so id is not updated and no null check
      // is needed. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout llyDialogCourseActivityPayRoot = (RelativeLayout) rootView;

      // id is reassigned before this lookup, so a null here reports the pay-ways id, not the
      // submit id set earlier.
      id = R.id.rlv_dialog_course_activity_pay_ways;
      PayWayListView rlvDialogCourseActivityPayWays = rootView.findViewById(id);
      if (rlvDialogCourseActivityPayWays == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_countdown;
      TextView tvDialogCourseActivityPayCountdown = rootView.findViewById(id);
      if (tvDialogCourseActivityPayCountdown == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_coupon_count;
      TextView tvDialogCourseActivityPayCouponCount = rootView.findViewById(id);
      if (tvDialogCourseActivityPayCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_coupon_exchange_tips;
      TextView tvDialogCourseActivityPayCouponExchangeTips = rootView.findViewById(id);
      if (tvDialogCourseActivityPayCouponExchangeTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_coupon_tips;
      TextView tvDialogCourseActivityPayCouponTips = rootView.findViewById(id);
      if (tvDialogCourseActivityPayCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_deduction_balance;
      TextView tvDialogCourseActivityPayDeductionBalance = rootView.findViewById(id);
      if (tvDialogCourseActivityPayDeductionBalance == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_deduction_count;
      TextView tvDialogCourseActivityPayDeductionCount = rootView.findViewById(id);
      if (tvDialogCourseActivityPayDeductionCount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_money;
      TextView tvDialogCourseActivityPayMoney = rootView.findViewById(id);
      if (tvDialogCourseActivityPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_pay_protocol;
      TextView tvDialogCourseActivityPayProtocol = rootView.findViewById(id);
      if (tvDialogCourseActivityPayProtocol == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast at the
      // llyDialogCourseActivityPayRoot step already succeeded.
      return new DialogCourseActivityPayBinding((RelativeLayout) rootView,
          cbDialogCourseActivityPayProtocol, ivDialogCourseActivityPayClose,
          llDialogCourseActivityPayCanCoupon, llDialogCourseActivityPayCanDeduction,
          llDialogCourseActivityPayProtocol, llDialogCourseActivityPaySubmit,
          llyDialogCourseActivityPayRoot, rlvDialogCourseActivityPayWays,
          tvDialogCourseActivityPayCountdown, tvDialogCourseActivityPayCouponCount,
          tvDialogCourseActivityPayCouponExchangeTips, tvDialogCourseActivityPayCouponTips,
          tvDialogCourseActivityPayDeductionBalance, tvDialogCourseActivityPayDeductionCount,
          tvDialogCourseActivityPayMoney, tvDialogCourseActivityPayProtocol);
    }
    // The message carries the full resource name. For example, if every view up to the money text
    // is present and that one is absent, it ends in id/tv_dialog_course_activity_pay_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
