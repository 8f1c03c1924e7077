/*
 * Binds the activity_wallet_help layout, a LinearLayout root holding five TextViews, into one
 * object whose public fields give direct access to each view. inflate creates the tree and passes
 * it to bind. bind checks the five ids in a fixed order and either builds the binding or throws,
 * naming the first absent id. A layout that matches only partly therefore never yields a binding
 * with null fields.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityWalletHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWalletHelpKefu;

  @NonNull
  public final TextView tvWalletHelpQuestionGet;

  @NonNull
  public final TextView tvWalletHelpQuestionUse;

  @NonNull
  public final TextView tvWalletHelpQuestionWithdrawal;

  @NonNull
  public final TextView tvWalletHelpWithdrawal;

  private ActivityWalletHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWalletHelpKefu, @NonNull TextView tvWalletHelpQuestionGet,
      @NonNull TextView tvWalletHelpQuestionUse, @NonNull TextView tvWalletHelpQuestionWithdrawal,
      @NonNull TextView tvWalletHelpWithdrawal) {
    this.rootView = rootView;
    this.tvWalletHelpKefu = tvWalletHelpKefu;
    this.tvWalletHelpQuestionGet = tvWalletHelpQuestionGet;
    this.tvWalletHelpQuestionUse = tvWalletHelpQuestionUse;
    this.tvWalletHelpQuestionWithdrawal = tvWalletHelpQuestionWithdrawal;
    this.tvWalletHelpWithdrawal = tvWalletHelpWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and the view stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by addView below, not by inflate, so the returned binding always wraps
    // the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallet_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If tv_wallet_help_question_use and tv_wallet_help_withdrawal
      // are both absent, the block is left at the third lookup, and only question_use reaches the
      // message.
      id = R.id.tv_wallet_help_kefu;
      TextView tvWalletHelpKefu = rootView.findViewById(id);
      if (tvWalletHelpKefu == null) {
        break missingId;
      }

      id = R.id.tv_wallet_help_question_get;
      TextView tvWalletHelpQuestionGet = rootView.findViewById(id);
      if (tvWalletHelpQuestionGet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_help_question_use;
      TextView tvWalletHelpQuestionUse = rootView.findViewById(id);
      if (tvWalletHelpQuestionUse == null) {
        break missingId;
      }

      id = R.id.tv_wallet_help_question_withdrawal;
      TextView tvWalletHelpQuestionWithdrawal = rootView.findViewById(id);
      if (tvWalletHelpQuestionWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_wallet_help_withdrawal;
      TextView tvWalletHelpWithdrawal = rootView.findViewById(id);
      if (tvWalletHelpWithdrawal == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what lets every field be
      // @NonNull; the cast also requires a LinearLayout root.
      return new ActivityWalletHelpBinding((LinearLayout) rootView, tvWalletHelpKefu,
          tvWalletHelpQuestionGet, tvWalletHelpQuestionUse, tvWalletHelpQuestionWithdrawal,
          tvWalletHelpWithdrawal);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the exception
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
