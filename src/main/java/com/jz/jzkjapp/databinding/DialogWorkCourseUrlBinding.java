/*
 * Holds typed references to the five required views of the dialog_work_course_url layout. The
 * inflate overloads create that layout and pass the root to bind. bind resolves each child by id
 * and returns a holder only when all five are present, otherwise it throws. The root is cast to
 * LinearLayout, while one child is looked up as a LinearLayoutCompat.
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

public final class DialogWorkCourseUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogWorkCourseUrlImage;

  /**
   * Found by id under the root, not the root itself, even though its name suggests a root
   * container.
   */
  @NonNull
  public final LinearLayoutCompat llyDialogActivityQrcodeRoot;

  @NonNull
  public final TextView tvDialogWorkCourseUrl;

  @NonNull
  public final TextView tvDialogWorkCourseUrlDes;

  @NonNull
  public final TextView tvDialogWorkCourseUrlTitle;

  /**
   * Stores the views bind resolved; every one of them is already checked for null when this runs.
   */
  private DialogWorkCourseUrlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogWorkCourseUrlImage,
      @NonNull LinearLayoutCompat llyDialogActivityQrcodeRoot,
      @NonNull TextView tvDialogWorkCourseUrl, @NonNull TextView tvDialogWorkCourseUrlDes,
      @NonNull TextView tvDialogWorkCourseUrlTitle) {
    this.rootView = rootView;
    this.ivDialogWorkCourseUrlImage = ivDialogWorkCourseUrlImage;
    this.llyDialogActivityQrcodeRoot = llyDialogActivityQrcodeRoot;
    this.tvDialogWorkCourseUrl = tvDialogWorkCourseUrl;
    this.tvDialogWorkCourseUrlDes = tvDialogWorkCourseUrlDes;
    this.tvDialogWorkCourseUrlTitle = tvDialogWorkCourseUrlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkCourseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkCourseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is still used to size the root's
    // layout params when it is non-null.
    View root = inflater.inflate(R.layout.dialog_work_course_url, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check aborts at the first missing view, so a layout missing both the title and the
   * description reports only the description, because it is looked up first.
   */
  @NonNull
  public static DialogWorkCourseUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_dialog_work_course_url_image;
      ImageView ivDialogWorkCourseUrlImage = rootView.findViewById(id);
      if (ivDialogWorkCourseUrlImage == null) {
        break missingId;
      }

      id = R.id.lly_dialog_activity_qrcode_root;
      // The assignment casts to LinearLayoutCompat, so a view with this id of any other type
      // throws ClassCastException rather than a missing-view error.
      LinearLayoutCompat llyDialogActivityQrcodeRoot = rootView.findViewById(id);
      if (llyDialogActivityQrcodeRoot == null) {
        break missingId;
      }

      id = R.id.tv_dialog_work_course_url;
      TextView tvDialogWorkCourseUrl = rootView.findViewById(id);
      if (tvDialogWorkCourseUrl == null) {
        break missingId;
      }

      id = R.id.tv_dialog_work_course_url_des;
      TextView tvDialogWorkCourseUrlDes = rootView.findViewById(id);
      if (tvDialogWorkCourseUrlDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_work_course_url_title;
      TextView tvDialogWorkCourseUrlTitle = rootView.findViewById(id);
      if (tvDialogWorkCourseUrlTitle == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, and must be a LinearLayout.
      return new DialogWorkCourseUrlBinding((LinearLayout) rootView, ivDialogWorkCourseUrlImage,
          llyDialogActivityQrcodeRoot, tvDialogWorkCourseUrl, tvDialogWorkCourseUrlDes,
          tvDialogWorkCourseUrlTitle);
    }
    // Reached only through a break; id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
