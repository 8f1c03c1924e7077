/*
 * Binds the dialog_divide_bonus_qrcode layout, a ConstraintLayout holding a title, content
 * container, bottom text, close image, QR image inside a RelativeLayout, a save row and a save
 * tip, into final view fields. Both inflate overloads end in bind, which resolves eight ids in
 * order. It either returns a fully populated binding or throws a NullPointerException naming the
 * first view it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogDivideBonusQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusQrcodeTitleTv;

  /**
   * The ids content_csl and divide_bonus_bottom_tv share their names, and so their R.id values,
   * with DialogDivideBonusBinding. Lookups start from this layout's root, so each binding finds
   * only its own copy.
   */
  @NonNull
  public final ConstraintLayout contentCsl;

  @NonNull
  public final TextView divideBonusBottomTv;

  @NonNull
  public final ImageView divideBonusQrcodeCloseIv;

  @NonNull
  public final ImageView divideBonusQrcodeIv;

  /**
   * qrcodeRl is the RelativeLayout around the QR image, kept apart from divideBonusQrcodeIv so the
   * container and the image can be reached separately.
   */
  @NonNull
  public final RelativeLayout qrcodeRl;

  /**
   * savaQrcodeLl is a LinearLayout, so any label it shows is reached through its children, not
   * this field.
   */
  @NonNull
  public final LinearLayout savaQrcodeLl;

  @NonNull
  public final TextView tipsSaveTv;

  private DialogDivideBonusQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusQrcodeTitleTv, @NonNull ConstraintLayout contentCsl,
      @NonNull TextView divideBonusBottomTv, @NonNull ImageView divideBonusQrcodeCloseIv,
      @NonNull ImageView divideBonusQrcodeIv, @NonNull RelativeLayout qrcodeRl,
      @NonNull LinearLayout savaQrcodeLl, @NonNull TextView tipsSaveTv) {
    this.rootView = rootView;
    this.bonusQrcodeTitleTv = bonusQrcodeTitleTv;
    this.contentCsl = contentCsl;
    this.divideBonusBottomTv = divideBonusBottomTv;
    this.divideBonusQrcodeCloseIv = divideBonusQrcodeCloseIv;
    this.divideBonusQrcodeIv = divideBonusQrcodeIv;
    this.qrcodeRl = qrcodeRl;
    this.savaQrcodeLl = savaQrcodeLl;
    this.tipsSaveTv = tipsSaveTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDivideBonusQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDivideBonusQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. The view is attached below when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_divide_bonus_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDivideBonusQrcodeBinding bind(@NonNull View rootView) {
    // Because id is updated before every lookup, a break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.bonus_qrcode_title_tv;
      TextView bonusQrcodeTitleTv = (TextView) rootView.findViewById(id);
      if (bonusQrcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.content_csl;
      ConstraintLayout contentCsl = (ConstraintLayout) rootView.findViewById(id);
      if (contentCsl == null) {
        break missingId;
      }

      id = R.id.divide_bonus_bottom_tv;
      TextView divideBonusBottomTv = (TextView) rootView.findViewById(id);
      if (divideBonusBottomTv == null) {
        break missingId;
      }

      id = R.id.divide_bonus_qrcode_close_iv;
      ImageView divideBonusQrcodeCloseIv = (ImageView) rootView.findViewById(id);
      if (divideBonusQrcodeCloseIv == null) {
        break missingId;
      }

      id = R.id.divide_bonus_qrcode_iv;
      ImageView divideBonusQrcodeIv = (ImageView) rootView.findViewById(id);
      if (divideBonusQrcodeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_rl;
      RelativeLayout qrcodeRl = (RelativeLayout) rootView.findViewById(id);
      if (qrcodeRl == null) {
        break missingId;
      }

      id = R.id.sava_qrcode_ll;
      LinearLayout savaQrcodeLl = (LinearLayout) rootView.findViewById(id);
      if (savaQrcodeLl == null) {
        break missingId;
      }

      id = R.id.tips_save_tv;
      TextView tipsSaveTv = (TextView) rootView.findViewById(id);
      if (tipsSaveTv == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a ConstraintLayout still gets its
      // children checked first.
      return new DialogDivideBonusQrcodeBinding((ConstraintLayout) rootView, bonusQrcodeTitleTv,
          contentCsl, divideBonusBottomTv, divideBonusQrcodeCloseIv, divideBonusQrcodeIv, qrcodeRl,
          savaQrcodeLl, tipsSaveTv);
    }
    // With qrcode_rl absent, for example, the message reads "Missing required view with ID:
    // com.jz.jzkjapp:id/qrcode_rl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
