/*
 * Binds the dialog_share_study layout, a CardView root with two image views and a text view, into
 * a holder. Both inflate methods end in bind, which looks up the three children in order, stops at
 * the first one missing and names it in the exception.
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

public final class DialogShareStudyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivShareStudyQrcode;

  @NonNull
  public final ImageView ivShareStudyUserlogo;

  @NonNull
  public final TextView tvShareStudyUsername;

  /**
   * Only bind calls this, after all three lookups succeed, so no field is ever null.
   */
  private DialogShareStudyBinding(@NonNull CardView rootView,
      @NonNull ImageView ivShareStudyQrcode, @NonNull ImageView ivShareStudyUserlogo,
      @NonNull TextView tvShareStudyUsername) {
    this.rootView = rootView;
    this.ivShareStudyQrcode = ivShareStudyQrcode;
    this.ivShareStudyUserlogo = ivShareStudyUserlogo;
    this.tvShareStudyUsername = tvShareStudyUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root instead of the parent, while a
    // non-null parent still supplies its layout params; attaching with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.dialog_share_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareStudyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_share_study_qrcode;
      ImageView ivShareStudyQrcode = rootView.findViewById(id);
      if (ivShareStudyQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_study_userlogo;
      ImageView ivShareStudyUserlogo = rootView.findViewById(id);
      if (ivShareStudyUserlogo == null) {
        break missingId;
      }

      id = R.id.tv_share_study_username;
      TextView tvShareStudyUsername = rootView.findViewById(id);
      if (tvShareStudyUsername == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so with every child present a different root type
      // throws ClassCastException.
      return new DialogShareStudyBinding((CardView) rootView, ivShareStudyQrcode,
          ivShareStudyUserlogo, tvShareStudyUsername);
    }
    // For example, if the qrcode view is found but the user logo is not, id is
    // R.id.iv_share_study_userlogo and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
