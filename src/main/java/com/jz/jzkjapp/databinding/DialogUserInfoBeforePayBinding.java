/*
 * Binds the dialog_user_info_before_pay layout to ten typed child views plus its LinearLayout
 * root. The children are a button, an agreement checkbox with its label, name and phone inputs, an
 * image, and text views for count, name, original price and price. The one-argument inflate
 * delegates to the three-argument one. That method inflates the layout, adds it to the parent when
 * attachToParent is set, and passes the root to bind. bind resolves the ids in a fixed order and
 * either returns a binding with every field non-null or throws on the first missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.ThruStrikeTextView;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

@SuppressWarnings("usage")
public final class DialogUserInfoBeforePayBinding implements ViewBinding {
  /**
   * Root of the dialog, which getRoot returns. bind casts the supplied view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnDialogUserInfoBeforePay;

  @NonNull
  public final CheckBox cbDialogUserInfoBeforePayAgreement;

  @NonNull
  public final EditText edtDialogUserInfoBeforePayName;

  @NonNull
  public final EditText edtDialogUserInfoBeforePayPhone;

  @NonNull
  public final ImageView ivDialogUserInfoBeforePay;

  @NonNull
  public final TextView tvDialogUserInfoBeforePayAgreement;

  @NonNull
  public final TextView tvDialogUserInfoBeforePayCount;

  @NonNull
  public final TextView tvDialogUserInfoBeforePayName;

  /**
   * Declared as ThruStrikeTextView from the app's widget package, not a plain TextView. The view
   * at this id must have that class for the lookup to be assigned here.
   */
  @NonNull
  public final ThruStrikeTextView tvDialogUserInfoBeforePayOriginalPrice;

  @NonNull
  public final TextView tvDialogUserInfoBeforePayPrice;

  /**
   * Reached only from bind after all ten lookups have succeeded, so every stored reference is
   * non-null.
   */
  private DialogUserInfoBeforePayBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnDialogUserInfoBeforePay,
      @NonNull CheckBox cbDialogUserInfoBeforePayAgreement,
      @NonNull EditText edtDialogUserInfoBeforePayName,
      @NonNull EditText edtDialogUserInfoBeforePayPhone,
      @NonNull ImageView ivDialogUserInfoBeforePay,
      @NonNull TextView tvDialogUserInfoBeforePayAgreement,
      @NonNull TextView tvDialogUserInfoBeforePayCount,
      @NonNull TextView tvDialogUserInfoBeforePayName,
      @NonNull ThruStrikeTextView tvDialogUserInfoBeforePayOriginalPrice,
      @NonNull TextView tvDialogUserInfoBeforePayPrice) {
    this.rootView = rootView;
    this.btnDialogUserInfoBeforePay = btnDialogUserInfoBeforePay;
    this.cbDialogUserInfoBeforePayAgreement = cbDialogUserInfoBeforePayAgreement;
    this.edtDialogUserInfoBeforePayName = edtDialogUserInfoBeforePayName;
    this.edtDialogUserInfoBeforePayPhone = edtDialogUserInfoBeforePayPhone;
    this.ivDialogUserInfoBeforePay = ivDialogUserInfoBeforePay;
    this.tvDialogUserInfoBeforePayAgreement = tvDialogUserInfoBeforePayAgreement;
    this.tvDialogUserInfoBeforePayCount = tvDialogUserInfoBeforePayCount;
    this.tvDialogUserInfoBeforePayName = tvDialogUserInfoBeforePayName;
    this.tvDialogUserInfoBeforePayOriginalPrice = tvDialogUserInfoBeforePayOriginalPrice;
    this.tvDialogUserInfoBeforePayPrice = tvDialogUserInfoBeforePayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBeforePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBeforePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The parent only guides its layout params, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_user_info_before_pay, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBeforePayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Every lookup assigns id first, so the break carries out the id of the view that failed. For
    // example, if the checkbox is present but edt_dialog_user_info_before_pay_name is not, id is
    // R.id.edt_dialog_user_info_before_pay_name at the break. The phone input and the seven views
    // after it are never looked up.
    missingId: {
      id = R.id.btn_dialog_user_info_before_pay;
      ShapeTextView btnDialogUserInfoBeforePay = rootView.findViewById(id);
      if (btnDialogUserInfoBeforePay == null) {
        break missingId;
      }

      id = R.id.cb_dialog_user_info_before_pay_agreement;
      CheckBox cbDialogUserInfoBeforePayAgreement = rootView.findViewById(id);
      if (cbDialogUserInfoBeforePayAgreement == null) {
        break missingId;
      }

      id = R.id.edt_dialog_user_info_before_pay_name;
      EditText edtDialogUserInfoBeforePayName = rootView.findViewById(id);
      if (edtDialogUserInfoBeforePayName == null) {
        break missingId;
      }

      id = R.id.edt_dialog_user_info_before_pay_phone;
      EditText edtDialogUserInfoBeforePayPhone = rootView.findViewById(id);
      if (edtDialogUserInfoBeforePayPhone == null) {
        break missingId;
      }

      id = R.id.iv_dialog_user_info_before_pay;
      ImageView ivDialogUserInfoBeforePay = rootView.findViewById(id);
      if (ivDialogUserInfoBeforePay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_user_info_before_pay_agreement;
      TextView tvDialogUserInfoBeforePayAgreement = rootView.findViewById(id);
      if (tvDialogUserInfoBeforePayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dialog_user_info_before_pay_count;
      TextView tvDialogUserInfoBeforePayCount = rootView.findViewById(id);
      if (tvDialogUserInfoBeforePayCount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_user_info_before_pay_name;
      TextView tvDialogUserInfoBeforePayName = rootView.findViewById(id);
      if (tvDialogUserInfoBeforePayName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_user_info_before_pay_original_price;
      ThruStrikeTextView tvDialogUserInfoBeforePayOriginalPrice = rootView.findViewById(id);
      if (tvDialogUserInfoBeforePayOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_user_info_before_pay_price;
      TextView tvDialogUserInfoBeforePayPrice = rootView.findViewById(id);
      if (tvDialogUserInfoBeforePayPrice == null) {
        break missingId;
      }

      // All ten child views were found. The cast throws ClassCastException if the bound root is
      // not a LinearLayout.
      return new DialogUserInfoBeforePayBinding((LinearLayout) rootView, btnDialogUserInfoBeforePay,
          cbDialogUserInfoBeforePayAgreement, edtDialogUserInfoBeforePayName, edtDialogUserInfoBeforePayPhone,
          ivDialogUserInfoBeforePay, tvDialogUserInfoBeforePayAgreement, tvDialogUserInfoBeforePayCount,
          tvDialogUserInfoBeforePayName, tvDialogUserInfoBeforePayOriginalPrice,
          tvDialogUserInfoBeforePayPrice);
    }
    // Only the failure path comes here. The id resolves to its package:type/entry resource name,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
