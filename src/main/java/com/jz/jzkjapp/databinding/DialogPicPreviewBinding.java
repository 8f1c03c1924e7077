/*
 * Binds the views of the dialog_pic_preview layout: a BigImageView and two text views under a
 * ConstraintLayout root. The inflate methods inflate the layout and hand the root to bind. bind
 * looks up each view by ID and returns a binding, or throws naming the first ID it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;
import com.jz.jzkjapp.R;

/**
 * Pic preview.
 */
public final class DialogPicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigImageView ivPicPreview;

  @NonNull
  public final TextView tvPicPreviewSave;

  @NonNull
  public final TextView tvPicPreviewShare;

  private DialogPicPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigImageView ivPicPreview, @NonNull TextView tvPicPreviewSave,
      @NonNull TextView tvPicPreviewShare) {
    this.rootView = rootView;
    this.ivPicPreview = ivPicPreview;
    this.tvPicPreviewSave = tvPicPreviewSave;
    this.tvPicPreviewShare = tvPicPreviewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets it supply layout params. When attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was missing. Example:
    // if only tv_pic_preview_share is absent, the image and save lookups succeed and the message
    // names tv_pic_preview_share.
    missingId: {
      id = R.id.iv_pic_preview;
      BigImageView ivPicPreview = rootView.findViewById(id);
      if (ivPicPreview == null) {
        break missingId;
      }

      id = R.id.tv_pic_preview_save;
      TextView tvPicPreviewSave = rootView.findViewById(id);
      if (tvPicPreviewSave == null) {
        break missingId;
      }

      id = R.id.tv_pic_preview_share;
      TextView tvPicPreviewShare = rootView.findViewById(id);
      if (tvPicPreviewShare == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogPicPreviewBinding((ConstraintLayout) rootView, ivPicPreview,
          tvPicPreviewSave, tvPicPreviewShare);
    }
    // Converts the ID number into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
