/*
 * Binds the fragment_live_push_activity layout, whose FrameLayout root holds a RefreshLayout and a
 * RecyclerView, to two final fields. inflate builds the view tree and hands its root to bind,
 * which looks both children up once and constructs the binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentLivePushActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefreshLayout refreshLivePushActivity;

  @NonNull
  public final RecyclerView rlvLivePushActivity;

  private FragmentLivePushActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RefreshLayout refreshLivePushActivity,
      @NonNull RecyclerView rlvLivePushActivity) {
    this.rootView = rootView;
    this.refreshLivePushActivity = refreshLivePushActivity;
    this.rlvLivePushActivity = rlvLivePushActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only if requested. A null parent is
    // acceptable only together with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_live_push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePushActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If refresh_live_push_activity is
    // absent, rlv_live_push_activity is never searched, and the message names the refresh id.
    missingId: {
      id = R.id.refresh_live_push_activity;
      RefreshLayout refreshLivePushActivity = rootView.findViewById(id);
      if (refreshLivePushActivity == null) {
        break missingId;
      }

      id = R.id.rlv_live_push_activity;
      RecyclerView rlvLivePushActivity = rootView.findViewById(id);
      if (rlvLivePushActivity == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException even though
      // both children were found.
      return new FragmentLivePushActivityBinding((FrameLayout) rootView, refreshLivePushActivity,
          rlvLivePushActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
