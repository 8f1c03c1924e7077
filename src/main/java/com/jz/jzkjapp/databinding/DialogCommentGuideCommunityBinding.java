/*
 * Wraps the dialog_comment_guide_community layout: a ConstraintLayout root with a background
 * image, a cancel text view, a confirm image and a text view, all exposed as typed final fields.
 * Both inflate overloads build the tree and pass it to bind. bind looks up the four children in a
 * fixed order and gives them to the private constructor, or throws naming the first id it could
 * not find.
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

public final class DialogCommentGuideCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogCommentGuideCommunityBg;

  @NonNull
  public final TextView tvDialogCommentGuideCommunityCancel;

  /**
   * Despite its tv prefix, this field is typed ImageView, so callers can give it drawables and
   * click listeners but not text. Changing it to a TextView means changing this field, the
   * constructor and the lookup in bind together.
   */
  @NonNull
  public final ImageView tvDialogCommentGuideCommunityConfirm;

  @NonNull
  public final TextView tvDialogCommentGuideCommunityPeas;

  /**
   * Private, so instances come only from bind. The two ImageView and the two TextView parameters
   * must keep this order, because a swap would compile and bind the wrong views.
   */
  private DialogCommentGuideCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogCommentGuideCommunityBg,
      @NonNull TextView tvDialogCommentGuideCommunityCancel,
      @NonNull ImageView tvDialogCommentGuideCommunityConfirm,
      @NonNull TextView tvDialogCommentGuideCommunityPeas) {
    this.rootView = rootView;
    this.ivDialogCommentGuideCommunityBg = ivDialogCommentGuideCommunityBg;
    this.tvDialogCommentGuideCommunityCancel = tvDialogCommentGuideCommunityCancel;
    this.tvDialogCommentGuideCommunityConfirm = tvDialogCommentGuideCommunityConfirm;
    this.tvDialogCommentGuideCommunityPeas = tvDialogCommentGuideCommunityPeas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentGuideCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentGuideCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are built for parent when one is given, but attaching is left to the
    // addView below. Passing true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_comment_guide_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentGuideCommunityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_dialog_comment_guide_community_bg;
      ImageView ivDialogCommentGuideCommunityBg = rootView.findViewById(id);
      if (ivDialogCommentGuideCommunityBg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_comment_guide_community_cancel;
      TextView tvDialogCommentGuideCommunityCancel = rootView.findViewById(id);
      if (tvDialogCommentGuideCommunityCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_comment_guide_community_confirm;
      // The result is cast to ImageView at this assignment. If the layout declares this id on a
      // TextView, the result is a ClassCastException rather than the missing-view error.
      ImageView tvDialogCommentGuideCommunityConfirm = rootView.findViewById(id);
      if (tvDialogCommentGuideCommunityConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_comment_guide_community_peas;
      TextView tvDialogCommentGuideCommunityPeas = rootView.findViewById(id);
      if (tvDialogCommentGuideCommunityPeas == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogCommentGuideCommunityBinding((ConstraintLayout) rootView,
          ivDialogCommentGuideCommunityBg, tvDialogCommentGuideCommunityCancel,
          tvDialogCommentGuideCommunityConfirm, tvDialogCommentGuideCommunityPeas);
    }
    // id still holds the first id in the order above that findViewById could not find. It is
    // turned into its resource name for the message, and only that one id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
