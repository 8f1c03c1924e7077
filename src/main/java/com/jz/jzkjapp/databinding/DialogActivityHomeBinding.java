/*
 * Binds dialog_activity_home into final fields. The root is a LinearLayout whose five required
 * children are all ImageViews. inflate creates the tree from the layout and hands it to bind. bind
 * searches the ids in declaration order, returns a binding when every one resolves, and otherwise
 * throws with the resource name of the first absent id. The object holds only references; any
 * images or click handling are set by the code using it.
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

public final class DialogActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogActivityGoldLeft;

  @NonNull
  public final ImageView ivDialogActivityGoldRight;

  @NonNull
  public final ImageView ivDialogActivityHome;

  @NonNull
  public final ImageView ivDialogActivityHomeBtn;

  @NonNull
  public final ImageView ivDialogActivityHomeClose;

  /**
   * Private so that instances come only from bind, which has already checked all five views for
   * null.
   */
  private DialogActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogActivityGoldLeft, @NonNull ImageView ivDialogActivityGoldRight,
      @NonNull ImageView ivDialogActivityHome, @NonNull ImageView ivDialogActivityHomeBtn,
      @NonNull ImageView ivDialogActivityHomeClose) {
    this.rootView = rootView;
    this.ivDialogActivityGoldLeft = ivDialogActivityGoldLeft;
    this.ivDialogActivityGoldRight = ivDialogActivityGoldRight;
    this.ivDialogActivityHome = ivDialogActivityHome;
    this.ivDialogActivityHomeBtn = ivDialogActivityHomeBtn;
    this.ivDialogActivityHomeClose = ivDialogActivityHomeClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so it returns the new root, while parent still shapes the
   * root's LayoutParams. addView attaches the root only when asked, and that requires a non-null
   * parent.
   */
  @NonNull
  public static DialogActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every field is an ImageView. A view with a matching id but another type fails the assignment
    // with ClassCastException, not with the missing-view message.
    missingId: {
      id = R.id.ivDialogActivityGoldLeft;
      ImageView ivDialogActivityGoldLeft = rootView.findViewById(id);
      if (ivDialogActivityGoldLeft == null) {
        break missingId;
      }

      id = R.id.ivDialogActivityGoldRight;
      ImageView ivDialogActivityGoldRight = rootView.findViewById(id);
      if (ivDialogActivityGoldRight == null) {
        break missingId;
      }

      id = R.id.ivDialogActivityHome;
      ImageView ivDialogActivityHome = rootView.findViewById(id);
      if (ivDialogActivityHome == null) {
        break missingId;
      }

      id = R.id.ivDialogActivityHomeBtn;
      ImageView ivDialogActivityHomeBtn = rootView.findViewById(id);
      if (ivDialogActivityHomeBtn == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all five ids resolved. For
      // example, if only this view is absent, the first four lookups succeed and the message names
      // ivDialogActivityHomeClose's resource.
      id = R.id.ivDialogActivityHomeClose;
      ImageView ivDialogActivityHomeClose = rootView.findViewById(id);
      if (ivDialogActivityHomeClose == null) {
        break missingId;
      }

      return new DialogActivityHomeBinding((LinearLayout) rootView, ivDialogActivityGoldLeft,
          ivDialogActivityGoldRight, ivDialogActivityHome, ivDialogActivityHomeBtn,
          ivDialogActivityHomeClose);
    }
    // id holds whatever value the block had when it broke, never a later id, because each
    // assignment comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
