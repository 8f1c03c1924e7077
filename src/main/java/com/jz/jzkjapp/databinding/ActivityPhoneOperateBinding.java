/*
 * Binds the five views of the activity_phone_operate layout, two EditTexts and three TextViews, to
 * final fields under a LinearLayout root. The inflate methods create the tree and pass its root to
 * bind, and bind looks up each view by ID in order. The first absent ID aborts the lookups with an
 * exception naming it, so a binding exists only when all five views were found.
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

public final class ActivityPhoneOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtBindTelAuthCode;

  @NonNull
  public final EditText edtBindTelTel;

  @NonNull
  public final TextView phoneOperateTitleTv;

  @NonNull
  public final TextView tvBindTelSendMsg;

  @NonNull
  public final TextView tvBindTelSubmit;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ActivityPhoneOperateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtBindTelAuthCode, @NonNull EditText edtBindTelTel,
      @NonNull TextView phoneOperateTitleTv, @NonNull TextView tvBindTelSendMsg,
      @NonNull TextView tvBindTelSubmit) {
    this.rootView = rootView;
    this.edtBindTelAuthCode = edtBindTelAuthCode;
    this.edtBindTelTel = edtBindTelTel;
    this.phoneOperateTitleTv = phoneOperateTitleTv;
    this.tvBindTelSendMsg = tvBindTelSendMsg;
    this.tvBindTelSubmit = tvBindTelSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout params come from the
    // layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to parent, if wanted, happens
    // on the next step.
    View root = inflater.inflate(R.layout.activity_phone_operate, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the auth-code field is present but edt_bind_tel_tel is not, id ends at edt_bind_tel_tel
      // and the message names that entry.
      id = R.id.edt_bind_tel_auth_code;
      EditText edtBindTelAuthCode = rootView.findViewById(id);
      if (edtBindTelAuthCode == null) {
        break missingId;
      }

      id = R.id.edt_bind_tel_tel;
      EditText edtBindTelTel = rootView.findViewById(id);
      if (edtBindTelTel == null) {
        break missingId;
      }

      id = R.id.phone_operate_title_tv;
      TextView phoneOperateTitleTv = rootView.findViewById(id);
      if (phoneOperateTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_bind_tel_send_msg;
      TextView tvBindTelSendMsg = rootView.findViewById(id);
      if (tvBindTelSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_bind_tel_submit;
      TextView tvBindTelSubmit = rootView.findViewById(id);
      if (tvBindTelSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other class throws a
      // ClassCastException.
      return new ActivityPhoneOperateBinding((LinearLayout) rootView, edtBindTelAuthCode,
          edtBindTelTel, phoneOperateTitleTv, tvBindTelSendMsg, tvBindTelSubmit);
    }
    // Converts the last ID tried into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
