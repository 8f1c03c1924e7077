/*
 * Binds the activity_msg_new_main layout, which holds two RecyclerViews, rlvMsgHead and
 * rlvMsgBody, under a LinearLayout root. Both inflate methods pass the new root to bind, which
 * resolves the two IDs and throws if either is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityMsgNewMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvMsgBody;

  @NonNull
  public final RecyclerView rlvMsgHead;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityMsgNewMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvMsgBody, @NonNull RecyclerView rlvMsgHead) {
    this.rootView = rootView;
    this.rlvMsgBody = rlvMsgBody;
    this.rlvMsgHead = rlvMsgHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater gets false whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_msg_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNewMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The body list is checked before the head list, so if both are missing the exception names
      // rlv_msg_body.
      id = R.id.rlv_msg_body;
      RecyclerView rlvMsgBody = rootView.findViewById(id);
      if (rlvMsgBody == null) {
        break missingId;
      }

      id = R.id.rlv_msg_head;
      RecyclerView rlvMsgHead = rootView.findViewById(id);
      if (rlvMsgHead == null) {
        break missingId;
      }

      return new ActivityMsgNewMainBinding((LinearLayout) rootView, rlvMsgBody, rlvMsgHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
