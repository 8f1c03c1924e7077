/*
 * Binds the dialog_delivery_information layout, a ConstraintLayout holding name, phone and
 * detailed-address inputs, a default-address image, delete, submit and title texts, and a Group,
 * into one object of final view references. Both inflate overloads end in bind, which resolves
 * thirteen child views by id in a fixed order. It stops at the first absent view with a
 * NullPointerException that names it. After that no further lookups happen, so the fields belong
 * to this one inflated tree and do not follow a later re-inflation.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one field shows or hides several widgets at once.
   */
  @NonNull
  public final Group defaultAddressGroup;

  @NonNull
  public final TextView defaultTipsTv;

  @NonNull
  public final EditText etDialogAddressName;

  @NonNull
  public final EditText etDialogAddressPhone;

  @NonNull
  public final EditText etDialogAddressSpecific;

  @NonNull
  public final ImageView ivDialogAddressChooseDefault;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDialogAddressDelete;

  @NonNull
  public final TextView tvDialogAddressSubmit;

  @NonNull
  public final TextView tvDialogAddressTitle;

  @NonNull
  public final TextView tvLogisticDefaultAddress;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private DialogDeliveryInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group defaultAddressGroup, @NonNull TextView defaultTipsTv,
      @NonNull EditText etDialogAddressName, @NonNull EditText etDialogAddressPhone,
      @NonNull EditText etDialogAddressSpecific, @NonNull ImageView ivDialogAddressChooseDefault,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvDialogAddressDelete, @NonNull TextView tvDialogAddressSubmit,
      @NonNull TextView tvDialogAddressTitle, @NonNull TextView tvLogisticDefaultAddress) {
    this.rootView = rootView;
    this.defaultAddressGroup = defaultAddressGroup;
    this.defaultTipsTv = defaultTipsTv;
    this.etDialogAddressName = etDialogAddressName;
    this.etDialogAddressPhone = etDialogAddressPhone;
    this.etDialogAddressSpecific = etDialogAddressSpecific;
    this.ivDialogAddressChooseDefault = ivDialogAddressChooseDefault;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvDialogAddressDelete = tvDialogAddressDelete;
    this.tvDialogAddressSubmit = tvDialogAddressSubmit;
    this.tvDialogAddressTitle = tvDialogAddressTitle;
    this.tvLogisticDefaultAddress = tvLogisticDefaultAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and is not attached, so the caller
    // must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout parameters. Attaching is done separately
    // below, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryInformationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing the exception names the
      // earliest one, starting with default_address_group.
      id = R.id.default_address_group;
      Group defaultAddressGroup = (Group) rootView.findViewById(id);
      if (defaultAddressGroup == null) {
        break missingId;
      }

      id = R.id.defaultTipsTv;
      TextView defaultTipsTv = (TextView) rootView.findViewById(id);
      if (defaultTipsTv == null) {
        break missingId;
      }

      id = R.id.et_dialog_address_name;
      EditText etDialogAddressName = (EditText) rootView.findViewById(id);
      if (etDialogAddressName == null) {
        break missingId;
      }

      id = R.id.et_dialog_address_phone;
      EditText etDialogAddressPhone = (EditText) rootView.findViewById(id);
      if (etDialogAddressPhone == null) {
        break missingId;
      }

      id = R.id.et_dialog_address_specific;
      EditText etDialogAddressSpecific = (EditText) rootView.findViewById(id);
      if (etDialogAddressSpecific == null) {
        break missingId;
      }

      id = R.id.iv_dialog_address_choose_default;
      ImageView ivDialogAddressChooseDefault = (ImageView) rootView.findViewById(id);
      if (ivDialogAddressChooseDefault == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_address_delete;
      TextView tvDialogAddressDelete = (TextView) rootView.findViewById(id);
      if (tvDialogAddressDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_address_submit;
      TextView tvDialogAddressSubmit = (TextView) rootView.findViewById(id);
      if (tvDialogAddressSubmit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_address_title;
      TextView tvDialogAddressTitle = (TextView) rootView.findViewById(id);
      if (tvDialogAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_logistic_default_address;
      TextView tvLogisticDefaultAddress = (TextView) rootView.findViewById(id);
      if (tvLogisticDefaultAddress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type fails with ClassCastException rather than the missing-view message.
      return new DialogDeliveryInformationBinding((ConstraintLayout) rootView, defaultAddressGroup,
          defaultTipsTv, etDialogAddressName, etDialogAddressPhone, etDialogAddressSpecific,
          ivDialogAddressChooseDefault, textView7, textView8, textView9, tvDialogAddressDelete,
          tvDialogAddressSubmit, tvDialogAddressTitle, tvLogisticDefaultAddress);
    }
    // The message carries the resource name rather than the raw integer, e.g. "Missing required
    // view with ID: com.jz.jzkjapp:id/textView8" when textView8 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
