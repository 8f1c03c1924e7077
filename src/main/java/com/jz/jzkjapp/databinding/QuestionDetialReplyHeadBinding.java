/*
 * Wraps the question_detial_reply_head layout, keeping its LinearLayout root and a single
 * VipAvatarView. Inflation always goes through bind, which finds the avatar by id and throws if it
 * is absent, so each instance holds a non-null view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class QuestionDetialReplyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VipAvatarView itemIvReplyHead;

  private QuestionDetialReplyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull VipAvatarView itemIvReplyHead) {
    this.rootView = rootView;
    this.itemIvReplyHead = itemIvReplyHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDetialReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDetialReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the result as the layout root; a true flag adds it below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.question_detial_reply_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDetialReplyHeadBinding bind(@NonNull View rootView) {
    int id = R.id.item_iv_reply_head;
    // The lookup spans the root's descendants; a view with this id that is not a VipAvatarView
    // throws ClassCastException.
    VipAvatarView itemIvReplyHead = rootView.findViewById(id);
    if (itemIvReplyHead == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new QuestionDetialReplyHeadBinding((LinearLayout) rootView, itemIvReplyHead);
  }
}
