/*
 * Binds the dialog_share_new_user_red_package layout, a CardView root with a single image view,
 * into a holder. Both inflate methods end in bind, which needs just one lookup and so throws
 * directly instead of breaking out of a labeled block.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogShareNewUserRedPackageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivShareNewbeeRedpackageQrcode;

  private DialogShareNewUserRedPackageBinding(@NonNull CardView rootView,
      @NonNull ImageView ivShareNewbeeRedpackageQrcode) {
    this.rootView = rootView;
    this.ivShareNewbeeRedpackageQrcode = ivShareNewbeeRedpackageQrcode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNewUserRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNewUserRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than the parent; attaching, if
    // requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_new_user_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNewUserRedPackageBinding bind(@NonNull View rootView) {
    int id = R.id.iv_share_newbee_redpackage_qrcode;
    ImageView ivShareNewbeeRedpackageQrcode = rootView.findViewById(id);
    // A null result means no view with this ID exists under rootView; the exception names it by
    // its resource name, of the form package:id/entry.
    if (ivShareNewbeeRedpackageQrcode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the lookup, so a root that is not a CardView throws ClassCastException even
    // with the image view present.
    return new DialogShareNewUserRedPackageBinding((CardView) rootView,
        ivShareNewbeeRedpackageQrcode);
  }
}
