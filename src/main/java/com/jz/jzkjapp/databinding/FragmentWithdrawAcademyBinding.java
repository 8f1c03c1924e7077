/*
 * Wraps the fragment_withdraw_academy layout in a holder with one final field for each of its
 * views: a LinearLayout root, an EditText, a nested LinearLayout and six TextViews. The inflate
 * overloads build the tree and hand it to bind. bind looks up the eight children in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. Callers then use
 * the public fields and getRoot in place of their own findViewById calls.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentWithdrawAcademyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtWithdrawal;

  @NonNull
  public final LinearLayout llWithdrawalBalance;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvWithdrawalBalance;

  @NonNull
  public final TextView tvWithdrawalBalanceAll;

  @NonNull
  public final TextView tvWithdrawalTips;

  @NonNull
  public final TextView withdrawalCannotOperationTv;

  @NonNull
  public final TextView withdrawalReasonTv;

  private FragmentWithdrawAcademyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtWithdrawal, @NonNull LinearLayout llWithdrawalBalance,
      @NonNull TextView tvWithdrawal, @NonNull TextView tvWithdrawalBalance,
      @NonNull TextView tvWithdrawalBalanceAll, @NonNull TextView tvWithdrawalTips,
      @NonNull TextView withdrawalCannotOperationTv, @NonNull TextView withdrawalReasonTv) {
    this.rootView = rootView;
    this.edtWithdrawal = edtWithdrawal;
    this.llWithdrawalBalance = llWithdrawalBalance;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalBalance = tvWithdrawalBalance;
    this.tvWithdrawalBalanceAll = tvWithdrawalBalanceAll;
    this.tvWithdrawalTips = tvWithdrawalTips;
    this.withdrawalCannotOperationTv = withdrawalCannotOperationTv;
    this.withdrawalReasonTv = withdrawalReasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent in place of the inflated root, and
    // bind's cast would then fail. So false is always used, and parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_withdraw_academy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawAcademyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so after a break, id names the missing view.
    // Lookups after the first failure are skipped, so only one missing id is ever reported.
    missingId: {
      id = R.id.edt_withdrawal;
      EditText edtWithdrawal = rootView.findViewById(id);
      if (edtWithdrawal == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_balance;
      LinearLayout llWithdrawalBalance = rootView.findViewById(id);
      if (llWithdrawalBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_balance;
      TextView tvWithdrawalBalance = rootView.findViewById(id);
      if (tvWithdrawalBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_balance_all;
      TextView tvWithdrawalBalanceAll = rootView.findViewById(id);
      if (tvWithdrawalBalanceAll == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_tips;
      TextView tvWithdrawalTips = rootView.findViewById(id);
      if (tvWithdrawalTips == null) {
        break missingId;
      }

      id = R.id.withdrawal_cannot_operation_tv;
      TextView withdrawalCannotOperationTv = rootView.findViewById(id);
      if (withdrawalCannotOperationTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_reason_tv;
      TextView withdrawalReasonTv = rootView.findViewById(id);
      if (withdrawalReasonTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentWithdrawAcademyBinding((LinearLayout) rootView, edtWithdrawal,
          llWithdrawalBalance, tvWithdrawal, tvWithdrawalBalance, tvWithdrawalBalanceAll,
          tvWithdrawalTips, withdrawalCannotOperationTv, withdrawalReasonTv);
    }
    // getResourceName gives the full name in package:type/entry form for the message. Throwing
    // here means a partly filled holder is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
