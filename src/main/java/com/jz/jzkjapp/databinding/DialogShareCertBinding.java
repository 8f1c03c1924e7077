/*
 * Binds the certificate-sharing dialog layout, whose root is a CardView. It exposes that root plus
 * three image views and six text views as public final fields. Both inflate overloads funnel into
 * bind, which looks up the nine child views by ID in declaration order. bind throws on the first
 * child that is missing and names it by its resource name. A successful bind yields a binding
 * whose fields are all non-null.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogShareCertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * searching by ID.
   */
  @NonNull
  public final CardView cvShareCert;

  @NonNull
  public final ImageView ivCertQrcode;

  @NonNull
  public final ImageView ivCertSchoolSign;

  @NonNull
  public final ImageView ivCertUserlogo;

  @NonNull
  public final TextView tvCertCampName;

  @NonNull
  public final TextView tvCertDes;

  @NonNull
  public final TextView tvCertQrcode;

  @NonNull
  public final TextView tvCertSchoolSign;

  @NonNull
  public final TextView tvCertSignDate;

  @NonNull
  public final TextView tvCertUsername;

  private DialogShareCertBinding(@NonNull CardView rootView, @NonNull CardView cvShareCert,
      @NonNull ImageView ivCertQrcode, @NonNull ImageView ivCertSchoolSign,
      @NonNull ImageView ivCertUserlogo, @NonNull TextView tvCertCampName,
      @NonNull TextView tvCertDes, @NonNull TextView tvCertQrcode,
      @NonNull TextView tvCertSchoolSign, @NonNull TextView tvCertSignDate,
      @NonNull TextView tvCertUsername) {
    this.rootView = rootView;
    this.cvShareCert = cvShareCert;
    this.ivCertQrcode = ivCertQrcode;
    this.ivCertSchoolSign = ivCertSchoolSign;
    this.ivCertUserlogo = ivCertUserlogo;
    this.tvCertCampName = tvCertCampName;
    this.tvCertDes = tvCertDes;
    this.tvCertQrcode = tvCertQrcode;
    this.tvCertSchoolSign = tvCertSchoolSign;
    this.tvCertSignDate = tvCertSignDate;
    this.tvCertUsername = tvCertUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to be resolved
    // against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so the returned root is the inflated view in both
    // cases. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_share_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException before a missing child could be reported.
      CardView cvShareCert = (CardView) rootView;

      id = R.id.iv_cert_qrcode;
      ImageView ivCertQrcode = rootView.findViewById(id);
      if (ivCertQrcode == null) {
        break missingId;
      }

      id = R.id.iv_cert_school_sign;
      ImageView ivCertSchoolSign = rootView.findViewById(id);
      if (ivCertSchoolSign == null) {
        break missingId;
      }

      id = R.id.iv_cert_userlogo;
      ImageView ivCertUserlogo = rootView.findViewById(id);
      if (ivCertUserlogo == null) {
        break missingId;
      }

      id = R.id.tv_cert_camp_name;
      TextView tvCertCampName = rootView.findViewById(id);
      if (tvCertCampName == null) {
        break missingId;
      }

      id = R.id.tv_cert_des;
      TextView tvCertDes = rootView.findViewById(id);
      if (tvCertDes == null) {
        break missingId;
      }

      id = R.id.tv_cert_qrcode;
      TextView tvCertQrcode = rootView.findViewById(id);
      if (tvCertQrcode == null) {
        break missingId;
      }

      id = R.id.tv_cert_school_sign;
      TextView tvCertSchoolSign = rootView.findViewById(id);
      if (tvCertSchoolSign == null) {
        break missingId;
      }

      id = R.id.tv_cert_sign_date;
      TextView tvCertSignDate = rootView.findViewById(id);
      if (tvCertSignDate == null) {
        break missingId;
      }

      id = R.id.tv_cert_username;
      TextView tvCertUsername = rootView.findViewById(id);
      if (tvCertUsername == null) {
        break missingId;
      }

      // The root is effectively passed twice, once as rootView and once as cvShareCert.
      return new DialogShareCertBinding((CardView) rootView, cvShareCert, ivCertQrcode,
          ivCertSchoolSign, ivCertUserlogo, tvCertCampName, tvCertDes, tvCertQrcode, tvCertSchoolSign,
          tvCertSignDate, tvCertUsername);
    }
    // Example: if only tv_cert_des is absent, the four lookups before it succeed and id is left at
    // that ID. The message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
