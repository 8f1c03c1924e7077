/*
 * Binds the views of the dialog_renewal_vip layout: a CardView, two image views and a text view
 * under a RelativeLayout root. The two inflate methods inflate the layout and pass its root to
 * bind. bind looks up every view by ID and either returns a binding that holds them all or throws
 * naming the first missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Renewal VIP.
 */
public final class DialogRenewalVipBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, which is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVipDialogConfirm;

  @NonNull
  public final ImageView ivDialogVipBg;

  @NonNull
  public final ImageView ivVipDialogClose;

  @NonNull
  public final TextView tvVipDialogDes;

  private DialogRenewalVipBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvVipDialogConfirm, @NonNull ImageView ivDialogVipBg,
      @NonNull ImageView ivVipDialogClose, @NonNull TextView tvVipDialogDes) {
    this.rootView = rootView;
    this.cvVipDialogConfirm = cvVipDialogConfirm;
    this.ivDialogVipBg = ivDialogVipBg;
    this.ivVipDialogClose = ivVipDialogClose;
    this.tvVipDialogDes = tvVipDialogDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewalVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is left to the flag below. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_renewal_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewalVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id names the missing view. Example: if
    // iv_dialog_vip_bg and tv_vip_dialog_des are both absent, the confirm card is found, the break
    // happens at iv_dialog_vip_bg, and only that ID is reported.
    missingId: {
      id = R.id.cv_vip_dialog_confirm;
      CardView cvVipDialogConfirm = rootView.findViewById(id);
      if (cvVipDialogConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_vip_bg;
      // Both image lookups cast to ImageView, so a view with one of these IDs but another type
      // throws ClassCastException.
      ImageView ivDialogVipBg = rootView.findViewById(id);
      if (ivDialogVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_dialog_close;
      ImageView ivVipDialogClose = rootView.findViewById(id);
      if (ivVipDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_vip_dialog_des;
      TextView tvVipDialogDes = rootView.findViewById(id);
      if (tvVipDialogDes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogRenewalVipBinding((RelativeLayout) rootView, cvVipDialogConfirm,
          ivDialogVipBg, ivVipDialogClose, tvVipDialogDes);
    }
    // The numeric ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
