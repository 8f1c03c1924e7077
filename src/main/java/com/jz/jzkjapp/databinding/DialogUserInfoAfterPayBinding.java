/*
 * Binds the dialog_user_info_after_pay layout, which has a FrameLayout root, to typed fields for a
 * button, name and phone inputs, and a close icon. inflate creates the view tree, adds it to the
 * parent only when asked, and then calls bind. bind looks up each of the four views by id and
 * returns a binding only when all are present. Otherwise it throws with the name of the first
 * missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

@SuppressWarnings("usage")
public final class DialogUserInfoAfterPayBinding implements ViewBinding {
  /**
   * The bound view itself, cast to FrameLayout by bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ShapeTextView from the app's own widget package. bind's lookup must find a view of this type
   * at this id for the assignment to hold.
   */
  @NonNull
  public final ShapeTextView btnDialogUserInfoAfterPay;

  @NonNull
  public final EditText edtDialogUserInfoAfterPayName;

  @NonNull
  public final EditText edtDialogUserInfoAfterPayPhone;

  @NonNull
  public final ImageView ivDialogUserInfoAfterPayClose;

  /**
   * All arguments have already been checked non-null by bind, which is the only caller.
   */
  private DialogUserInfoAfterPayBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btnDialogUserInfoAfterPay,
      @NonNull EditText edtDialogUserInfoAfterPayName, @NonNull EditText edtDialogUserInfoAfterPayPhone,
      @NonNull ImageView ivDialogUserInfoAfterPayClose) {
    this.rootView = rootView;
    this.btnDialogUserInfoAfterPay = btnDialogUserInfoAfterPay;
    this.edtDialogUserInfoAfterPayName = edtDialogUserInfoAfterPayName;
    this.edtDialogUserInfoAfterPayPhone = edtDialogUserInfoAfterPayPhone;
    this.ivDialogUserInfoAfterPayClose = ivDialogUserInfoAfterPayClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoAfterPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which returns a root that is not attached to
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoAfterPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params only. attachToRoot stays false so the
    // manual addView below is the only place the view is attached.
    View root = inflater.inflate(R.layout.dialog_user_info_after_pay, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoAfterPayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run button, name, phone, close. id is set before each one, so the error reports the
    // first gap. If both edit texts are missing, only edt_dialog_user_info_after_pay_name appears
    // in the message.
    missingId: {
      id = R.id.btn_dialog_user_info_after_pay;
      ShapeTextView btnDialogUserInfoAfterPay = rootView.findViewById(id);
      if (btnDialogUserInfoAfterPay == null) {
        break missingId;
      }

      id = R.id.edt_dialog_user_info_after_pay_name;
      EditText edtDialogUserInfoAfterPayName = rootView.findViewById(id);
      if (edtDialogUserInfoAfterPayName == null) {
        break missingId;
      }

      id = R.id.edt_dialog_user_info_after_pay_phone;
      EditText edtDialogUserInfoAfterPayPhone = rootView.findViewById(id);
      if (edtDialogUserInfoAfterPayPhone == null) {
        break missingId;
      }

      id = R.id.iv_dialog_user_info_after_pay_close;
      ImageView ivDialogUserInfoAfterPayClose = rootView.findViewById(id);
      if (ivDialogUserInfoAfterPayClose == null) {
        break missingId;
      }

      // Reached only with all four views found. The root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new DialogUserInfoAfterPayBinding((FrameLayout) rootView, btnDialogUserInfoAfterPay,
          edtDialogUserInfoAfterPayName, edtDialogUserInfoAfterPayPhone, ivDialogUserInfoAfterPayClose);
    }
    // getResourceName maps the int id back to its package:type/entry form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
