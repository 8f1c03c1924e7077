/*
 * Binds the activity_msg_list layout, exposing its LinearLayout root plus a RefreshLayout and a
 * RecyclerView found by ID. Inflation always ends in bind, which throws a NullPointerException
 * with the resource name of the first absent child.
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
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills it from the root itself rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llMsgListRoot;

  @NonNull
  public final RefreshLayout refreshMsgList;

  @NonNull
  public final RecyclerView rlvMsgList;

  private ActivityMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMsgListRoot, @NonNull RefreshLayout refreshMsgList,
      @NonNull RecyclerView rlvMsgList) {
    this.rootView = rootView;
    this.llMsgListRoot = llMsgListRoot;
    this.refreshMsgList = refreshMsgList;
    this.rlvMsgList = rlvMsgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does it, and a
    // null parent there throws.
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is done for this one: the root is the view, so it cannot be
      // missing, and a root that is not a LinearLayout throws ClassCastException right here,
      // before any child is searched.
      LinearLayout llMsgListRoot = (LinearLayout) rootView;

      id = R.id.refresh_msg_list;
      RefreshLayout refreshMsgList = rootView.findViewById(id);
      if (refreshMsgList == null) {
        break missingId;
      }

      id = R.id.rlv_msg_list;
      RecyclerView rlvMsgList = rootView.findViewById(id);
      if (rlvMsgList == null) {
        break missingId;
      }

      return new ActivityMsgListBinding((LinearLayout) rootView, llMsgListRoot, refreshMsgList,
          rlvMsgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
