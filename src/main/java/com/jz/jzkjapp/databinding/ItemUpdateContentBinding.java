/*
 * Binds the item_update_content layout, holding its ConstraintLayout root, a message TextView and
 * a plain View. Both inflate overloads end in bind. bind finds both children by ID before building
 * the instance, so neither field is ever null.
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

import com.jz.jzkjapp.R;

public final class ItemUpdateContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUpdateMsg;

  /**
   * Typed only as View, so callers get just the base View API for it, such as visibility and
   * background.
   */
  @NonNull
  public final View vUpdatePoint;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemUpdateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUpdateMsg, @NonNull View vUpdatePoint) {
    this.rootView = rootView;
    this.tvUpdateMsg = tvUpdateMsg;
    this.vUpdatePoint = vUpdatePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.item_update_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // tv_update_msg is checked first, so if both views are absent the error names tv_update_msg.
    missingId: {
      id = R.id.tv_update_msg;
      TextView tvUpdateMsg = rootView.findViewById(id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      id = R.id.v_update_point;
      View vUpdatePoint = rootView.findViewById(id);
      if (vUpdatePoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUpdateContentBinding((ConstraintLayout) rootView, tvUpdateMsg, vUpdatePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
