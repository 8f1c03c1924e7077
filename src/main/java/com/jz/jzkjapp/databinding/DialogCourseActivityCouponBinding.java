/*
 * Wraps the dialog_course_activity_coupon layout, whose root is a LinearLayout, in a holder
 * exposing two ImageViews and one TextView. inflate builds the view tree and hands it to bind.
 * bind resolves the three ids in order and throws, naming the first one it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCourseActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgDialogCourseActivityCoupon;

  @NonNull
  public final ImageView ivDialogCourseActivityCouponClose;

  @NonNull
  public final TextView tvDialogCourseActivityCoupon;

  private DialogCourseActivityCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgDialogCourseActivityCoupon,
      @NonNull ImageView ivDialogCourseActivityCouponClose,
      @NonNull TextView tvDialogCourseActivityCoupon) {
    this.rootView = rootView;
    this.bgDialogCourseActivityCoupon = bgDialogCourseActivityCoupon;
    this.ivDialogCourseActivityCouponClose = ivDialogCourseActivityCouponClose;
    this.tvDialogCourseActivityCoupon = tvDialogCourseActivityCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseActivityCouponBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root has no parent layout params and is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseActivityCouponBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, never by the inflater. If attachToParent is true
    // and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_course_activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseActivityCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent: the bg image first,
    // then the close image, then the text.
    missingId: {
      id = R.id.bg_dialog_course_activity_coupon;
      ImageView bgDialogCourseActivityCoupon = rootView.findViewById(id);
      if (bgDialogCourseActivityCoupon == null) {
        break missingId;
      }

      id = R.id.iv_dialog_course_activity_coupon_close;
      ImageView ivDialogCourseActivityCouponClose = rootView.findViewById(id);
      if (ivDialogCourseActivityCouponClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_activity_coupon;
      TextView tvDialogCourseActivityCoupon = rootView.findViewById(id);
      if (tvDialogCourseActivityCoupon == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other type throws ClassCastException
      // before the holder is built.
      return new DialogCourseActivityCouponBinding((LinearLayout) rootView,
          bgDialogCourseActivityCoupon, ivDialogCourseActivityCouponClose,
          tvDialogCourseActivityCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
