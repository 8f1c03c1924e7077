/*
 * Binds the dialog_withdraw_detail layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up nine required child views by id and
 * either builds the holder or throws on the first view it cannot find. The root must be a
 * LinearLayout, and the private constructor sets every field once, so a holder exists only after
 * all lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScholarshipStep1;

  @NonNull
  public final ImageView ivScholarshipStep2;

  @NonNull
  public final ImageView ivScholarshipStep3;

  @NonNull
  public final LinearLayout llyScholarshipWithdraw;

  @NonNull
  public final TextView tvDialogWithdrawPrice;

  @NonNull
  public final TextView tvDialogWithdrawTime;

  @NonNull
  public final TextView tvScholarshipStep2;

  @NonNull
  public final TextView tvScholarshipStep3;

  @NonNull
  public final View vScholarshipStep2;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private DialogWithdrawDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScholarshipStep1, @NonNull ImageView ivScholarshipStep2,
      @NonNull ImageView ivScholarshipStep3, @NonNull LinearLayout llyScholarshipWithdraw,
      @NonNull TextView tvDialogWithdrawPrice, @NonNull TextView tvDialogWithdrawTime,
      @NonNull TextView tvScholarshipStep2, @NonNull TextView tvScholarshipStep3,
      @NonNull View vScholarshipStep2) {
    this.rootView = rootView;
    this.ivScholarshipStep1 = ivScholarshipStep1;
    this.ivScholarshipStep2 = ivScholarshipStep2;
    this.ivScholarshipStep3 = ivScholarshipStep3;
    this.llyScholarshipWithdraw = llyScholarshipWithdraw;
    this.tvDialogWithdrawPrice = tvDialogWithdrawPrice;
    this.tvDialogWithdrawTime = tvDialogWithdrawTime;
    this.tvScholarshipStep2 = tvScholarshipStep2;
    this.tvScholarshipStep3 = tvScholarshipStep3;
    this.vScholarshipStep2 = vScholarshipStep2;
  }

  /**
   * Returns the exact view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so its own layout_*
   * attributes have nothing to apply to, and it stays detached.
   */
  @NonNull
  public static DialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it; attaching is done separately below, and only on request.
    View root = inflater.inflate(R.layout.dialog_withdraw_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, so only one id is reported even
   * when several are missing; findViewById also matches the root itself.
   */
  @NonNull
  public static DialogWithdrawDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failed lookup; the success path returns
    // inside the block, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.iv_scholarship_step1;
      ImageView ivScholarshipStep1 = rootView.findViewById(id);
      if (ivScholarshipStep1 == null) {
        break missingId;
      }

      id = R.id.iv_scholarship_step2;
      ImageView ivScholarshipStep2 = rootView.findViewById(id);
      if (ivScholarshipStep2 == null) {
        break missingId;
      }

      id = R.id.iv_scholarship_step3;
      ImageView ivScholarshipStep3 = rootView.findViewById(id);
      if (ivScholarshipStep3 == null) {
        break missingId;
      }

      id = R.id.lly_scholarship_withdraw;
      LinearLayout llyScholarshipWithdraw = rootView.findViewById(id);
      if (llyScholarshipWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_dialog_withdraw_price;
      TextView tvDialogWithdrawPrice = rootView.findViewById(id);
      if (tvDialogWithdrawPrice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_withdraw_time;
      TextView tvDialogWithdrawTime = rootView.findViewById(id);
      if (tvDialogWithdrawTime == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_step2;
      TextView tvScholarshipStep2 = rootView.findViewById(id);
      if (tvScholarshipStep2 == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_step3;
      TextView tvScholarshipStep3 = rootView.findViewById(id);
      if (tvScholarshipStep3 == null) {
        break missingId;
      }

      id = R.id.v_scholarship_step2;
      View vScholarshipStep2 = rootView.findViewById(id);
      if (vScholarshipStep2 == null) {
        break missingId;
      }

      // If the bound view is not a LinearLayout, this cast throws ClassCastException instead of
      // returning a holder.
      return new DialogWithdrawDetailBinding((LinearLayout) rootView, ivScholarshipStep1,
          ivScholarshipStep2, ivScholarshipStep3, llyScholarshipWithdraw, tvDialogWithdrawPrice,
          tvDialogWithdrawTime, tvScholarshipStep2, tvScholarshipStep3, vScholarshipStep2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // tv_scholarship_step3 is reported by a name ending in id/tv_scholarship_step3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
