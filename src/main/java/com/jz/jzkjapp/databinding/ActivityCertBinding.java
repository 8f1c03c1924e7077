/*
 * Wraps the activity_cert layout, whose root is a LinearLayout, in a holder that exposes three
 * image views and eight text views as final fields. inflate creates the tree and hands it to bind.
 * bind does all lookups by id, in field order, and either returns the filled holder or throws with
 * the name of the first id it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Holds view references only and keeps no other state, so binding the same root again finds the
 * same eleven views.
 */
public final class ActivityCertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertQrcode;

  @NonNull
  public final ImageView ivCertSchoolSign;

  @NonNull
  public final ImageView ivCertUserlogo;

  @NonNull
  public final TextView tvCertBack;

  @NonNull
  public final TextView tvCertCampName;

  @NonNull
  public final TextView tvCertDes;

  @NonNull
  public final TextView tvCertQrcode;

  @NonNull
  public final TextView tvCertSchoolSign;

  @NonNull
  public final TextView tvCertShare;

  @NonNull
  public final TextView tvCertSignDate;

  @NonNull
  public final TextView tvCertUsername;

  /**
   * Private and checks nothing itself; bind has already confirmed that each argument is non-null
   * before calling it.
   */
  private ActivityCertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCertQrcode,
      @NonNull ImageView ivCertSchoolSign, @NonNull ImageView ivCertUserlogo,
      @NonNull TextView tvCertBack, @NonNull TextView tvCertCampName, @NonNull TextView tvCertDes,
      @NonNull TextView tvCertQrcode, @NonNull TextView tvCertSchoolSign,
      @NonNull TextView tvCertShare, @NonNull TextView tvCertSignDate,
      @NonNull TextView tvCertUsername) {
    this.rootView = rootView;
    this.ivCertQrcode = ivCertQrcode;
    this.ivCertSchoolSign = ivCertSchoolSign;
    this.ivCertUserlogo = ivCertUserlogo;
    this.tvCertBack = tvCertBack;
    this.tvCertCampName = tvCertCampName;
    this.tvCertDes = tvCertDes;
    this.tvCertQrcode = tvCertQrcode;
    this.tvCertSchoolSign = tvCertSchoolSign;
    this.tvCertShare = tvCertShare;
    this.tvCertSignDate = tvCertSignDate;
    this.tvCertUsername = tvCertUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attaching, so inflate returns the layout
    // root and bind gets that root, not the parent. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming that view.
    // For example, if iv_cert_userlogo is absent, the two earlier lookups succeed, id is left at
    // R.id.iv_cert_userlogo, and none of the eight text-view lookups run.
    missingId: {
      id = R.id.iv_cert_qrcode;
      ImageView ivCertQrcode = (ImageView) rootView.findViewById(id);
      if (ivCertQrcode == null) {
        break missingId;
      }

      id = R.id.iv_cert_school_sign;
      ImageView ivCertSchoolSign = (ImageView) rootView.findViewById(id);
      if (ivCertSchoolSign == null) {
        break missingId;
      }

      id = R.id.iv_cert_userlogo;
      ImageView ivCertUserlogo = (ImageView) rootView.findViewById(id);
      if (ivCertUserlogo == null) {
        break missingId;
      }

      id = R.id.tv_cert_back;
      TextView tvCertBack = (TextView) rootView.findViewById(id);
      if (tvCertBack == null) {
        break missingId;
      }

      id = R.id.tv_cert_camp_name;
      TextView tvCertCampName = (TextView) rootView.findViewById(id);
      if (tvCertCampName == null) {
        break missingId;
      }

      id = R.id.tv_cert_des;
      TextView tvCertDes = (TextView) rootView.findViewById(id);
      if (tvCertDes == null) {
        break missingId;
      }

      id = R.id.tv_cert_qrcode;
      TextView tvCertQrcode = (TextView) rootView.findViewById(id);
      if (tvCertQrcode == null) {
        break missingId;
      }

      id = R.id.tv_cert_school_sign;
      TextView tvCertSchoolSign = (TextView) rootView.findViewById(id);
      if (tvCertSchoolSign == null) {
        break missingId;
      }

      id = R.id.tv_cert_share;
      TextView tvCertShare = (TextView) rootView.findViewById(id);
      if (tvCertShare == null) {
        break missingId;
      }

      id = R.id.tv_cert_sign_date;
      TextView tvCertSignDate = (TextView) rootView.findViewById(id);
      if (tvCertSignDate == null) {
        break missingId;
      }

      id = R.id.tv_cert_username;
      TextView tvCertUsername = (TextView) rootView.findViewById(id);
      if (tvCertUsername == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order. The root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new ActivityCertBinding((LinearLayout) rootView, ivCertQrcode, ivCertSchoolSign,
          ivCertUserlogo, tvCertBack, tvCertCampName, tvCertDes, tvCertQrcode, tvCertSchoolSign,
          tvCertShare, tvCertSignDate, tvCertUsername);
    }
    // getResourceName gives the package:id/name form, so the message names the exact missing view,
    // for example ending in id/iv_cert_userlogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
