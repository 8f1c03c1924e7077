/*
 * Binds the dialog_vip layout, a RelativeLayout root with one CardView and two ImageViews, into a
 * holder whose fields are set once by bind. Both inflate paths build the tree and then call bind,
 * so a layout missing any of the three ids fails at creation, not later when a field is used.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVipDialogConfirm;

  @NonNull
  public final ImageView ivDialogVipBg;

  @NonNull
  public final ImageView ivVipDialogClose;

  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvVipDialogConfirm,
      @NonNull ImageView ivDialogVipBg, @NonNull ImageView ivVipDialogClose) {
    this.rootView = rootView;
    this.cvVipDialogConfirm = cvVipDialogConfirm;
    this.ivDialogVipBg = ivDialogVipBg;
    this.ivVipDialogClose = ivVipDialogClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML size attributes are not turned into layout params, since
    // there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.cv_vip_dialog_confirm;
      CardView cvVipDialogConfirm = rootView.findViewById(id);
      if (cvVipDialogConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_vip_bg;
      ImageView ivDialogVipBg = rootView.findViewById(id);
      if (ivDialogVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_dialog_close;
      ImageView ivVipDialogClose = rootView.findViewById(id);
      if (ivVipDialogClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must be given the RelativeLayout root of
      // dialog_vip itself, not a view that wraps it.
      return new DialogVipBinding((RelativeLayout) rootView, cvVipDialogConfirm, ivDialogVipBg,
          ivVipDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
