/*
 * Inflates dialog_address under a LinearLayout root and binds its five required views (a
 * BottomView, three EditText fields and a TextView) to final fields. Either inflate overload ends
 * in bind, which looks up the IDs in order and throws on the first one it cannot find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;

/**
 * Carries no state beyond the view references set once in the private constructor.
 */
public final class DialogAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomView btnDialogAddressSubmit;

  @NonNull
  public final EditText edtDialogAddressDetail;

  @NonNull
  public final EditText edtDialogAddressName;

  @NonNull
  public final EditText edtDialogAddressTel;

  @NonNull
  public final TextView tvDialogAddressSelectArea;

  private DialogAddressBinding(@NonNull LinearLayout rootView,
      @NonNull BottomView btnDialogAddressSubmit, @NonNull EditText edtDialogAddressDetail,
      @NonNull EditText edtDialogAddressName, @NonNull EditText edtDialogAddressTel,
      @NonNull TextView tvDialogAddressSelectArea) {
    this.rootView = rootView;
    this.btnDialogAddressSubmit = btnDialogAddressSubmit;
    this.edtDialogAddressDetail = edtDialogAddressDetail;
    this.edtDialogAddressName = edtDialogAddressName;
    this.edtDialogAddressTel = edtDialogAddressTel;
    this.tvDialogAddressSelectArea = tvDialogAddressSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root while still letting parent supply its layout params;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnDialogAddressSubmit is a BottomView; if the view under this ID is another class, the
      // assignment from findViewById throws ClassCastException rather than the missing-ID error.
      id = R.id.btn_dialog_address_submit;
      BottomView btnDialogAddressSubmit = rootView.findViewById(id);
      if (btnDialogAddressSubmit == null) {
        break missingId;
      }

      id = R.id.edt_dialog_address_detail;
      EditText edtDialogAddressDetail = rootView.findViewById(id);
      if (edtDialogAddressDetail == null) {
        break missingId;
      }

      id = R.id.edt_dialog_address_name;
      EditText edtDialogAddressName = rootView.findViewById(id);
      if (edtDialogAddressName == null) {
        break missingId;
      }

      id = R.id.edt_dialog_address_tel;
      EditText edtDialogAddressTel = rootView.findViewById(id);
      if (edtDialogAddressTel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_address_select_area;
      TextView tvDialogAddressSelectArea = rootView.findViewById(id);
      if (tvDialogAddressSelectArea == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogAddressBinding((LinearLayout) rootView, btnDialogAddressSubmit,
          edtDialogAddressDetail, edtDialogAddressName, edtDialogAddressTel,
          tvDialogAddressSelectArea);
    }
    // id still holds the failed lookup; if only the fourth lookup returns null, for example, the
    // message names edt_dialog_address_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
