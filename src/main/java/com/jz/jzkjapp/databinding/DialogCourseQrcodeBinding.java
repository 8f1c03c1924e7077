/*
 * Holds typed references into the dialog_course_qrcode layout: a LinearLayout root, a CardView, an
 * ImageView, a LinearLayoutCompat and two TextViews. inflate produces the view tree and bind
 * resolves five ids in order. bind throws with the name of the first id it could not find, so a
 * holder exists only when all five views are present.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCourseQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView, so the view under this id in the layout must be a CardView or a subclass of
   * it.
   */
  @NonNull
  public final CardView cvDialogBottomListClose;

  @NonNull
  public final ImageView ivCourserDialogQrcode;

  /**
   * Resolved through findViewById rather than taken from the root, so a LinearLayoutCompat must
   * sit in the tree under this id, separate from the LinearLayout root.
   */
  @NonNull
  public final LinearLayoutCompat llyCourseQrcodeRoot;

  @NonNull
  public final TextView tvDialogCourseQrcodeDes;

  @NonNull
  public final TextView tvDialogCourseQrcodeTitle;

  /**
   * Private, so only bind, after every lookup has succeeded, can construct the holder.
   */
  private DialogCourseQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDialogBottomListClose, @NonNull ImageView ivCourserDialogQrcode,
      @NonNull LinearLayoutCompat llyCourseQrcodeRoot, @NonNull TextView tvDialogCourseQrcodeDes,
      @NonNull TextView tvDialogCourseQrcodeTitle) {
    this.rootView = rootView;
    this.cvDialogBottomListClose = cvDialogBottomListClose;
    this.ivCourserDialogQrcode = ivCourserDialogQrcode;
    this.llyCourseQrcodeRoot = llyCourseQrcodeRoot;
    this.tvDialogCourseQrcodeDes = tvDialogCourseQrcodeDes;
    this.tvDialogCourseQrcodeTitle = tvDialogCourseQrcodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseQrcodeBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView adds the root once, and it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_course_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseQrcodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw. The order is card,
    // image, layout, description, title, and the first absent view in that order is the one
    // reported.
    missingId: {
      id = R.id.cv_dialog_bottom_list_close;
      CardView cvDialogBottomListClose = rootView.findViewById(id);
      if (cvDialogBottomListClose == null) {
        break missingId;
      }

      id = R.id.iv_courser_dialog_qrcode;
      ImageView ivCourserDialogQrcode = rootView.findViewById(id);
      if (ivCourserDialogQrcode == null) {
        break missingId;
      }

      id = R.id.lly_course_qrcode_root;
      LinearLayoutCompat llyCourseQrcodeRoot = rootView.findViewById(id);
      if (llyCourseQrcodeRoot == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_qrcode_des;
      TextView tvDialogCourseQrcodeDes = rootView.findViewById(id);
      if (tvDialogCourseQrcodeDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_course_qrcode_title;
      TextView tvDialogCourseQrcodeTitle = rootView.findViewById(id);
      if (tvDialogCourseQrcodeTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all five
      // lookups have passed.
      return new DialogCourseQrcodeBinding((LinearLayout) rootView, cvDialogBottomListClose,
          ivCourserDialogQrcode, llyCourseQrcodeRoot, tvDialogCourseQrcodeDes,
          tvDialogCourseQrcodeTitle);
    }
    // Converts the numeric id of the failed lookup to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
