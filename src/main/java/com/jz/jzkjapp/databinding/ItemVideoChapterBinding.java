/*
 * Binds the item_video_chapter layout, holding its RelativeLayout root, a lock ImageView and a
 * title TextView. Both inflate overloads end in bind. bind finds the two children by ID and builds
 * the instance only if both are present.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemVideoChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemIsLock;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private; bind calls it only after both lookups succeed, so neither field is null.
   */
  private ItemVideoChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemIsLock, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIsLock = ivItemIsLock;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; layout params come later from whatever container receives getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while attach
    // false leaves the real attach to the addView below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_video_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // iv_item_is_lock is checked before tv_item_title, so it is the one reported when both are
    // missing.
    missingId: {
      id = R.id.iv_item_is_lock;
      ImageView ivItemIsLock = rootView.findViewById(id);
      if (ivItemIsLock == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemVideoChapterBinding((RelativeLayout) rootView, ivItemIsLock, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
