/*
 * Wraps the item_play_list layout and holds its ConstraintLayout root, two ImageViews and a
 * TextView. Both inflate overloads inflate without attaching, optionally add the view to a parent,
 * and then call bind. bind resolves the children in order and builds the holder.
 * layoutItemPlayList is the root itself, not a separate child.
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

public final class ItemPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemPlayListLock;

  @NonNull
  public final ImageView ivItemPlayListPlay;

  /**
   * This is the same object as rootView, published under its own name.
   */
  @NonNull
  public final ConstraintLayout layoutItemPlayList;

  @NonNull
  public final TextView tvItemPlayListName;

  private ItemPlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemPlayListLock, @NonNull ImageView ivItemPlayListPlay,
      @NonNull ConstraintLayout layoutItemPlayList, @NonNull TextView tvItemPlayListName) {
    this.rootView = rootView;
    this.ivItemPlayListLock = ivItemPlayListLock;
    this.ivItemPlayListPlay = ivItemPlayListPlay;
    this.layoutItemPlayList = layoutItemPlayList;
    this.tvItemPlayListName = tvItemPlayListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater does not attach the view.
    View root = inflater.inflate(R.layout.item_play_list, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View rootView) {
    // The lock icon is checked before the play icon; the first missing one is reported.
    ImageView ivItemPlayListLock = rootView.findViewById(R.id.iv_item_play_list_lock);
    if (ivItemPlayListLock == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_play_list_lock);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView ivItemPlayListPlay = rootView.findViewById(R.id.iv_item_play_list_play);
    if (ivItemPlayListPlay == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_play_list_play);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast comes after the two ImageView lookups. For a root that is not a ConstraintLayout
    // but lacks the lock ID, bind throws NullPointerException for the lock view before ever
    // reaching this ClassCastException.
    ConstraintLayout layoutItemPlayList = (ConstraintLayout) rootView;

    // The name TextView is resolved last, after the root cast has succeeded.
    TextView tvItemPlayListName = rootView.findViewById(R.id.tv_item_play_list_name);
    if (tvItemPlayListName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_item_play_list_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast a second time; it is the same object as layoutItemPlayList.
    return new ItemPlayListBinding((ConstraintLayout) rootView, ivItemPlayListLock,
        ivItemPlayListPlay, layoutItemPlayList, tvItemPlayListName);
  }
}
