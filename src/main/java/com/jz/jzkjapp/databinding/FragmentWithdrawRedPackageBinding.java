/*
 * Binds the fragment_withdraw_red_package layout to a holder with a final field for each view: a
 * LinearLayout root, a RadioGroup, four RadioButtons and four TextViews. inflate creates the tree
 * and defers to bind. bind searches the tree for the nine ids in the same order as the fields and
 * builds the holder only if every one is present. The holder keeps no state beyond these
 * references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentWithdrawRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is set once in the constructor, and bind makes sure none of them is null.
   */
  @NonNull
  public final TextView tvWithdrawalRedpackag;

  @NonNull
  public final TextView tvWithdrawalRedpackageBalance;

  /**
   * The four RadioButtons are looked up from the root, not from withdrawCrashRg. bind checks only
   * that each one exists somewhere under the root, not that it sits inside the group.
   */
  @NonNull
  public final RadioButton withdrawCrash100Rb;

  @NonNull
  public final RadioButton withdrawCrash10Rb;

  @NonNull
  public final RadioButton withdrawCrash30Rb;

  @NonNull
  public final RadioButton withdrawCrash50Rb;

  @NonNull
  public final RadioGroup withdrawCrashRg;

  @NonNull
  public final TextView withdrawRedpackageCannotOperationTv;

  @NonNull
  public final TextView withdrawalRedpackageReasonTv;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private FragmentWithdrawRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWithdrawalRedpackag, @NonNull TextView tvWithdrawalRedpackageBalance,
      @NonNull RadioButton withdrawCrash100Rb, @NonNull RadioButton withdrawCrash10Rb,
      @NonNull RadioButton withdrawCrash30Rb, @NonNull RadioButton withdrawCrash50Rb,
      @NonNull RadioGroup withdrawCrashRg,
      @NonNull TextView withdrawRedpackageCannotOperationTv,
      @NonNull TextView withdrawalRedpackageReasonTv) {
    this.rootView = rootView;
    this.tvWithdrawalRedpackag = tvWithdrawalRedpackag;
    this.tvWithdrawalRedpackageBalance = tvWithdrawalRedpackageBalance;
    this.withdrawCrash100Rb = withdrawCrash100Rb;
    this.withdrawCrash10Rb = withdrawCrash10Rb;
    this.withdrawCrash30Rb = withdrawCrash30Rb;
    this.withdrawCrash50Rb = withdrawCrash50Rb;
    this.withdrawCrashRg = withdrawCrashRg;
    this.withdrawRedpackageCannotOperationTv = withdrawRedpackageCannotOperationTv;
    this.withdrawalRedpackageReasonTv = withdrawalRedpackageReasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated LinearLayout; with true, the inflater would
    // return parent and bind would get the wrong view.
    View root = inflater.inflate(R.layout.fragment_withdraw_red_package, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent has to be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawRedPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if every view through withdraw_crash30_rb is found but withdraw_crash50_rb is
    // missing, the break leaves id at R.id.withdraw_crash50_rb. The remaining three lookups never
    // run.
    missingId: {
      id = R.id.tv_withdrawal_redpackag;
      TextView tvWithdrawalRedpackag = rootView.findViewById(id);
      if (tvWithdrawalRedpackag == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_redpackage_balance;
      TextView tvWithdrawalRedpackageBalance = rootView.findViewById(id);
      if (tvWithdrawalRedpackageBalance == null) {
        break missingId;
      }

      id = R.id.withdraw_crash100_rb;
      RadioButton withdrawCrash100Rb = rootView.findViewById(id);
      if (withdrawCrash100Rb == null) {
        break missingId;
      }

      id = R.id.withdraw_crash10_rb;
      RadioButton withdrawCrash10Rb = rootView.findViewById(id);
      if (withdrawCrash10Rb == null) {
        break missingId;
      }

      id = R.id.withdraw_crash30_rb;
      RadioButton withdrawCrash30Rb = rootView.findViewById(id);
      if (withdrawCrash30Rb == null) {
        break missingId;
      }

      id = R.id.withdraw_crash50_rb;
      RadioButton withdrawCrash50Rb = rootView.findViewById(id);
      if (withdrawCrash50Rb == null) {
        break missingId;
      }

      id = R.id.withdraw_crash_rg;
      RadioGroup withdrawCrashRg = rootView.findViewById(id);
      if (withdrawCrashRg == null) {
        break missingId;
      }

      id = R.id.withdraw_redpackage_cannot_operation_tv;
      TextView withdrawRedpackageCannotOperationTv = rootView.findViewById(id);
      if (withdrawRedpackageCannotOperationTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_redpackage_reason_tv;
      TextView withdrawalRedpackageReasonTv = rootView.findViewById(id);
      if (withdrawalRedpackageReasonTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentWithdrawRedPackageBinding((LinearLayout) rootView, tvWithdrawalRedpackag,
          tvWithdrawalRedpackageBalance, withdrawCrash100Rb, withdrawCrash10Rb, withdrawCrash30Rb,
          withdrawCrash50Rb, withdrawCrashRg, withdrawRedpackageCannotOperationTv,
          withdrawalRedpackageReasonTv);
    }
    // The message uses the id's full resource name so the missing view can be found in the layout
    // file. No holder is returned when any view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
