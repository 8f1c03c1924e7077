/*
 * Collects thirteen child views of the activity_scholarship layout under a LinearLayout root:
 * three ImageViews, two nested LinearLayouts, seven TextViews and one plain View. Callers get an
 * instance from inflate, which inflates the layout unattached, optionally adds it to a parent and
 * then calls bind. They can also call bind on a root that is already inflated. bind resolves the
 * IDs one at a time in field order and calls the private constructor only after all thirteen are
 * found. A missing one ends the lookup with a NullPointerException naming it.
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

public final class ActivityScholarshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScholarshipStep1;

  @NonNull
  public final ImageView ivScholarshipStep2;

  @NonNull
  public final ImageView ivScholarshipStep3;

  @NonNull
  public final LinearLayout llyScholarshipPrice;

  @NonNull
  public final LinearLayout llyScholarshipWithdraw;

  @NonNull
  public final TextView tvScholarshipMoney;

  @NonNull
  public final TextView tvScholarshipMsg;

  @NonNull
  public final TextView tvScholarshipRemind;

  @NonNull
  public final TextView tvScholarshipStep2;

  @NonNull
  public final TextView tvScholarshipStep3;

  @NonNull
  public final TextView tvScholarshipTips;

  @NonNull
  public final TextView tvScholarshipWithdraw;

  /**
   * Typed as a plain View, so bind accepts any widget class under v_scholarship_step_2, whereas
   * every other field needs a view of its declared class.
   */
  @NonNull
  public final View vScholarshipStep2;

  private ActivityScholarshipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScholarshipStep1, @NonNull ImageView ivScholarshipStep2,
      @NonNull ImageView ivScholarshipStep3, @NonNull LinearLayout llyScholarshipPrice,
      @NonNull LinearLayout llyScholarshipWithdraw, @NonNull TextView tvScholarshipMoney,
      @NonNull TextView tvScholarshipMsg, @NonNull TextView tvScholarshipRemind,
      @NonNull TextView tvScholarshipStep2, @NonNull TextView tvScholarshipStep3,
      @NonNull TextView tvScholarshipTips, @NonNull TextView tvScholarshipWithdraw,
      @NonNull View vScholarshipStep2) {
    this.rootView = rootView;
    this.ivScholarshipStep1 = ivScholarshipStep1;
    this.ivScholarshipStep2 = ivScholarshipStep2;
    this.ivScholarshipStep3 = ivScholarshipStep3;
    this.llyScholarshipPrice = llyScholarshipPrice;
    this.llyScholarshipWithdraw = llyScholarshipWithdraw;
    this.tvScholarshipMoney = tvScholarshipMoney;
    this.tvScholarshipMsg = tvScholarshipMsg;
    this.tvScholarshipRemind = tvScholarshipRemind;
    this.tvScholarshipStep2 = tvScholarshipStep2;
    this.tvScholarshipStep3 = tvScholarshipStep3;
    this.tvScholarshipTips = tvScholarshipTips;
    this.tvScholarshipWithdraw = tvScholarshipWithdraw;
    this.vScholarshipStep2 = vScholarshipStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and detached, so the caller must place getRoot() in a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent reaches the inflater only so the root's layout params are built for it. Attaching is
    // deferred to addView so bind always gets the layout root. A true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its ID for the error message.
    int id;
    // Lookups follow this fixed order, so only the first gap is reported. If iv_scholarship_step_2
    // and tv_scholarship_tips are both absent, the block breaks at iv_scholarship_step_2, never
    // checks tv_scholarship_tips, and the message names iv_scholarship_step_2.
    missingId: {
      id = R.id.iv_scholarship_step_1;
      ImageView ivScholarshipStep1 = rootView.findViewById(id);
      if (ivScholarshipStep1 == null) {
        break missingId;
      }

      id = R.id.iv_scholarship_step_2;
      ImageView ivScholarshipStep2 = rootView.findViewById(id);
      if (ivScholarshipStep2 == null) {
        break missingId;
      }

      id = R.id.iv_scholarship_step_3;
      ImageView ivScholarshipStep3 = rootView.findViewById(id);
      if (ivScholarshipStep3 == null) {
        break missingId;
      }

      id = R.id.lly_scholarship_price;
      // findViewById returns whatever view carries the ID, and assigning it to a LinearLayout
      // local checks its class. A different widget under lly_scholarship_price therefore fails
      // with a ClassCastException, not the missing-ID message.
      LinearLayout llyScholarshipPrice = rootView.findViewById(id);
      if (llyScholarshipPrice == null) {
        break missingId;
      }

      id = R.id.lly_scholarship_withdraw;
      LinearLayout llyScholarshipWithdraw = rootView.findViewById(id);
      if (llyScholarshipWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_money;
      TextView tvScholarshipMoney = rootView.findViewById(id);
      if (tvScholarshipMoney == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_msg;
      TextView tvScholarshipMsg = rootView.findViewById(id);
      if (tvScholarshipMsg == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_remind;
      TextView tvScholarshipRemind = rootView.findViewById(id);
      if (tvScholarshipRemind == null) {
        break missingId;
      }

      // tv_scholarship_step_2 here and v_scholarship_step_2 below are separate IDs from
      // iv_scholarship_step_2 above, and bind requires each of the three to be present on its own.
      id = R.id.tv_scholarship_step_2;
      TextView tvScholarshipStep2 = rootView.findViewById(id);
      if (tvScholarshipStep2 == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_step_3;
      TextView tvScholarshipStep3 = rootView.findViewById(id);
      if (tvScholarshipStep3 == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_tips;
      TextView tvScholarshipTips = rootView.findViewById(id);
      if (tvScholarshipTips == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_withdraw;
      TextView tvScholarshipWithdraw = rootView.findViewById(id);
      if (tvScholarshipWithdraw == null) {
        break missingId;
      }

      id = R.id.v_scholarship_step_2;
      View vScholarshipStep2 = rootView.findViewById(id);
      if (vScholarshipStep2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field of the new binding is
      // non-null. The root cast additionally requires a LinearLayout root.
      return new ActivityScholarshipBinding((LinearLayout) rootView, ivScholarshipStep1,
          ivScholarshipStep2, ivScholarshipStep3, llyScholarshipPrice, llyScholarshipWithdraw,
          tvScholarshipMoney, tvScholarshipMsg, tvScholarshipRemind, tvScholarshipStep2,
          tvScholarshipStep3, tvScholarshipTips, tvScholarshipWithdraw, vScholarshipStep2);
    }
    // getResourceName turns the failing numeric ID into its package:type/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
