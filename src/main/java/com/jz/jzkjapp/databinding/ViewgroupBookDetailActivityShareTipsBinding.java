/*
 * Binds a share-tips layout rooted at a RelativeLayout, giving fields for its background image,
 * close image and tip text. The inflate overloads build the root detached, add it to a parent only
 * when asked, and pass it to bind. bind checks three ids in order and throws a
 * NullPointerException naming the first one with no view.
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

public final class ViewgroupBookDetailActivityShareTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgBookDetailActivityShareTips;

  @NonNull
  public final ImageView ivBookDetailActivityShareTipsClose;

  @NonNull
  public final TextView tvBookDetailActivityShareTips;

  private ViewgroupBookDetailActivityShareTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgBookDetailActivityShareTips,
      @NonNull ImageView ivBookDetailActivityShareTipsClose,
      @NonNull TextView tvBookDetailActivityShareTips) {
    this.rootView = rootView;
    this.bgBookDetailActivityShareTips = bgBookDetailActivityShareTips;
    this.ivBookDetailActivityShareTipsClose = ivBookDetailActivityShareTipsClose;
    this.tvBookDetailActivityShareTips = tvBookDetailActivityShareTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupBookDetailActivityShareTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupBookDetailActivityShareTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.viewgroup_book_detail_activity_share_tips, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupBookDetailActivityShareTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Even the background image is a required lookup, so a layout without it makes bind throw.
      id = R.id.bg_book_detail_activity_share_tips;
      ImageView bgBookDetailActivityShareTips = rootView.findViewById(id);
      if (bgBookDetailActivityShareTips == null) {
        break missingId;
      }

      id = R.id.iv_book_detail_activity_share_tips_close;
      ImageView ivBookDetailActivityShareTipsClose = rootView.findViewById(id);
      if (ivBookDetailActivityShareTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_activity_share_tips;
      TextView tvBookDetailActivityShareTips = rootView.findViewById(id);
      if (tvBookDetailActivityShareTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it is reached only
      // after all three lookups succeed.
      return new ViewgroupBookDetailActivityShareTipsBinding((RelativeLayout) rootView,
          bgBookDetailActivityShareTips, ivBookDetailActivityShareTipsClose,
          tvBookDetailActivityShareTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
