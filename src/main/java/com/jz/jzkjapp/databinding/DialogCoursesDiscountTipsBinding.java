/*
 * Wraps the dialog_courses_discount_tips layout in a holder that exposes an ImageView and a
 * RecyclerView. It also exposes the LinearLayout root a second time, as llDialogRoot. bind looks
 * up the two child ids in order and throws with the name of the first one not found. inflate only
 * creates the tree and delegates to bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCoursesDiscountTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogCoursesDiscountTipsClose;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final RecyclerView rlvDialogCoursesDiscountTips;

  private DialogCoursesDiscountTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogCoursesDiscountTipsClose, @NonNull LinearLayout llDialogRoot,
      @NonNull RecyclerView rlvDialogCoursesDiscountTips) {
    this.rootView = rootView;
    this.ivDialogCoursesDiscountTipsClose = ivDialogCoursesDiscountTipsClose;
    this.llDialogRoot = llDialogRoot;
    this.rlvDialogCoursesDiscountTips = rlvDialogCoursesDiscountTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoursesDiscountTipsBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the caller gets a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursesDiscountTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView call below. Passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_courses_discount_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoursesDiscountTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_dialog_courses_discount_tips_close;
      ImageView ivDialogCoursesDiscountTipsClose = rootView.findViewById(id);
      if (ivDialogCoursesDiscountTipsClose == null) {
        break missingId;
      }

      // Cast from the root, so id keeps the close-image value and no null check applies. A root
      // that is not a LinearLayout throws ClassCastException here, before the RecyclerView lookup.
      LinearLayout llDialogRoot = (LinearLayout) rootView;

      id = R.id.rlv_dialog_courses_discount_tips;
      RecyclerView rlvDialogCoursesDiscountTips = rootView.findViewById(id);
      if (rlvDialogCoursesDiscountTips == null) {
        break missingId;
      }

      // Repeats the cast that already succeeded for llDialogRoot, so it cannot fail at this point.
      return new DialogCoursesDiscountTipsBinding((LinearLayout) rootView,
          ivDialogCoursesDiscountTipsClose, llDialogRoot, rlvDialogCoursesDiscountTips);
    }
    // Reports the full resource name of whichever of the two child ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
