/*
 * Exposes the views of the dialog_pay layout through one typed holder in which some fields are
 * required and others may be null. inflate creates the layout, optionally attaches it, then calls
 * bind. bind looks up each child in field order. A missing required child aborts with a
 * NullPointerException naming its id. A missing optional child simply leaves its field null. The
 * root is kept as a plain View, so any root class is accepted, and callers must null-check the
 * @Nullable fields before using them.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;

public final class DialogPayBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind never casts the root and getRoot returns a
   * plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BottomView blyDialogPaySubmit;

  /**
   * May be null when the inflated layout has no cb_dialog_pay_protocol; bind does not check it.
   */
  @Nullable
  public final AppCompatCheckBox cbDialogPayProtocol;

  /**
   * Optional like the checkbox: null when the layout lacks this id.
   */
  @Nullable
  public final ImageView ivDialogPayClose;

  /**
   * Optional; null if the layout defines no ll_dialog_pay.
   */
  @Nullable
  public final LinearLayout llDialogPay;

  /**
   * Required: bind throws if it is absent.
   */
  @NonNull
  public final LinearLayout llDialogPayCanCoupon;

  @NonNull
  public final LinearLayout llDialogPayCanDeduction;

  /**
   * Optional; callers must check for null before showing or hiding it.
   */
  @Nullable
  public final LinearLayout llDialogPayCoursesDiscount;

  @Nullable
  public final LinearLayout llDialogPayProtocol;

  /**
   * Same object as rootView, assigned without a lookup, so it is never null.
   */
  @NonNull
  public final View llyDialogPayRoot;

  /**
   * Required but typed only as View, so callers cast it to the class they expect.
   */
  @NonNull
  public final View rlvDialogPayWays;

  @NonNull
  public final TextView tvDialogPayCouponCount;

  @NonNull
  public final TextView tvDialogPayCouponExchangeTips;

  @NonNull
  public final TextView tvDialogPayCouponTips;

  /**
   * The two courses-discount text views and their container are all optional. Any of them can be
   * null independently of the others.
   */
  @Nullable
  public final TextView tvDialogPayCoursesDiscountCount;

  @Nullable
  public final TextView tvDialogPayCoursesDiscountTips;

  @NonNull
  public final TextView tvDialogPayDeductionBalance;

  @NonNull
  public final TextView tvDialogPayDeductionCount;

  @NonNull
  public final TextView tvDialogPayMoney;

  /**
   * Optional together with the protocol checkbox and container, but bind checks each one
   * separately, so one can be present while another is null.
   */
  @Nullable
  public final TextView tvDialogPayProtocol;

  @Nullable
  public final TextView tvDialogPayVipLabel;

  private DialogPayBinding(@NonNull View rootView, @NonNull BottomView blyDialogPaySubmit,
      @Nullable AppCompatCheckBox cbDialogPayProtocol, @Nullable ImageView ivDialogPayClose,
      @Nullable LinearLayout llDialogPay, @NonNull LinearLayout llDialogPayCanCoupon,
      @NonNull LinearLayout llDialogPayCanDeduction,
      @Nullable LinearLayout llDialogPayCoursesDiscount,
      @Nullable LinearLayout llDialogPayProtocol, @NonNull View llyDialogPayRoot,
      @NonNull View rlvDialogPayWays, @NonNull TextView tvDialogPayCouponCount,
      @NonNull TextView tvDialogPayCouponExchangeTips, @NonNull TextView tvDialogPayCouponTips,
      @Nullable TextView tvDialogPayCoursesDiscountCount,
      @Nullable TextView tvDialogPayCoursesDiscountTips,
      @NonNull TextView tvDialogPayDeductionBalance, @NonNull TextView tvDialogPayDeductionCount,
      @NonNull TextView tvDialogPayMoney, @Nullable TextView tvDialogPayProtocol,
      @Nullable TextView tvDialogPayVipLabel) {
    this.rootView = rootView;
    this.blyDialogPaySubmit = blyDialogPaySubmit;
    this.cbDialogPayProtocol = cbDialogPayProtocol;
    this.ivDialogPayClose = ivDialogPayClose;
    this.llDialogPay = llDialogPay;
    this.llDialogPayCanCoupon = llDialogPayCanCoupon;
    this.llDialogPayCanDeduction = llDialogPayCanDeduction;
    this.llDialogPayCoursesDiscount = llDialogPayCoursesDiscount;
    this.llDialogPayProtocol = llDialogPayProtocol;
    this.llyDialogPayRoot = llyDialogPayRoot;
    this.rlvDialogPayWays = rlvDialogPayWays;
    this.tvDialogPayCouponCount = tvDialogPayCouponCount;
    this.tvDialogPayCouponExchangeTips = tvDialogPayCouponExchangeTips;
    this.tvDialogPayCouponTips = tvDialogPayCouponTips;
    this.tvDialogPayCoursesDiscountCount = tvDialogPayCoursesDiscountCount;
    this.tvDialogPayCoursesDiscountTips = tvDialogPayCoursesDiscountTips;
    this.tvDialogPayDeductionBalance = tvDialogPayDeductionBalance;
    this.tvDialogPayDeductionCount = tvDialogPayDeductionCount;
    this.tvDialogPayMoney = tvDialogPayMoney;
    this.tvDialogPayProtocol = tvDialogPayProtocol;
    this.tvDialogPayVipLabel = tvDialogPayVipLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent layout params; the caller must add getRoot() itself.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root, which bind expects as its
    // argument.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // views absent from some layout variants are allowed to be null.
    int id;
    missingId: {
      id = R.id.bly_dialog_pay_submit;
      BottomView blyDialogPaySubmit = rootView.findViewById(id);
      if (blyDialogPaySubmit == null) {
        break missingId;
      }

      // Optional lookup, so there is no break. id is overwritten, but each break follows directly
      // after its own assignment, so the reported id is always the required one that failed.
      id = R.id.cb_dialog_pay_protocol;
      AppCompatCheckBox cbDialogPayProtocol = rootView.findViewById(id);

      id = R.id.iv_dialog_pay_close;
      ImageView ivDialogPayClose = rootView.findViewById(id);

      id = R.id.ll_dialog_pay;
      LinearLayout llDialogPay = rootView.findViewById(id);

      // Example of the split: without cb_dialog_pay_protocol the binding is still built with that
      // field null, but without ll_dialog_pay_can_coupon bind throws naming this id.
      id = R.id.ll_dialog_pay_can_coupon;
      LinearLayout llDialogPayCanCoupon = rootView.findViewById(id);
      if (llDialogPayCanCoupon == null) {
        break missingId;
      }

      id = R.id.ll_dialog_pay_can_deduction;
      LinearLayout llDialogPayCanDeduction = rootView.findViewById(id);
      if (llDialogPayCanDeduction == null) {
        break missingId;
      }

      id = R.id.ll_dialog_pay_courses_discount;
      LinearLayout llDialogPayCoursesDiscount = rootView.findViewById(id);

      id = R.id.ll_dialog_pay_protocol;
      LinearLayout llDialogPayProtocol = rootView.findViewById(id);

      // The root serves as this field directly; no lookup is made and nothing can be missing here.
      View llyDialogPayRoot = rootView;

      id = R.id.rlv_dialog_pay_ways;
      // Kept as a plain View, so any view class with this id is accepted without a cast.
      View rlvDialogPayWays = rootView.findViewById(id);
      if (rlvDialogPayWays == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_coupon_count;
      TextView tvDialogPayCouponCount = rootView.findViewById(id);
      if (tvDialogPayCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_coupon_exchange_tips;
      TextView tvDialogPayCouponExchangeTips = rootView.findViewById(id);
      if (tvDialogPayCouponExchangeTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_coupon_tips;
      TextView tvDialogPayCouponTips = rootView.findViewById(id);
      if (tvDialogPayCouponTips == null) {
        break missingId;
      }

      // Both courses-discount texts are optional, unlike the coupon and deduction texts around
      // them.
      id = R.id.tv_dialog_pay_courses_discount_count;
      TextView tvDialogPayCoursesDiscountCount = rootView.findViewById(id);

      id = R.id.tv_dialog_pay_courses_discount_tips;
      TextView tvDialogPayCoursesDiscountTips = rootView.findViewById(id);

      id = R.id.tv_dialog_pay_deduction_balance;
      TextView tvDialogPayDeductionBalance = rootView.findViewById(id);
      if (tvDialogPayDeductionBalance == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_deduction_count;
      TextView tvDialogPayDeductionCount = rootView.findViewById(id);
      if (tvDialogPayDeductionCount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_money;
      TextView tvDialogPayMoney = rootView.findViewById(id);
      if (tvDialogPayMoney == null) {
        break missingId;
      }

      // The protocol text and VIP label are the last optional lookups. After them, only
      // construction remains.
      id = R.id.tv_dialog_pay_protocol;
      TextView tvDialogPayProtocol = rootView.findViewById(id);

      id = R.id.tv_dialog_pay_vip_label;
      TextView tvDialogPayVipLabel = rootView.findViewById(id);

      // Unlike the other holders, rootView is passed uncast, so there is no ClassCastException
      // path for the root. It appears twice, as rootView and as llyDialogPayRoot.
      return new DialogPayBinding(rootView, blyDialogPaySubmit, cbDialogPayProtocol,
          ivDialogPayClose, llDialogPay, llDialogPayCanCoupon, llDialogPayCanDeduction,
          llDialogPayCoursesDiscount, llDialogPayProtocol, llyDialogPayRoot, rlvDialogPayWays,
          tvDialogPayCouponCount, tvDialogPayCouponExchangeTips, tvDialogPayCouponTips,
          tvDialogPayCoursesDiscountCount, tvDialogPayCoursesDiscountTips,
          tvDialogPayDeductionBalance, tvDialogPayDeductionCount, tvDialogPayMoney,
          tvDialogPayProtocol, tvDialogPayVipLabel);
    }
    // getResourceName gives the package:id/name form of whichever required id was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
