/*
 * Binds the dialog_teacher_detail layout, a ConstraintLayout root holding an avatar image, a close
 * image, an inner ConstraintLayout, two text views and a shadow view. inflate creates the tree and
 * passes its root to bind. bind resolves the six children by ID in a fixed order and throws
 * NullPointerException naming the first absent one. Callers get the root through getRoot and fill
 * the text and images themselves.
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

import com.jz.jzkjapp.R;

public final class DialogTeacherDetailBinding implements ViewBinding {
  /**
   * The inflated root. It is cast from View in bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogTeacherDetailAvatar;

  @NonNull
  public final ImageView ivDialogTeacherDetailClose;

  /**
   * Found by ID rather than taken from the root. findViewById also tests the root itself, so this
   * field would be the root only if the root carried this ID.
   */
  @NonNull
  public final ConstraintLayout llDialogTeacherDetail;

  @NonNull
  public final TextView tvDialogTeacherDetailContent;

  @NonNull
  public final TextView tvDialogTeacherDetailName;

  /**
   * Held as a plain View, so only the ID has to match, and a view of any type passes the lookup.
   */
  @NonNull
  public final View vDialogTeacherDetailShadow;

  /**
   * Reached only from bind after all six lookups have returned non-null views.
   */
  private DialogTeacherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogTeacherDetailAvatar, @NonNull ImageView ivDialogTeacherDetailClose,
      @NonNull ConstraintLayout llDialogTeacherDetail,
      @NonNull TextView tvDialogTeacherDetailContent, @NonNull TextView tvDialogTeacherDetailName,
      @NonNull View vDialogTeacherDetailShadow) {
    this.rootView = rootView;
    this.ivDialogTeacherDetailAvatar = ivDialogTeacherDetailAvatar;
    this.ivDialogTeacherDetailClose = ivDialogTeacherDetailClose;
    this.llDialogTeacherDetail = llDialogTeacherDetail;
    this.tvDialogTeacherDetailContent = tvDialogTeacherDetailContent;
    this.tvDialogTeacherDetailName = tvDialogTeacherDetailName;
    this.vDialogTeacherDetailShadow = vDialogTeacherDetailShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no LayoutParams from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps bind working on the layout
    // root. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_teacher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early keeps in id the ID that was not found, and a successful pass
    // returns from inside before the throw.
    missingId: {
      id = R.id.iv_dialog_teacher_detail_avatar;
      // The assignment casts the found view to ImageView. A view of another type with this ID
      // throws ClassCastException instead of breaking out.
      ImageView ivDialogTeacherDetailAvatar = rootView.findViewById(id);
      if (ivDialogTeacherDetailAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dialog_teacher_detail_close;
      ImageView ivDialogTeacherDetailClose = rootView.findViewById(id);
      if (ivDialogTeacherDetailClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_teacher_detail;
      ConstraintLayout llDialogTeacherDetail = rootView.findViewById(id);
      if (llDialogTeacherDetail == null) {
        break missingId;
      }

      id = R.id.tv_dialog_teacher_detail_content;
      TextView tvDialogTeacherDetailContent = rootView.findViewById(id);
      if (tvDialogTeacherDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_teacher_detail_name;
      TextView tvDialogTeacherDetailName = rootView.findViewById(id);
      if (tvDialogTeacherDetailName == null) {
        break missingId;
      }

      // The shadow view is checked last, so it is named only when the five views before it all
      // exist.
      id = R.id.v_dialog_teacher_detail_shadow;
      View vDialogTeacherDetailShadow = rootView.findViewById(id);
      if (vDialogTeacherDetailShadow == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a non-ConstraintLayout root shows
      // up as ClassCastException only when all IDs are present.
      return new DialogTeacherDetailBinding((ConstraintLayout) rootView, ivDialogTeacherDetailAvatar,
          ivDialogTeacherDetailClose, llDialogTeacherDetail, tvDialogTeacherDetailContent,
          tvDialogTeacherDetailName, vDialogTeacherDetailShadow);
    }
    // For a missing close icon, the lookups stop at the second ID and the message ends with
    // :id/iv_dialog_teacher_detail_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
