/*
 * Binds the dialog_vip_medal_share layout: a ConstraintLayout root with two ImageViews, a
 * LottieAnimationView and three TextViews. inflate builds the tree and optionally adds it to a
 * parent, then bind looks up each of the six ids once, throwing at the first missing one. The
 * results go to the private constructor, so the holder's fields are fixed and non-null for its
 * lifetime.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jz.jzkjapp.R;

public final class DialogVipMedalShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogShareKellyClose;

  @NonNull
  public final ImageView ivVipMedal;

  /**
   * Declared as LottieAnimationView, so the view under lottie_vip_medal must be that class or a
   * subclass; any other view with that id fails with a ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView lottieVipMedal;

  @NonNull
  public final TextView tvDialogShareKelly;

  @NonNull
  public final TextView tvVipMedalDetail;

  @NonNull
  public final TextView tvVipMedalTitle;

  private DialogVipMedalShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogShareKellyClose, @NonNull ImageView ivVipMedal,
      @NonNull LottieAnimationView lottieVipMedal, @NonNull TextView tvDialogShareKelly,
      @NonNull TextView tvVipMedalDetail, @NonNull TextView tvVipMedalTitle) {
    this.rootView = rootView;
    this.ivDialogShareKellyClose = ivDialogShareKellyClose;
    this.ivVipMedal = ivVipMedal;
    this.lottieVipMedal = lottieVipMedal;
    this.tvDialogShareKelly = tvDialogShareKelly;
    this.tvVipMedalDetail = tvVipMedalDetail;
    this.tvVipMedalTitle = tvVipMedalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so this call returns the layout root itself; the optional addView
    // afterwards keeps the parent out of what bind receives.
    View root = inflater.inflate(R.layout.dialog_vip_medal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipMedalShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // Ids are checked in the order declared here; if, say, both the medal image and the title
      // are missing, the message names iv_vip_medal because it is checked earlier.
      id = R.id.iv_dialog_share_kelly_close;
      ImageView ivDialogShareKellyClose = rootView.findViewById(id);
      if (ivDialogShareKellyClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_medal;
      ImageView ivVipMedal = rootView.findViewById(id);
      if (ivVipMedal == null) {
        break missingId;
      }

      id = R.id.lottie_vip_medal;
      LottieAnimationView lottieVipMedal = rootView.findViewById(id);
      if (lottieVipMedal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_kelly;
      TextView tvDialogShareKelly = rootView.findViewById(id);
      if (tvDialogShareKelly == null) {
        break missingId;
      }

      id = R.id.tv_vip_medal_detail;
      TextView tvVipMedalDetail = rootView.findViewById(id);
      if (tvVipMedalDetail == null) {
        break missingId;
      }

      id = R.id.tv_vip_medal_title;
      TextView tvVipMedalTitle = rootView.findViewById(id);
      if (tvVipMedalTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout needs bind to receive the dialog_vip_medal_share root itself.
      return new DialogVipMedalShareBinding((ConstraintLayout) rootView, ivDialogShareKellyClose,
          ivVipMedal, lottieVipMedal, tvDialogShareKelly, tvVipMedalDetail, tvVipMedalTitle);
    }
    // id holds the last id assigned before the break, which is the one whose lookup gave null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
