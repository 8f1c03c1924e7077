/*
 * Binds the free-area layout: a RefreshLayout and a RecyclerView under a LinearLayout root. Both
 * views are required; bind checks the refresh layout first, then the list, and throws
 * NullPointerException with the missing ID's resource name if either lookup returns null.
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

public final class ActivityFreeAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshFreeArea;

  @NonNull
  public final RecyclerView rlvFreeArea;

  private ActivityFreeAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshFreeArea, @NonNull RecyclerView rlvFreeArea) {
    this.rootView = rootView;
    this.refreshFreeArea = refreshFreeArea;
    this.rlvFreeArea = rlvFreeArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root gets no LayoutParams from
    // its XML until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_free_area, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_free_area;
      RefreshLayout refreshFreeArea = rootView.findViewById(id);
      if (refreshFreeArea == null) {
        break missingId;
      }

      id = R.id.rlv_free_area;
      RecyclerView rlvFreeArea = rootView.findViewById(id);
      if (rlvFreeArea == null) {
        break missingId;
      }

      return new ActivityFreeAreaBinding((LinearLayout) rootView, refreshFreeArea, rlvFreeArea);
    }
    // id still holds the value set just before the failed lookup, which supplies the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
