/*
 * Binds dialog_activity_qrcode into final fields. The root is a LinearLayout containing an
 * ImageView, a LinearLayoutCompat and two TextViews. inflate builds the tree and delegates to
 * bind, which checks every id and either returns a complete binding or throws with the name of the
 * first missing one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogActivityQrcode;

  /**
   * A child found by id, separate from rootView. LinearLayoutCompat is not a LinearLayout, so the
   * cast root can never be this same view.
   */
  @NonNull
  public final LinearLayoutCompat llyDialogActivityQrcodeRoot;

  @NonNull
  public final TextView tvClassQrcodeTitle;

  @NonNull
  public final TextView tvDialogActivityQrcodeBtn;

  private DialogActivityQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogActivityQrcode,
      @NonNull LinearLayoutCompat llyDialogActivityQrcodeRoot,
      @NonNull TextView tvClassQrcodeTitle, @NonNull TextView tvDialogActivityQrcodeBtn) {
    this.rootView = rootView;
    this.ivDialogActivityQrcode = ivDialogActivityQrcode;
    this.llyDialogActivityQrcodeRoot = llyDialogActivityQrcodeRoot;
    this.tvClassQrcodeTitle = tvClassQrcodeTitle;
    this.tvDialogActivityQrcodeBtn = tvDialogActivityQrcodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation. addView attaches the root afterwards
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in declaration order. The first null jumps past the return with id still set
    // to that lookup's value.
    missingId: {
      id = R.id.ivDialogActivityQrcode;
      ImageView ivDialogActivityQrcode = rootView.findViewById(id);
      if (ivDialogActivityQrcode == null) {
        break missingId;
      }

      id = R.id.llyDialogActivityQrcodeRoot;
      LinearLayoutCompat llyDialogActivityQrcodeRoot = rootView.findViewById(id);
      if (llyDialogActivityQrcodeRoot == null) {
        break missingId;
      }

      id = R.id.tvClassQrcodeTitle;
      TextView tvClassQrcodeTitle = rootView.findViewById(id);
      if (tvClassQrcodeTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogActivityQrcodeBtn;
      TextView tvDialogActivityQrcodeBtn = rootView.findViewById(id);
      if (tvDialogActivityQrcodeBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A different root type fails with
      // ClassCastException even when all four children exist.
      return new DialogActivityQrcodeBinding((LinearLayout) rootView, ivDialogActivityQrcode,
          llyDialogActivityQrcodeRoot, tvClassQrcodeTitle, tvDialogActivityQrcodeBtn);
    }
    // For example, if tvClassQrcodeTitle is absent, the image and the LinearLayoutCompat were
    // found first and the message carries R.id.tvClassQrcodeTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
