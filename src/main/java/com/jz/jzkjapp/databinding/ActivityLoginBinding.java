/*
 * Inflates or wraps the login layout and keeps typed references to its eight required children: a
 * CheckBox, a RelativeLayout, an ImageView, a ShapeTextView and four TextViews. bind finds each
 * one by ID in a fixed order and passes them to the private constructor, so a binding exists only
 * when all eight were found. Both inflate overloads inflate the layout first and then call bind,
 * and getRoot returns the RelativeLayout root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLoginAgreement;

  /**
   * This child has the same type as the root, but they are different views. The root is the view
   * passed to bind, while this one is found by its own ID inside that root.
   */
  @NonNull
  public final RelativeLayout cvLoginGotoWxlogin;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView loginPhoneTv;

  @NonNull
  public final TextView tvLoginGotoMain;

  @NonNull
  public final ShapeTextView tvLoginNewGuideLabel;

  @NonNull
  public final TextView tvLoginPrivacyAgreement;

  @NonNull
  public final TextView tvLoginUserAgreement;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbLoginAgreement, @NonNull RelativeLayout cvLoginGotoWxlogin,
      @NonNull ImageView ivLoginLogo, @NonNull TextView loginPhoneTv,
      @NonNull TextView tvLoginGotoMain, @NonNull ShapeTextView tvLoginNewGuideLabel,
      @NonNull TextView tvLoginPrivacyAgreement, @NonNull TextView tvLoginUserAgreement) {
    this.rootView = rootView;
    this.cbLoginAgreement = cbLoginAgreement;
    this.cvLoginGotoWxlogin = cvLoginGotoWxlogin;
    this.ivLoginLogo = ivLoginLogo;
    this.loginPhoneTv = loginPhoneTv;
    this.tvLoginGotoMain = tvLoginGotoMain;
    this.tvLoginNewGuideLabel = tvLoginNewGuideLabel;
    this.tvLoginPrivacyAgreement = tvLoginPrivacyAgreement;
    this.tvLoginUserAgreement = tvLoginUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own size attributes are dropped, since the inflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflating with attachment would return the parent
    // instead of the layout's root that bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cbLoginAgreement;
      CheckBox cbLoginAgreement = rootView.findViewById(id);
      if (cbLoginAgreement == null) {
        break missingId;
      }

      id = R.id.cvLoginGotoWxlogin;
      RelativeLayout cvLoginGotoWxlogin = rootView.findViewById(id);
      if (cvLoginGotoWxlogin == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.loginPhoneTv;
      TextView loginPhoneTv = rootView.findViewById(id);
      if (loginPhoneTv == null) {
        break missingId;
      }

      id = R.id.tvLoginGotoMain;
      TextView tvLoginGotoMain = rootView.findViewById(id);
      if (tvLoginGotoMain == null) {
        break missingId;
      }

      id = R.id.tvLoginNewGuideLabel;
      ShapeTextView tvLoginNewGuideLabel = rootView.findViewById(id);
      if (tvLoginNewGuideLabel == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivacyAgreement;
      TextView tvLoginPrivacyAgreement = rootView.findViewById(id);
      if (tvLoginPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvLoginUserAgreement;
      TextView tvLoginUserAgreement = rootView.findViewById(id);
      if (tvLoginUserAgreement == null) {
        break missingId;
      }

      // This throws ClassCastException unless the view handed to bind is a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbLoginAgreement, cvLoginGotoWxlogin,
          ivLoginLogo, loginPhoneTv, tvLoginGotoMain, tvLoginNewGuideLabel, tvLoginPrivacyAgreement,
          tvLoginUserAgreement);
    }
    // id still holds the first lookup that failed. For a layout lacking only the user-agreement
    // view, seven lookups pass and the message names tvLoginUserAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
