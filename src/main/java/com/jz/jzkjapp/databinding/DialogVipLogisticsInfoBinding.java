/*
 * Binds the dialog_vip_logistics_info layout, a LinearLayout root holding a TextView named as a
 * button, three EditTexts, a close ImageView and an address TextView, so callers use named, typed
 * references instead of lookups. bind runs the six id lookups in order and reuses the root itself
 * as llyDialogPayRoot, so that field and getRoot() return the same view object. Either inflate
 * overload ends in bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogVipLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogVipLogisticsInfo;

  @NonNull
  public final EditText edtDialogVipLogisticsInfoAddressDetail;

  @NonNull
  public final EditText edtDialogVipLogisticsInfoName;

  @NonNull
  public final EditText edtDialogVipLogisticsInfoPhone;

  @NonNull
  public final ImageView ivDialogVipLogisticsInfoClose;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout llyDialogPayRoot;

  @NonNull
  public final TextView tvDialogVipLogisticsInfoAddress;

  /**
   * Every argument comes from bind after its null check, so none of the fields is null.
   */
  private DialogVipLogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogVipLogisticsInfo,
      @NonNull EditText edtDialogVipLogisticsInfoAddressDetail,
      @NonNull EditText edtDialogVipLogisticsInfoName,
      @NonNull EditText edtDialogVipLogisticsInfoPhone,
      @NonNull ImageView ivDialogVipLogisticsInfoClose, @NonNull LinearLayout llyDialogPayRoot,
      @NonNull TextView tvDialogVipLogisticsInfoAddress) {
    this.rootView = rootView;
    this.btnDialogVipLogisticsInfo = btnDialogVipLogisticsInfo;
    this.edtDialogVipLogisticsInfoAddressDetail = edtDialogVipLogisticsInfoAddressDetail;
    this.edtDialogVipLogisticsInfoName = edtDialogVipLogisticsInfoName;
    this.edtDialogVipLogisticsInfoPhone = edtDialogVipLogisticsInfoPhone;
    this.ivDialogVipLogisticsInfoClose = ivDialogVipLogisticsInfoClose;
    this.llyDialogPayRoot = llyDialogPayRoot;
    this.tvDialogVipLogisticsInfoAddress = tvDialogVipLogisticsInfoAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call and the branch below does the adding, so the returned root is
    // the layout's LinearLayout and not the parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.dialog_vip_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipLogisticsInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_dialog_vip_logistics_info;
      TextView btnDialogVipLogisticsInfo = rootView.findViewById(id);
      if (btnDialogVipLogisticsInfo == null) {
        break missingId;
      }

      // The three EditTexts are checked in address detail, name, phone order, which fixes which id
      // appears in the error if more than one is absent.
      id = R.id.edt_dialog_vip_logistics_info_address_detail;
      EditText edtDialogVipLogisticsInfoAddressDetail = rootView.findViewById(id);
      if (edtDialogVipLogisticsInfoAddressDetail == null) {
        break missingId;
      }

      id = R.id.edt_dialog_vip_logistics_info_name;
      EditText edtDialogVipLogisticsInfoName = rootView.findViewById(id);
      if (edtDialogVipLogisticsInfoName == null) {
        break missingId;
      }

      id = R.id.edt_dialog_vip_logistics_info_phone;
      EditText edtDialogVipLogisticsInfoPhone = rootView.findViewById(id);
      if (edtDialogVipLogisticsInfoPhone == null) {
        break missingId;
      }

      id = R.id.iv_dialog_vip_logistics_info_close;
      ImageView ivDialogVipLogisticsInfoClose = rootView.findViewById(id);
      if (ivDialogVipLogisticsInfoClose == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, and id keeps the close image's id until the
      // next assignment, with no break possible in between.
      LinearLayout llyDialogPayRoot = (LinearLayout) rootView;

      id = R.id.tv_dialog_vip_logistics_info_address;
      TextView tvDialogVipLogisticsInfoAddress = rootView.findViewById(id);
      if (tvDialogVipLogisticsInfoAddress == null) {
        break missingId;
      }

      return new DialogVipLogisticsInfoBinding((LinearLayout) rootView, btnDialogVipLogisticsInfo,
          edtDialogVipLogisticsInfoAddressDetail, edtDialogVipLogisticsInfoName,
          edtDialogVipLogisticsInfoPhone, ivDialogVipLogisticsInfoClose, llyDialogPayRoot,
          tvDialogVipLogisticsInfoAddress);
    }
    // Only reachable through a break, after id was set to the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
