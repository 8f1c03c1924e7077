/*
 * Wraps one inflated copy of a layout resource and holds its ConstraintLayout root and six
 * required child views in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child by ID under the root and builds the
 * instance only when all six are found, so a binding never holds a null field.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupRadioRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRadioRemindArrow;

  @NonNull
  public final Space ivRadioRemindArrowSpace;

  @NonNull
  public final Space ivRadioRemindArrowSpace2;

  @NonNull
  public final ImageView ivRadioRemindClose;

  @NonNull
  public final TextView ivRadioRemindHint;

  @NonNull
  public final TextView ivRadioRemindHint2;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ViewgroupRadioRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRadioRemindArrow, @NonNull Space ivRadioRemindArrowSpace,
      @NonNull Space ivRadioRemindArrowSpace2, @NonNull ImageView ivRadioRemindClose,
      @NonNull TextView ivRadioRemindHint, @NonNull TextView ivRadioRemindHint2) {
    this.rootView = rootView;
    this.ivRadioRemindArrow = ivRadioRemindArrow;
    this.ivRadioRemindArrowSpace = ivRadioRemindArrowSpace;
    this.ivRadioRemindArrowSpace2 = ivRadioRemindArrowSpace2;
    this.ivRadioRemindClose = ivRadioRemindClose;
    this.ivRadioRemindHint = ivRadioRemindHint;
    this.ivRadioRemindHint2 = ivRadioRemindHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupRadioRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout parameters until
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupRadioRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it. The addView below then attaches it exactly once. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.viewgroup_radio_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupRadioRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the ID that failed. For
    // example, if only iv_radio_remind_close is absent, the first three lookups succeed and id
    // equals R.id.iv_radio_remind_close when the block exits.
    missingId: {
      id = R.id.iv_radio_remind_arrow;
      ImageView ivRadioRemindArrow = rootView.findViewById(id);
      if (ivRadioRemindArrow == null) {
        break missingId;
      }

      id = R.id.iv_radio_remind_arrow_space;
      Space ivRadioRemindArrowSpace = rootView.findViewById(id);
      if (ivRadioRemindArrowSpace == null) {
        break missingId;
      }

      id = R.id.iv_radio_remind_arrow_space2;
      Space ivRadioRemindArrowSpace2 = rootView.findViewById(id);
      if (ivRadioRemindArrowSpace2 == null) {
        break missingId;
      }

      id = R.id.iv_radio_remind_close;
      ImageView ivRadioRemindClose = rootView.findViewById(id);
      if (ivRadioRemindClose == null) {
        break missingId;
      }

      id = R.id.iv_radio_remind_hint;
      TextView ivRadioRemindHint = rootView.findViewById(id);
      if (ivRadioRemindHint == null) {
        break missingId;
      }

      id = R.id.iv_radio_remind_hint2;
      TextView ivRadioRemindHint2 = rootView.findViewById(id);
      if (ivRadioRemindHint2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewgroupRadioRemindBinding((ConstraintLayout) rootView, ivRadioRemindArrow,
          ivRadioRemindArrowSpace, ivRadioRemindArrowSpace2, ivRadioRemindClose, ivRadioRemindHint,
          ivRadioRemindHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
