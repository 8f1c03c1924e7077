/*
 * Binds the item_free_listene_cate layout, a RelativeLayout root holding a title TextView and a
 * plain View, into one object. The inflate overloads build the tree and delegate to bind. bind
 * looks up the two children in order and throws a NullPointerException naming the first missing
 * ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemFreeListeneCateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cateTitleTv;

  /**
   * Typed as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View tagView;

  private ItemFreeListeneCateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cateTitleTv, @NonNull View tagView) {
    this.rootView = rootView;
    this.cateTitleTv = cateTitleTv;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeListeneCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeListeneCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done separately below, so the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_free_listene_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeListeneCateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still naming that view, so the message after the block
    // reports it; reaching the return means both views were found.
    missingId: {
      id = R.id.cate_title_tv;
      TextView cateTitleTv = rootView.findViewById(id);
      if (cateTitleTv == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      return new ItemFreeListeneCateBinding((RelativeLayout) rootView, cateTitleTv, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
