/*
 * Binds the layout dialog_common_wheel_list to a holder with typed fields for a top bar, cancel
 * and confirm labels, and a WheelView from the com.contrarywind library. Inflation and binding
 * share one path. Both inflate methods end in bind, which checks the four children in order and
 * throws on the first missing one.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.jz.jzkjapp.R;

public final class DialogCommonWheelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvDialogCommonWheelListCancel;

  @NonNull
  public final TextView tvDialogCommonWheelListConfirm;

  @NonNull
  public final WheelView wheelList;

  private DialogCommonWheelListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rvTopbar, @NonNull TextView tvDialogCommonWheelListCancel,
      @NonNull TextView tvDialogCommonWheelListConfirm, @NonNull WheelView wheelList) {
    this.rootView = rootView;
    this.rvTopbar = rvTopbar;
    this.tvDialogCommonWheelListCancel = tvDialogCommonWheelListCancel;
    this.tvDialogCommonWheelListConfirm = tvDialogCommonWheelListConfirm;
    this.wheelList = wheelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWheelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWheelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. If
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_common_wheel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWheelListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_topbar;
      RelativeLayout rvTopbar = rootView.findViewById(id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_wheel_list_cancel;
      TextView tvDialogCommonWheelListCancel = rootView.findViewById(id);
      if (tvDialogCommonWheelListCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_wheel_list_confirm;
      TextView tvDialogCommonWheelListConfirm = rootView.findViewById(id);
      if (tvDialogCommonWheelListConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_list;
      // The result is cast to WheelView; a view of another type under this id would throw
      // ClassCastException rather than reach the null check.
      WheelView wheelList = rootView.findViewById(id);
      if (wheelList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogCommonWheelListBinding((LinearLayout) rootView, rvTopbar,
          tvDialogCommonWheelListCancel, tvDialogCommonWheelListConfirm, wheelList);
    }
    // Example: with only wheel_list missing, the first three checks pass and id still equals
    // R.id.wheel_list, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
