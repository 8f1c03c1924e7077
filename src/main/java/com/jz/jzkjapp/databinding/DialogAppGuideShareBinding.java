/*
 * Inflates dialog_app_guide_share and binds twelve required descendant views (a CardView, an
 * ImageView, three LinearLayouts and seven TextViews) to final fields beneath a LinearLayout root.
 * Both inflate overloads funnel into bind. bind looks up each ID in sequence, keeps the current ID
 * in one variable and stops at the first missing view with a NullPointerException that names it.
 * When every lookup succeeds, the references go to a private constructor and stay fixed for the
 * life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Exposes views only; it holds no listeners or data of its own.
 */
public final class DialogAppGuideShareBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDialogAppGuideShare;

  @NonNull
  public final ImageView ivDialogAppGuideShareQrcode;

  /**
   * Found by its own ID through findViewById, which also checks rootView itself, so this may be
   * the root or any descendant.
   */
  @NonNull
  public final LinearLayout llDialogAppGuideShareRoot;

  @NonNull
  public final LinearLayout llDialogAppGuideShareSave;

  @NonNull
  public final LinearLayout llDialogAppGuideShareShowImage;

  @NonNull
  public final TextView tvDialogAppGuideShareClose;

  @NonNull
  public final TextView tvDialogAppGuideShareFriend;

  @NonNull
  public final TextView tvDialogAppGuideShareNickname;

  @NonNull
  public final TextView tvDialogAppGuideShareSave;

  @NonNull
  public final TextView tvDialogAppGuideShareShowImage;

  @NonNull
  public final TextView tvDialogAppGuideShareTitle;

  @NonNull
  public final TextView tvDialogAppGuideShareTrend;

  /**
   * Private so that only bind, after null-checking every lookup, can create an instance.
   */
  private DialogAppGuideShareBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDialogAppGuideShare, @NonNull ImageView ivDialogAppGuideShareQrcode,
      @NonNull LinearLayout llDialogAppGuideShareRoot, @NonNull LinearLayout llDialogAppGuideShareSave,
      @NonNull LinearLayout llDialogAppGuideShareShowImage,
      @NonNull TextView tvDialogAppGuideShareClose, @NonNull TextView tvDialogAppGuideShareFriend,
      @NonNull TextView tvDialogAppGuideShareNickname, @NonNull TextView tvDialogAppGuideShareSave,
      @NonNull TextView tvDialogAppGuideShareShowImage, @NonNull TextView tvDialogAppGuideShareTitle,
      @NonNull TextView tvDialogAppGuideShareTrend) {
    this.rootView = rootView;
    this.cvDialogAppGuideShare = cvDialogAppGuideShare;
    this.ivDialogAppGuideShareQrcode = ivDialogAppGuideShareQrcode;
    this.llDialogAppGuideShareRoot = llDialogAppGuideShareRoot;
    this.llDialogAppGuideShareSave = llDialogAppGuideShareSave;
    this.llDialogAppGuideShareShowImage = llDialogAppGuideShareShowImage;
    this.tvDialogAppGuideShareClose = tvDialogAppGuideShareClose;
    this.tvDialogAppGuideShareFriend = tvDialogAppGuideShareFriend;
    this.tvDialogAppGuideShareNickname = tvDialogAppGuideShareNickname;
    this.tvDialogAppGuideShareSave = tvDialogAppGuideShareSave;
    this.tvDialogAppGuideShareShowImage = tvDialogAppGuideShareShowImage;
    this.tvDialogAppGuideShareTitle = tvDialogAppGuideShareTitle;
    this.tvDialogAppGuideShareTrend = tvDialogAppGuideShareTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppGuideShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppGuideShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than the parent, while the parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_app_guide_share, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppGuideShareBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Labeled block: a break skips the constructor call and drops to the error path after the
    // block.
    missingId: {
      // Order matters for diagnostics: if cv_dialog_app_guide_share and
      // tv_dialog_app_guide_share_trend are both missing, the break at the first lookup means only
      // cv_dialog_app_guide_share is reported.
      id = R.id.cv_dialog_app_guide_share;
      CardView cvDialogAppGuideShare = rootView.findViewById(id);
      if (cvDialogAppGuideShare == null) {
        break missingId;
      }

      id = R.id.iv_dialog_app_guide_share_qrcode;
      ImageView ivDialogAppGuideShareQrcode = rootView.findViewById(id);
      if (ivDialogAppGuideShareQrcode == null) {
        break missingId;
      }

      id = R.id.ll_dialog_app_guide_share_root;
      LinearLayout llDialogAppGuideShareRoot = rootView.findViewById(id);
      if (llDialogAppGuideShareRoot == null) {
        break missingId;
      }

      // Both ll_dialog_app_guide_share_save and tv_dialog_app_guide_share_save must exist; they
      // are separate IDs with separate checks.
      id = R.id.ll_dialog_app_guide_share_save;
      LinearLayout llDialogAppGuideShareSave = rootView.findViewById(id);
      if (llDialogAppGuideShareSave == null) {
        break missingId;
      }

      id = R.id.ll_dialog_app_guide_share_show_image;
      LinearLayout llDialogAppGuideShareShowImage = rootView.findViewById(id);
      if (llDialogAppGuideShareShowImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_app_guide_share_close;
      TextView tvDialogAppGuideShareClose = rootView.findViewById(id);
      if (tvDialogAppGuideShareClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_app_guide_share_friend;
      TextView tvDialogAppGuideShareFriend = rootView.findViewById(id);
      if (tvDialogAppGuideShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_dialog_app_guide_share_nickname;
      TextView tvDialogAppGuideShareNickname = rootView.findViewById(id);
      if (tvDialogAppGuideShareNickname == null) {
        break missingId;
      }

      id = R.id.tv_dialog_app_guide_share_save;
      TextView tvDialogAppGuideShareSave = rootView.findViewById(id);
      if (tvDialogAppGuideShareSave == null) {
        break missingId;
      }

      id = R.id.tv_dialog_app_guide_share_show_image;
      TextView tvDialogAppGuideShareShowImage = rootView.findViewById(id);
      if (tvDialogAppGuideShareShowImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_app_guide_share_title;
      TextView tvDialogAppGuideShareTitle = rootView.findViewById(id);
      if (tvDialogAppGuideShareTitle == null) {
        break missingId;
      }

      // Final lookup; passing it means all twelve views were found.
      id = R.id.tv_dialog_app_guide_share_trend;
      TextView tvDialogAppGuideShareTrend = rootView.findViewById(id);
      if (tvDialogAppGuideShareTrend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type raises
      // ClassCastException here rather than the missing-view error.
      return new DialogAppGuideShareBinding((LinearLayout) rootView, cvDialogAppGuideShare,
          ivDialogAppGuideShareQrcode, llDialogAppGuideShareRoot, llDialogAppGuideShareSave,
          llDialogAppGuideShareShowImage, tvDialogAppGuideShareClose, tvDialogAppGuideShareFriend,
          tvDialogAppGuideShareNickname, tvDialogAppGuideShareSave, tvDialogAppGuideShareShowImage,
          tvDialogAppGuideShareTitle, tvDialogAppGuideShareTrend);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one ID even if several are missing, so fixing a layout can expose the next
    // missing view on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
