/*
 * Binds the live push activity item: a title text and a TextView used as a button, inside a
 * LinearLayout. bind finds both by id and fails on the first one missing. The inflate methods
 * inflate the layout and delegate to bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * 直播推送活动子项的布局
 *
 */
public final class ItemLivePushActivityBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind makes a root of any type other than LinearLayout
   * fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnItemLivePushActivity;

  @NonNull
  public final TextView tvItemLivePushActivityTitle;

  private ItemLivePushActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnItemLivePushActivity, @NonNull TextView tvItemLivePushActivityTitle) {
    this.rootView = rootView;
    this.btnItemLivePushActivity = btnItemLivePushActivity;
    this.tvItemLivePushActivityTitle = tvItemLivePushActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent true, the view is added
    // next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePushActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports the button if it is
    // absent, and the title only when the button was found.
    missingId: {
      id = R.id.btn_item_live_push_activity;
      TextView btnItemLivePushActivity = rootView.findViewById(id);
      if (btnItemLivePushActivity == null) {
        break missingId;
      }

      id = R.id.tv_item_live_push_activity_title;
      TextView tvItemLivePushActivityTitle = rootView.findViewById(id);
      if (tvItemLivePushActivityTitle == null) {
        break missingId;
      }

      return new ItemLivePushActivityBinding((LinearLayout) rootView, btnItemLivePushActivity,
          tvItemLivePushActivityTitle);
    }
    // The exception message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
