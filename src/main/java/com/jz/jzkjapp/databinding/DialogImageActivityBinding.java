/*
 * Wraps the dialog_image_activity layout: a LinearLayout root holding an image and a close
 * ImageView. Callers get a binding either from inflate, which creates the views from the layout
 * resource, or from bind on an existing tree. Both paths end in bind's lookups, so a returned
 * binding always has both image views set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * A view binding class for the layout:
 * dialog_image_activity.xml
 */
public final class DialogImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogImageActivity;

  @NonNull
  public final ImageView ivDialogImageActivityClose;

  /**
   * Private and reached only from bind, after each argument has passed its null check.
   */
  private DialogImageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogImageActivity, @NonNull ImageView ivDialogImageActivityClose) {
    this.rootView = rootView;
    this.ivDialogImageActivity = ivDialogImageActivity;
    this.ivDialogImageActivityClose = ivDialogImageActivityClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's root rather than
    // the parent, which bind needs for its cast; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_dialog_image_activity;
      ImageView ivDialogImageActivity = rootView.findViewById(id);
      if (ivDialogImageActivity == null) {
        break missingId;
      }

      // For example, if only the close icon is missing, the first lookup passes, id is overwritten
      // here, and the thrown message names iv_dialog_image_activity_close.
      id = R.id.iv_dialog_image_activity_close;
      ImageView ivDialogImageActivityClose = rootView.findViewById(id);
      if (ivDialogImageActivityClose == null) {
        break missingId;
      }

      return new DialogImageActivityBinding((LinearLayout) rootView, ivDialogImageActivity,
          ivDialogImageActivityClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
