/*
 * Gives typed access to the three child views of the item_msg_head layout, rooted in a
 * ConstraintLayout. inflate produces the tree and hands its root to bind. bind resolves the cover
 * image, count text and title text by id. A single missing view aborts the whole binding with an
 * exception naming that view.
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

public final class ItemMsgHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMsgHeadCover;

  @NonNull
  public final TextView tvItemMsgHeadCount;

  @NonNull
  public final TextView tvItemMsgHeadTitle;

  /**
   * Private, so every binding comes from bind with all three views resolved.
   */
  private ItemMsgHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMsgHeadCover, @NonNull TextView tvItemMsgHeadCount,
      @NonNull TextView tvItemMsgHeadTitle) {
    this.rootView = rootView;
    this.ivItemMsgHeadCover = ivItemMsgHeadCover;
    this.tvItemMsgHeadCount = tvItemMsgHeadCount;
    this.tvItemMsgHeadTitle = tvItemMsgHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps attaching a separate, optional step.
    View root = inflater.inflate(R.layout.item_msg_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is cover, count, title. With an empty layout, the exception names
    // iv_item_msg_head_cover, because id still holds it at the break.
    missingId: {
      id = R.id.iv_item_msg_head_cover;
      ImageView ivItemMsgHeadCover = rootView.findViewById(id);
      if (ivItemMsgHeadCover == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_head_count;
      TextView tvItemMsgHeadCount = rootView.findViewById(id);
      if (tvItemMsgHeadCount == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_head_title;
      TextView tvItemMsgHeadTitle = rootView.findViewById(id);
      if (tvItemMsgHeadTitle == null) {
        break missingId;
      }

      // Built only after all three lookups are non-null.
      return new ItemMsgHeadBinding((ConstraintLayout) rootView, ivItemMsgHeadCover,
          tvItemMsgHeadCount, tvItemMsgHeadTitle);
    }
    // Looks up the name of the id that broke out, so the message points at the offending view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
