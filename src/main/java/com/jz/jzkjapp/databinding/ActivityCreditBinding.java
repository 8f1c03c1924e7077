/*
 * Binds the credit screen layout, exposing its root LinearLayout plus a progress bar, a
 * CommonTopTab, six TextViews and a CommonViewpager as final fields. bind checks the nine children
 * one at a time in a fixed order, setting id before each lookup. The first null result breaks out
 * of the labeled block while id still names that view. Only when all nine exist does it call the
 * private constructor, which just stores them. The inflate overloads exist to feed a freshly
 * inflated tree into bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ActivityCreditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 存入进度条
   */
  @NonNull
  public final ProgressBar pbDeposit;

  @NonNull
  public final CommonTopTab tabCredit;

  @NonNull
  public final TextView tvCreditGotoExchange;

  @NonNull
  public final TextView tvCreditGotoRule;

  @NonNull
  public final TextView tvCreditTips;

  @NonNull
  public final TextView tvDepositCount;

  @NonNull
  public final TextView tvDepositCur;

  @NonNull
  public final TextView tvDepositTotal;

  @NonNull
  public final CommonViewpager vpCredit;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCreditBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbDeposit,
      @NonNull CommonTopTab tabCredit, @NonNull TextView tvCreditGotoExchange,
      @NonNull TextView tvCreditGotoRule, @NonNull TextView tvCreditTips,
      @NonNull TextView tvDepositCount, @NonNull TextView tvDepositCur,
      @NonNull TextView tvDepositTotal, @NonNull CommonViewpager vpCredit) {
    this.rootView = rootView;
    this.pbDeposit = pbDeposit;
    this.tabCredit = tabCredit;
    this.tvCreditGotoExchange = tvCreditGotoExchange;
    this.tvCreditGotoRule = tvCreditGotoRule;
    this.tvCreditTips = tvCreditTips;
    this.tvDepositCount = tvDepositCount;
    this.tvDepositCur = tvDepositCur;
    this.tvDepositTotal = tvDepositTotal;
    this.vpCredit = vpCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still letting a non-null parent shape
    // the layout parameters; attaching happens only through addView, so a true flag with a null
    // parent cannot work.
    View root = inflater.inflate(R.layout.activity_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the same throw after the block, and the success path returns from
    // inside it, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.pb_deposit;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type, so a view with this ID but another class fails with ClassCastException
      // here.
      ProgressBar pbDeposit = rootView.findViewById(id);
      if (pbDeposit == null) {
        break missingId;
      }

      id = R.id.tab_credit;
      CommonTopTab tabCredit = rootView.findViewById(id);
      if (tabCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_goto_exchange;
      TextView tvCreditGotoExchange = rootView.findViewById(id);
      if (tvCreditGotoExchange == null) {
        break missingId;
      }

      id = R.id.tv_credit_goto_rule;
      TextView tvCreditGotoRule = rootView.findViewById(id);
      if (tvCreditGotoRule == null) {
        break missingId;
      }

      id = R.id.tv_credit_tips;
      TextView tvCreditTips = rootView.findViewById(id);
      if (tvCreditTips == null) {
        break missingId;
      }

      id = R.id.tv_deposit_count;
      TextView tvDepositCount = rootView.findViewById(id);
      if (tvDepositCount == null) {
        break missingId;
      }

      id = R.id.tv_deposit_cur;
      TextView tvDepositCur = rootView.findViewById(id);
      if (tvDepositCur == null) {
        break missingId;
      }

      id = R.id.tv_deposit_total;
      TextView tvDepositTotal = rootView.findViewById(id);
      if (tvDepositTotal == null) {
        break missingId;
      }

      id = R.id.vp_credit;
      CommonViewpager vpCredit = rootView.findViewById(id);
      if (vpCredit == null) {
        break missingId;
      }

      // Argument order must match the constructor, which takes four TextViews in a row; swapping
      // two of them would still compile but would bind the wrong views.
      return new ActivityCreditBinding((LinearLayout) rootView, pbDeposit, tabCredit,
          tvCreditGotoExchange, tvCreditGotoRule, tvCreditTips, tvDepositCount, tvDepositCur,
          tvDepositTotal, vpCredit);
    }
    // Lookups stop at the first null, so a layout missing several views reports only the earliest
    // one in lookup order. If tv_credit_tips and vp_credit are both absent, for example, the
    // message names only tv_credit_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
