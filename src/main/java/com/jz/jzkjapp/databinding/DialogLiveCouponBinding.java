/*
 * Wraps the dialog_live_coupon layout so callers reach its two ImageViews and five TextViews as
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which finds each view under the root and passes them to the private constructor.
 * bind can also be called on a tree inflated elsewhere. Instances hold nothing but these final
 * references, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogLiveCouponBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and reached through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogLiveCouponBg;

  @NonNull
  public final ImageView ivDialogLiveCouponClose;

  @NonNull
  public final TextView tvDialogLiveCouponBtn;

  @NonNull
  public final TextView tvDialogLiveCouponCountdown;

  @NonNull
  public final TextView tvDialogLiveCouponLimit;

  @NonNull
  public final TextView tvDialogLiveCouponPrice;

  @NonNull
  public final TextView tvDialogLiveCouponTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null for the
   * binding's lifetime.
   */
  private DialogLiveCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogLiveCouponBg, @NonNull ImageView ivDialogLiveCouponClose,
      @NonNull TextView tvDialogLiveCouponBtn, @NonNull TextView tvDialogLiveCouponCountdown,
      @NonNull TextView tvDialogLiveCouponLimit, @NonNull TextView tvDialogLiveCouponPrice,
      @NonNull TextView tvDialogLiveCouponTitle) {
    this.rootView = rootView;
    this.ivDialogLiveCouponBg = ivDialogLiveCouponBg;
    this.ivDialogLiveCouponClose = ivDialogLiveCouponClose;
    this.tvDialogLiveCouponBtn = tvDialogLiveCouponBtn;
    this.tvDialogLiveCouponCountdown = tvDialogLiveCouponCountdown;
    this.tvDialogLiveCouponLimit = tvDialogLiveCouponLimit;
    this.tvDialogLiveCouponPrice = tvDialogLiveCouponPrice;
    this.tvDialogLiveCouponTitle = tvDialogLiveCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to create layout params for the root, so
    // layout_ attributes on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only for layout params,
    // and attaching is done below so one path serves both cases.
    View root = inflater.inflate(R.layout.dialog_live_coupon, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the view that failed; for example, if only the close icon is
    // absent, the first lookup passes, id becomes iv_dialog_live_coupon_close, and the message
    // names that ID.
    missingId: {
      id = R.id.iv_dialog_live_coupon_bg;
      ImageView ivDialogLiveCouponBg = rootView.findViewById(id);
      if (ivDialogLiveCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_coupon_close;
      ImageView ivDialogLiveCouponClose = rootView.findViewById(id);
      if (ivDialogLiveCouponClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_coupon_btn;
      TextView tvDialogLiveCouponBtn = rootView.findViewById(id);
      if (tvDialogLiveCouponBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_coupon_countdown;
      TextView tvDialogLiveCouponCountdown = rootView.findViewById(id);
      if (tvDialogLiveCouponCountdown == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_coupon_limit;
      TextView tvDialogLiveCouponLimit = rootView.findViewById(id);
      if (tvDialogLiveCouponLimit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_coupon_price;
      TextView tvDialogLiveCouponPrice = rootView.findViewById(id);
      if (tvDialogLiveCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_coupon_title;
      TextView tvDialogLiveCouponTitle = rootView.findViewById(id);
      if (tvDialogLiveCouponTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogLiveCouponBinding((ConstraintLayout) rootView, ivDialogLiveCouponBg,
          ivDialogLiveCouponClose, tvDialogLiveCouponBtn, tvDialogLiveCouponCountdown,
          tvDialogLiveCouponLimit, tvDialogLiveCouponPrice, tvDialogLiveCouponTitle);
    }
    // getResourceName gives the full package:type/entry name, which reads better in a crash log
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
